/*
 * Copies fields of a VideoViewModel and a shared text-size LiveData onto the views of a
 * list_item_video row. Pending work is kept as bits in mDirtyFlags: 0x1 means the text size
 * changed, 0x2 the view model was replaced, and 0x4 everything is invalid. executeBindings takes
 * and clears these bits under a lock and re-applies only the view groups whose bits are set. The
 * text-size LiveData is observed through local field slot 0, so a size change re-runs only the
 * title size step.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.video.view.PrepareView;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.newslistfragment.views.video.VideoViewModel;

public class ListItemVideoBindingImpl extends ListItemVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views without binding expressions are found by id and placed in fixed slots 10 to 16 of
        // the bindings array; the other slots are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_container, 10);
        sViewsWithIds.put(R.id.prepare_view, 11);
        sViewsWithIds.put(R.id.tv_channel_arrow, 12);
        sViewsWithIds.put(R.id.zan_ll, 13);
        sViewsWithIds.put(R.id.iv_zan, 14);
        sViewsWithIds.put(R.id.iv_comment, 15);
        sViewsWithIds.put(R.id.iv_share, 16);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView classIcon;
    @NonNull
    private final TextView publishTimeText;

    /**
     * Slot 0 is the only observed field, registered in executeBindings; any other slot id returns
     * false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTextSizeChanged((MutableLiveData<Float>) object, fieldId);
        }
        return false;
    }

    private boolean onTextSizeChanged(MutableLiveData<Float> ViewModelTextSize, int fieldId) {
        // Only BR._all marks the size dirty; returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public ListItemVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, one more than the highest index used (16).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ListItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the text-size LiveData. Each cast must match the view type at that slot
        // index, or construction fails with a ClassCastException.
        super(bindingComponent, root, 1,
            (LinearLayout) bindings[2],
            (LinearLayout) bindings[7],
            (ImageView) bindings[15],
            (ImageView) bindings[16],
            (ImageView) bindings[14],
            (ImageView) bindings[9],
            (FrameLayout) bindings[10],
            (PrepareView) bindings[11],
            (TextView) bindings[4],
            (ImageView) bindings[12],
            (TextView) bindings[8],
            (TextView) bindings[6],
            (TextView) bindings[1],
            (LinearLayout) bindings[13]);
        // The tags mapBindings used to locate these views are cleared once the views are stored;
        // setRootTag then attaches this binding to the root, so DataBindingUtil can find it from
        // the view.
        this.channelLayout.setTag(null);
        this.replyLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.classIcon = (ImageView) bindings[3];
        this.classIcon.setTag(null);
        this.publishTimeText = (TextView) bindings[5];
        this.publishTimeText.setTag(null);
        this.channelImage.setTag(null);
        this.channelNameText.setTag(null);
        this.commentCountText.setTag(null);
        this.zanCountText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views get the null-model
        // defaults even before setViewModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x4 alone falls in both the text-size mask 0x5 and the
            // view-model mask 0x6.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change has been recorded but not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known; other ids return false and leave the state
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((VideoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read every view-model field but not the text size;
            // for example 0x2 & 0x5 is 0, so the title size stays as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear use the same lock as the setters, so a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float titleTextSize = 0;
        VideoViewModel viewModel = this.viewModel;
        // Runs on a text-size change (0x1) or a full invalidation (0x4). Registering here on each
        // run keeps slot 0 observing whatever LiveData the static field holds at that moment.
        if ((dirtyFlags & 0x5L) != 0) {
            LiveData<Float> textSize = BaseApplication.sTextSizeProgress;
            // A null LiveData or a null value unboxes to 0, so the size is then just the x15
            // dimension. For example, a value of 3.0 with x15 resolving to 45 px gives 48 px,
            // which setTextSize below applies in pixels.
            updateLiveDataRegistration(0, textSize);
            // user text size offset added to the base title size
            titleTextSize = ViewDataBinding.safeUnbox(textSize != null ? textSize.getValue() : null)
                + titleText.getResources().getDimension(R.dimen.x15);
        }
        String classIconUrl;
        boolean showClassIcon;
        String zanCount;
        String channelName;
        SpannableStringBuilder title;
        long publishTime;
        boolean showChannel;
        int closeVisibility;
        String commentCount;
        boolean showReply;
        // Runs on view-model replacement (0x2) or full invalidation (0x4); with a null view model,
        // every value falls back to null, 0 or false.
        if ((dirtyFlags & 0x6L) != 0) {
            int isreply;
            CommonBottomViewModel commonBottomViewModel;
            if (viewModel != null) {
                commonBottomViewModel = viewModel.commonBottomViewModel;
                isreply = viewModel.isreply;
                zanCount = viewModel.getZanCount();
                publishTime = viewModel.publish_time;
                title = viewModel.title;
                classIconUrl = viewModel.ClassIcon;
                commentCount = viewModel.getCommentCount();
                channelName = viewModel.channel_name;
            } else {
                publishTime = 0;
                channelName = null;
                title = null;
                classIconUrl = null;
                isreply = 0;
                commonBottomViewModel = null;
                zanCount = null;
                commentCount = null;
            }
            boolean isShowClose;
            if (commonBottomViewModel != null) {
                isShowClose = commonBottomViewModel.isShowClose;
            } else {
                isShowClose = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (isShowClose) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // The reply row shows only when isreply is exactly 1; any other value, including the 0
            // used for a null model, hides it.
            showReply = isreply == 1;
            // Null and empty strings both count as absent, for both the class icon and the channel
            // row.
            showClassIcon = !TextUtils.isEmpty(classIconUrl);
            showChannel = !TextUtils.isEmpty(channelName);
            // 0 and 8 are View.VISIBLE and View.GONE; with no CommonBottomViewModel the close flag
            // is false, so channelImage is gone.
            closeVisibility = isShowClose ? 0 : 8;
        } else {
            // These defaults reach no view, because the apply step below is guarded by the same
            // 0x6 mask.
            publishTime = 0;
            zanCount = null;
            classIconUrl = null;
            channelName = null;
            showChannel = false;
            commentCount = null;
            showClassIcon = false;
            closeVisibility = 0;
            showReply = false;
            title = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            CommonBindingAdapters.setVisible(this.channelLayout, showChannel);
            CommonBindingAdapters.setVisible(this.replyLayout, showReply);
            CommonBindingAdapters.setImageVisible(this.classIcon, showClassIcon);
            // The URL is passed even when it is empty; visibility has already been decided by the
            // call just above.
            CommonBindingAdapters.loadIcon(this.classIcon, classIconUrl);
            CommonBindingAdapters.setPublishTime(this.publishTimeText, publishTime, null);
            this.channelImage.setVisibility(closeVisibility);
            TextViewBindingAdapter.setText(this.channelNameText, channelName);
            TextViewBindingAdapter.setText(this.commentCountText, commentCount);
            TextViewBindingAdapter.setText(this.zanCountText, zanCount);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Applied after the text is set and driven only by the size bits, so replacing the view
        // model keeps the current title size.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setTextSize(this.titleText, titleTextSize);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
