/*
 * A binding with nothing to update. mapBindings reads only the root into one slot, the model is
 * stored but not read by executeBindings, and invalidateAll, hasPendingBindings and
 * executeBindings do nothing, so no rebind is ever scheduled.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.xhnmedia.BR;
import cn.com.elrotor.mobile.xhnmedia.live.views.review.LiveReviewHeadModel;

/**
 * Binding of item_live_review_head_view; its views show fixed text, so the model binds nothing.
 */
public class ItemLiveReviewHeadViewBindingImpl extends ItemLiveReviewHeadViewBinding {

    public ItemLiveReviewHeadViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot for the root and no id map, since the layout has no bound or id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemLiveReviewHeadViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no dirty state is kept.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((LiveReviewHeadModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LiveReviewHeadModel ViewModel) {
        // Only stores the model: it sets no flag, sends no property notification and requests no
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
