/*
 * Fills an interaction row from an InteractViewModel: mapBindings returns five slots, the root,
 * three tagged text views kept privately, and slot 4, which is passed up as relatedView. Setting
 * the view model, directly or through setVariable with BR.viewModel, raises the one dirty bit and
 * requests a rebind. executeBindings then writes getFrom, getContent, getSend_time and
 * getRelated_title into the four views.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xiangwen.BR;
import cn.com.elrotor.mobile.xiangwen.R;

/**
 * The binding of item_xw_interact_view: slot 0 is the root (tag "layout/item_xw_interact_view_0");
 * views bound by expressions carry "binding_N" tags.
 */
public class ItemXwInteractViewBindingImpl extends ItemXwInteractViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    private long mDirtyFlags = -1L;

    public ItemXwInteractViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, the three private views at 1 to 3, and relatedView at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemXwInteractViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to the parent first because relatedView is a field of the parent; the
        // private views are assigned after super returns.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts dirty, so the first rebind fills the row once a view model is set; until then
        // executeBindings writes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, and a value of another type under this id fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((cn.com.elrotor.mobile.xiangwen.common.interact.InteractViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable cn.com.elrotor.mobile.xiangwen.common.interact.InteractViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.elrotor.mobile.xiangwen.common.interact.InteractViewModel viewModel = mViewModel;
        // With a null view model all four texts keep their old content, so a recycled row set to
        // null shows its previous message.
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            this.mboundView1.setText(viewModel.getFrom());
            this.mboundView2.setText(viewModel.getContent());
            this.mboundView3.setText(viewModel.getSend_time());
            this.relatedView.setText(viewModel.getRelated_title());
        }
    }
}
