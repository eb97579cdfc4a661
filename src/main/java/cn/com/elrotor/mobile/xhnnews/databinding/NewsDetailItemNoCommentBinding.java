/*
 * Binds news_detail_item_no_comment, whose only mapped view is the root. mapBindings gets one
 * slot, no includes and no id table, so the array holds only the root, which is untagged and then
 * registered with this binding.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of news_detail_item_no_comment: the root text only, no expressions.
 */
public class NewsDetailItemNoCommentBinding extends ViewDataBinding {

    public NewsDetailItemNoCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root, found by its marker tag; nothing else is looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private NewsDetailItemNoCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Ties this binding to the root after its marker tag is cleared.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
