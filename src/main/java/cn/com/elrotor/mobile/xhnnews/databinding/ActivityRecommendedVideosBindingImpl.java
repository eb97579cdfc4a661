/*
 * Implements the recommended-videos binding. The constructor casts 29 slots from mapBindings into
 * the parent's fields, and the only bound behaviour is the title text size, which tracks
 * BaseApplication.sTextSizeProgress. Changes set bits in mDirtyFlags under a lock and request a
 * rebind; executeBindings takes and clears them, re-registers the LiveData in slot 0 and writes
 * the size. With no included layouts there are no nested bindings to forward to.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.xhnnews.BR;
import cn.com.elrotor.mobile.xhnnews.R;

public class ActivityRecommendedVideosBindingImpl extends ActivityRecommendedVideosBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a text size change and 0x2 a full invalidation; the starting -1 is replaced by
     * 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        // Null because this layout has no included layouts, unlike the news-detail binding.
        sIncludes = null;
        // Ids fill slots 2 through 28; slots 0 and 1, titleLayout and titleText, have no id and
        // are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.btnBack, 4);
        sViewsWithIds.put(R.id.ll_video_open, 5);
        sViewsWithIds.put(R.id.layout_video, 6);
        sViewsWithIds.put(R.id.player_container, 7);
        sViewsWithIds.put(R.id.prepare_view, 8);
        sViewsWithIds.put(R.id.ll_top, 9);
        sViewsWithIds.put(R.id.btn_back, 10);
        sViewsWithIds.put(R.id.btn_close_up, 11);
        sViewsWithIds.put(R.id.layout_video_data, 12);
        sViewsWithIds.put(R.id.ftv_title, 13);
        sViewsWithIds.put(R.id.im_class, 14);
        sViewsWithIds.put(R.id.tv_classCn, 15);
        sViewsWithIds.put(R.id.tv_playtimes, 16);
        sViewsWithIds.put(R.id.tv_time, 17);
        sViewsWithIds.put(R.id.topic_desc, 18);
        sViewsWithIds.put(R.id.im_video_zan, 19);
        sViewsWithIds.put(R.id.tv_video_zan, 20);
        sViewsWithIds.put(R.id.im_video_comment, 21);
        sViewsWithIds.put(R.id.tv_video_comment, 22);
        sViewsWithIds.put(R.id.im_video_shoucang, 23);
        sViewsWithIds.put(R.id.tv_video_shoucang, 24);
        sViewsWithIds.put(R.id.im_video_share, 25);
        sViewsWithIds.put(R.id.tv_video_share, 26);
        sViewsWithIds.put(R.id.smartLayout, 27);
        sViewsWithIds.put(R.id.recyclerview, 28);
    }

    public ActivityRecommendedVideosBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // 29 is the slot count, one more than the highest index in sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 29, sIncludes, sViewsWithIds));
    }

    private ActivityRecommendedVideosBindingImpl(DataBindingComponent component, View view,
                                                 Object[] objects) {
        // One observable slot, used by the text size LiveData. The argument order must match the
        // parent constructor's parameters exactly, since many neighbouring casts share a type and
        // a swap would still compile but wire the wrong views.
        super(component, view, 1
                , (android.widget.ImageButton) objects[4]
                , (android.widget.ImageButton) objects[10]
                , (android.widget.RelativeLayout) objects[11]
                , (cn.com.elrotor.mobile.base.widget.FontTextView) objects[13]
                , (android.widget.ImageView) objects[14]
                , (android.widget.ImageView) objects[21]
                , (android.widget.ImageView) objects[25]
                , (android.widget.ImageView) objects[23]
                , (android.widget.ImageView) objects[19]
                , (android.widget.LinearLayout) objects[6]
                , (android.widget.LinearLayout) objects[12]
                , (android.widget.LinearLayout) objects[0]
                , (android.widget.LinearLayout) objects[9]
                , (android.widget.LinearLayout) objects[5]
                , (android.widget.FrameLayout) objects[7]
                , (cn.com.elrotor.mobile.video.view.PrepareView) objects[8]
                , (androidx.recyclerview.widget.RecyclerView) objects[28]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) objects[27]
                , (android.widget.LinearLayout) objects[2]
                , (cn.com.elrotor.mobile.common.views.ExpandableTextView) objects[18]
                , (android.widget.TextView) objects[15]
                , (android.widget.TextView) objects[16]
                , (android.widget.TextView) objects[17]
                , (android.widget.TextView) objects[1]
                , (cn.com.elrotor.mobile.base.widget.FontTextView) objects[3]
                , (android.widget.TextView) objects[22]
                , (android.widget.TextView) objects[26]
                , (android.widget.TextView) objects[24]
                , (android.widget.TextView) objects[20]
        );
        // Clearing the tags used during mapping leaves these views free for other tag use.
        this.titleLayout.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(view);

        // The first pass sizes the title even if the LiveData never emits.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any earlier bits are dropped, since 0x2 alone passes every mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTextSizeProgressChanged((MutableLiveData<Float>) object, fieldId);
        }
        return false;
    }

    private boolean onTextSizeProgressChanged(MutableLiveData<Float> textSizeProgress, int fieldId) {
        // Only a whole-value change of the LiveData counts; other field ids return false and
        // trigger nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock lets a change during this pass set new bits and
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Float textSizeProgressGetValue = null;
        LiveData<Float> textSizeProgress = null;
        float javaLangObjectCastTextSizeProgressValueXhx13f = 0;
        float textSizeProgressValue = 0;

        // 0x3 accepts either bit, so an invalidation and a value change lead to the same full
        // recomputation.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                // read BaseApplication.sTextSizeProgress
                textSizeProgress = BaseApplication.sTextSizeProgress;
                // Called on each pass so slot 0 follows the LiveData the static field holds now; a
                // null field removes the observer.
                updateLiveDataRegistration(0, textSizeProgress);


                // read the current text size offset
                textSizeProgressGetValue = ViewDataBinding.safeUnbox(textSizeProgress != null ? textSizeProgress.getValue() : null);


                // A missing value or LiveData unboxes to 0f, which leaves just the base size.
                textSizeProgressValue = textSizeProgressGetValue;
            }

            // With x13 at 26 pixels and an offset of -2f, the title gets 24f; a large negative
            // offset can push the sum to zero or below.
            if ((dirtyFlags & 0x3L) != 0) {
                // base text size plus the user's text size offset
                javaLangObjectCastTextSizeProgressValueXhx13f = this.titleText.getResources().getDimension(R.dimen.x13) + textSizeProgressValue;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter treats the float as pixels, the same unit getDimension returns.
            TextViewBindingAdapter.setTextSize(this.titleText, javaLangObjectCastTextSizeProgressValueXhx13f);
        }
    }

}
