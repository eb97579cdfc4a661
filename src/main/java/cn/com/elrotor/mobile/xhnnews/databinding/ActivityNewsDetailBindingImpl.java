/*
 * Implements the news-detail binding by locating views in the inflated tree and keeping the
 * title's text size in step with BaseApplication.sTextSizeProgress. The static tables map include
 * hosts and view ids to slots in the objects array that mapBindings fills, and the constructor
 * casts those slots into the parent's fields. Changes only set bits in mDirtyFlags under a lock
 * and request a rebind; executeBindings later takes the bits, applies the text size, then runs
 * both nested bindings. The LiveData is observed only once a lifecycle owner is set.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.databinding.BottomBarBinding;
import cn.com.elrotor.mobile.xhnnews.BR;
import cn.com.elrotor.mobile.xhnnews.R;

public class ActivityNewsDetailBindingImpl extends ActivityNewsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized for the 17 slots. View 1 hosts the banner_bar include whose binding goes to slot
        // 4, and view 2 hosts bottom_bar with its binding in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[]{"banner_bar"}, new int[]{4}, new int[]{R.layout.banner_bar});
        sIncludes.setIncludes(2, new String[]{"bottom_bar"}, new int[]{5}, new int[]{cn.com.elrotor.mobile.common.R.layout.bottom_bar});
        // Views found by id take slots 6 through 16; slots 0 to 3 have no entry here and are
        // matched by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_container, 6);
        sViewsWithIds.put(R.id.prepare_view, 7);
        sViewsWithIds.put(R.id.ll_top, 8);
        sViewsWithIds.put(R.id.btn_back, 9);
        sViewsWithIds.put(R.id.btn_close_up, 10);
        sViewsWithIds.put(R.id.fl_video_tts, 11);
        sViewsWithIds.put(R.id.btn_video_tts, 12);
        sViewsWithIds.put(R.id.lottie_video_tts, 13);
        sViewsWithIds.put(R.id.btn_share, 14);
        sViewsWithIds.put(R.id.smartlayout_news_detail, 15);
        sViewsWithIds.put(R.id.recyclerView_news_detail, 16);
    }

    public ActivityNewsDetailBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 17, sIncludes, sViewsWithIds));
    }

    private ActivityNewsDetailBindingImpl(DataBindingComponent component, View view,
                                          Object[] objects) {
        // Declares 3 local observable slots. Slot 0 is text size, slot 1 is bottomBar, slot 2 is
        // titleBar, matching onFieldChange. objects[n] indices come from the tables above.
        super(component, view, 3
                , (cn.com.elrotor.mobile.common.databinding.BottomBarBinding) objects[5]
                , (android.widget.ImageButton) objects[9]
                , (android.widget.RelativeLayout) objects[10]
                , (android.widget.ImageView) objects[14]
                , (android.widget.ImageView) objects[12]
                , (android.widget.FrameLayout) objects[0]
                , (android.widget.LinearLayout) objects[1]
                , (android.widget.FrameLayout) objects[11]
                , (android.widget.LinearLayout) objects[2]
                , (android.widget.LinearLayout) objects[8]
                , (com.airbnb.lottie.LottieAnimationView) objects[13]
                , (android.widget.FrameLayout) objects[6]
                , (cn.com.elrotor.mobile.video.view.PrepareView) objects[7]
                , (androidx.recyclerview.widget.RecyclerView) objects[16]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) objects[15]
                , (cn.com.elrotor.mobile.xhnnews.databinding.BannerBarBinding) objects[4]
                , (android.widget.TextView) objects[3]
        );
        // Links each nested binding to this one so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.bottomBar);
        this.playerContainer.setTag(null);
        this.immersedTopLayout.setTag(null);
        this.tipsContainer.setTag(null);
        setContainedBinding(this.titleBar);
        this.titleView.setTag(null);
        this.setRootTag(view);

        // Schedules the first pass so the title gets its size even if the LiveData never changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Nested bindings do not inherit the owner, so each gets it here. Without an owner, the
        // LiveData registered in executeBindings is not observed.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTextSizeProgressChanged((MutableLiveData<Float>) object, fieldId);
            case 1:
                return onBottomBarChanged((BottomBarBinding) object, fieldId);
            case 2:
                return onBannerBarChanged((BannerBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTextSizeProgressChanged(MutableLiveData<Float> textSizeProgress, int fieldId) {
        // Only a whole-object change on the observed LiveData marks the title size dirty; any
        // other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x1 is text size, 0x2 is bottomBar, 0x4 is titleBar, and 0x8 is
                // invalidateAll.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onBottomBarChanged(BottomBarBinding bottomBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onBannerBarChanged(BannerBarBinding titleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives mid-binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Float textSizeProgressGetValue = null;
        LiveData<Float> textSizeProgress = null;
        float javaLangObjectCastTextSizeProgressValueXhx13f = 0;
        float textSizeProgressValue = 0;

        // 0xb covers text size, bottomBar and invalidateAll. A change of only bottomBar (0x2)
        // passes here but fails every 0x9 test below, so the title is untouched and only the
        // nested bindings run.
        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {
                // read BaseApplication.sTextSizeProgress
                textSizeProgress = BaseApplication.sTextSizeProgress;
                // Re-registering on each pass moves the slot 0 observer to whatever LiveData the
                // static field currently holds.
                updateLiveDataRegistration(0, textSizeProgress);


                // read the current text size offset
                textSizeProgressGetValue = ViewDataBinding.safeUnbox(textSizeProgress != null ? textSizeProgress.getValue() : null);


                // safeUnbox turns a null value, or a null LiveData, into 0f, so the title falls
                // back to the base size.
                textSizeProgressValue = textSizeProgressGetValue;
            }

            // For example, if R.dimen.x13 resolves to 26 pixels and the LiveData holds 4f, the
            // size becomes 30f.
            if ((dirtyFlags & 0x9L) != 0) {
                // base text size plus the user's text size offset
                javaLangObjectCastTextSizeProgressValueXhx13f = this.titleView.getResources().getDimension(R.dimen.x13) + textSizeProgressValue;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // This adapter applies the value in pixels, matching the pixel result of getDimension.
            TextViewBindingAdapter.setTextSize(this.titleView, javaLangObjectCastTextSizeProgressValueXhx13f);
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(bottomBar);
    }
}
