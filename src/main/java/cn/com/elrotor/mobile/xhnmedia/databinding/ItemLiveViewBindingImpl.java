/*
 * Writes viewModel.getCountString() into the TextView mboundView1 and leaves the other
 * item_live_view views for callers to drive directly. The constructor maps the inflated tree into
 * an eight-slot array, hands the id-bearing views to the base class and marks everything dirty.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings
 * later consumes those bits under the same lock. No observable fields are registered, so changes
 * inside the model reach the view only when setViewModel or invalidateAll is called again.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnmedia.BR;
import cn.com.elrotor.mobile.xhnmedia.R;

public class ItemLiveViewBindingImpl extends ItemLiveViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_ll, 2);
        sViewsWithIds.put(R.id.tv_label_title, 3);
        sViewsWithIds.put(R.id.live_title, 4);
        sViewsWithIds.put(R.id.live_viewPager, 5);
        sViewsWithIds.put(R.id.liveStateView, 6);
        sViewsWithIds.put(R.id.ivState, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemLiveViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 8 covers indices 0 through 7, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemLiveViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (cn.com.elrotor.mobile.common.views.livestateview.LiveStateView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.tmall.ultraviewpager.UltraViewPager) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was only needed by mapBindings to place this view in its slot; clearing it frees
        // the view's tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty, so the first executeBindings pass writes the text even if no
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; assigning instead of OR-ing is enough because a full
                // pass covers every other bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because setViewModel and invalidateAll change the flags inside
            // the same monitor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is handled; any other id returns false so the caller
        // knows it was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model as replaced; executeBindings tests mask 0x3, so either this
            // bit or the 0x2 bit triggers the text update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so flags raised while the views are being written
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCountString = null;
        cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves viewModelCountString null, which then clears the text of
                // mboundView1.
                if (viewModel != null) {
                    // read viewModel.countString
                    viewModelCountString = viewModel.getCountString();
                }
        }
        // For example, after setViewModel the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // text is reread and written.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCountString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
