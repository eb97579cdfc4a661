/*
 * Builds a category page binding from an inflated layout: mapBindings fills five slots, the root
 * plus four views found by id, and the constructor casts them into the parent's fields. With no
 * variables or expressions, one dirty bit is all the state. invalidateAll sets it and requests a
 * rebind, and executeBindings clears it.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xiangwen.R;

/**
 * The binding of fragment_customer_protection_viewpager: slot 0 is the root (tag "layout/fragment_customer_protection_viewpager_0"), the others are found by id.
 */
public class FragmentCustomerProtectionViewpagerBindingImpl extends FragmentCustomerProtectionViewpagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order: region selector 1, sort view 2, refresh layout 3, list
        // 4.
        sViewsWithIds.put(R.id.regionSelectView, 1);
        sViewsWithIds.put(R.id.sortView, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }


    private long mDirtyFlags = -1L;

    public FragmentCustomerProtectionViewpagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 and the four ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentCustomerProtectionViewpagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of sequence, 4, 3, 1, 2, to match the parent's parameter order; a
        // wrong slot fails its cast at runtime.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (cn.com.elrotor.mobile.xiangwen.common.selectview.region.ComplaintRegionSelectView) bindings[1]
            , (cn.com.elrotor.mobile.xiangwen.common.sortview.ComplaintComplaintSortView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
        // No variables exist, so every id is refused and the caller gets false.
        return false;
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
    }
}
