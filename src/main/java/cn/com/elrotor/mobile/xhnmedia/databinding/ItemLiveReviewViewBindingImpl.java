/*
 * Binds item_live_review_view's cover image and title from LiveListViewModel. mapBindings finds
 * both views by their binding tags. setViewModel and invalidateAll set dirty bits and request a
 * rebind, and executeBindings writes the two views in one pass.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.xhnmedia.BR;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel;

/**
 * Binding of item_live_review_view: cover and title from the view model.
 */
public class ItemLiveReviewViewBindingImpl extends ItemLiveReviewViewBinding {

    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation; the constructor's invalidateAll
     * sets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLiveReviewViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the cover image and the title. No id map is passed because no
        // view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemLiveReviewViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        // The binding tag is cleared after lookup, as for every bound view.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with the full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((LiveListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LiveListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model bit, then notifies and requests a rebind outside the lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before reading, so a model set during the pass triggers another one.
            mDirtyFlags = 0;
        }
        LiveListViewModel viewModel = mViewModel;
        if (viewModel == null) {
            // A null model leaves the cover and title as they were.
            return;
        }
        // default_pic is passed for both drawable arguments of the image load.
        CommonTools.loadImageWithPlaceholder(getRoot().getContext(), viewModel.getCover(), mboundView1, R.drawable.default_pic, R.drawable.default_pic);
        mboundView2.setText(viewModel.getTitle());
    }
}
