/*
 * Builds the channel tab strip binding for a layout whose root is the only view of interest. With
 * no id map, mapBindings fills a single slot: slot 0, the root. The constructor casts that root to
 * DslTabLayout, so inflating a layout whose root is another class fails with ClassCastException.
 * The binding then only keeps a dirty flag, raised by invalidateAll and cleared by
 * executeBindings.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

/**
 * The layout has no variables: the tab strip is the root.
 */
public class ItemChannelTablayoutBindingImpl extends ItemChannelTablayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No child views are looked up by id; only the root is needed.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ItemChannelTablayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: index 0, the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemChannelTablayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, so tabLayout and the binding's root are the same view.
        super(bindingComponent, root, 0
                , (com.angcyo.tablayout.DslTabLayout) bindings[0]
        );
        // Clears the root's layout tag before setRootTag stores this binding there.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag to 1 under the lock; the rebind request is made after the lock is
            // released.
            mDirtyFlags = 1;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, this only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
