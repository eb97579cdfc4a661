/*
 * Writes a BigPictureViewModel onto the views of a news_list_item_big_picture row, observes a
 * shared text-size LiveData for the title, and drives an included bottom-view binding. Pending
 * work is kept as bits in mDirtyFlags: 0x1 text size, 0x2 included binding changed, 0x4 view model
 * replaced, 0x8 everything invalid. executeBindings snapshots and clears these bits, applies the
 * view-model group when 0x4 or 0x8 is set and the title size when 0x1 or 0x8 is set, then runs the
 * included binding's pending work. Invalidation, pending checks and the lifecycle owner are
 * forwarded to the included binding, so both stay in step.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.views.GradientDrawableUtil;
import cn.com.elrotor.mobile.common.views.livestateview.LiveStateView;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.newslistfragment.views.bigpicture.BigPictureViewModel;

import java.util.List;

public class NewsListItemBigPictureBindingImpl extends NewsListItemBigPictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 10 slots in total; the included bottom-view layout sits inside the view at
        // slot 3, and its binding is placed in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3, new String[] { "news_list_item_common_bottom_view" }, new int[] { 9 }, new int[] { R.layout.news_list_item_common_bottom_view });
        sViewsWithIds = new SparseIntArray();
        // The line view has no binding expressions, so it is found by id and kept in slot 8.
        sViewsWithIds.put(R.id.list_line, 8);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View bottomLineView;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the text-size LiveData and slot 1 the included bottom-view binding; each
        // reacts only to BR._all and just sets a bit.
        switch (localFieldId) {
            case 0:
                return onTextSizeChanged((MutableLiveData<Float>) object, fieldId);
            case 1:
                return onBottomViewChanged((NewsListItemCommonBottomViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTextSizeChanged(MutableLiveData<Float> ViewModelTextSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onBottomViewChanged(NewsListItemCommonBottomViewBinding BottomView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x2 is in neither apply mask below, so it only makes a pass pending, and
                // that pass ends in executeBindingsOn(bottomView).
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public NewsListItemBigPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private NewsListItemBigPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the text-size LiveData in slot 0 and the included binding in slot 1.
        super(bindingComponent, root, 2,
            (NewsListItemCommonBottomViewBinding) bindings[9],
            (ImageView) bindings[6],
            (ImageView) bindings[5],
            (TextView) bindings[4],
            (View) bindings[8],
            (LinearLayout) bindings[3],
            (LiveStateView) bindings[7],
            (TextView) bindings[2]);
        // Links the child to this binding, so a rebind the child requests is routed to this
        // binding's pass.
        setContainedBinding(this.bottomView);
        this.ivCover.setTag(null);
        this.ivIcon.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomLineView = (View) bindings[1];
        this.bottomLineView.setTag(null);
        this.liveStateView.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 alone is enough, since it falls in both apply masks, 0x9 and 0xc.
            mDirtyFlags = 0x8L;
        }
        // The child must be invalidated as well, because this binding's pass only runs the child's
        // own pending work.
        bottomView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included binding also counts as pending here.
        if (bottomView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BigPictureViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BigPictureViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 re-applies every view-model value and the bottom view model, but not the
            // title size.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        bottomView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float titleTextSize = 0;
        BigPictureViewModel viewModel = this.viewModel;
        BaseRouter router = null;
        CommonBottomViewModel bottomViewModel = null;
        // Runs on 0x1 or 0x8. A null LiveData or a null value counts as 0, so the size is then
        // just title_list_size; for example, 2.0 with the dimension at 48 px gives 50 px.
        if ((dirtyFlags & 0x9L) != 0) {
            LiveData<Float> textSize = BaseApplication.sTextSizeProgress;
            updateLiveDataRegistration(0, textSize);
            // user text size offset added to the base title size
            titleTextSize = ViewDataBinding.safeUnbox(textSize != null ? textSize.getValue() : null)
                + this.titleText.getResources().getDimension(R.dimen.title_list_size);
        }
        String tag;
        List<String> tagGradientColors;
        String imageUrl;
        SpannableStringBuilder title;
        String tagTextColor;
        int bottomLineVisibility;
        boolean isLive;
        int emptyTagVisibility;
        boolean isShowIcon;
        int tagVisibility;
        // Runs on 0x4 or 0x8; a null view model leaves router null, every string and list null,
        // and every flag false.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean showBottomLine;
            if (viewModel != null) {
                bottomViewModel = viewModel.bottomViewModel;
                router = viewModel.getRouter();
                tag = viewModel.tag;
                tagGradientColors = viewModel.tagGradientColors;
                isShowIcon = viewModel.isShowIcon;
                imageUrl = viewModel.imageUrl;
                title = viewModel.title;
                showBottomLine = viewModel.isShowBottomLine();
                tagTextColor = viewModel.tagTextColor;
            } else {
                bottomViewModel = null;
                title = null;
                imageUrl = null;
                tagGradientColors = null;
                tagTextColor = null;
                tag = null;
                showBottomLine = false;
                isShowIcon = false;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (showBottomLine) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // A null router yields 0 here, so isLive is false; isLive is true only when isAtlas
            // equals 10.
            int isAtlas = router != null ? router.isAtlas : 0;
            // Tag presence sets two opposite visibilities: a null or empty tag shows
            // bottomLineView (0) and hides tagText (8), while a non-empty tag does the reverse.
            boolean tagEmpty = TextUtils.isEmpty(tag);
            // 0 is View.VISIBLE and 8 is View.GONE, as in the other visibility values here.
            bottomLineVisibility = showBottomLine ? 0 : 8;
            if ((dirtyFlags & 0xcL) != 0) {
                if (tagEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            isLive = isAtlas == 10;
            emptyTagVisibility = tagEmpty ? 0 : 8;
            boolean hasTag = !tagEmpty;
            if ((dirtyFlags & 0xcL) != 0) {
                if (hasTag) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            tagVisibility = hasTag ? 0 : 8;
        } else {
            // These defaults reach no view, because the apply block below uses the same 0xc mask.
            title = null;
            imageUrl = null;
            tagGradientColors = null;
            tagTextColor = null;
            tag = null;
            emptyTagVisibility = 0;
            bottomLineVisibility = 0;
            tagVisibility = 0;
            isLive = false;
            isShowIcon = false;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Hands the nested view model to the included binding, whose pending work is flushed
            // by executeBindingsOn at the end of this pass.
            this.bottomView.setViewModel(bottomViewModel);
            CommonBindingAdapters.setImageVisible(this.ivIcon, isShowIcon);
            CommonBindingAdapters.loadImage(this.ivCover, imageUrl);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.bottomLine.setVisibility(bottomLineVisibility);
            this.bottomLineView.setVisibility(emptyTagVisibility);
            CommonBindingAdapters.setLiveState(this.liveStateView, isLive);
            this.tagText.setVisibility(tagVisibility);
            // The gradient and text color are applied even when the tag text is hidden.
            GradientDrawableUtil.setGradientTag(this.tagText, tag, tagTextColor, tagGradientColors);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setTextSize(this.titleText, titleTextSize);
        }
        // Runs on every pass whatever the bits, so work the included binding queued on its own is
        // flushed in the same pass.
        executeBindingsOn(bottomView);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
