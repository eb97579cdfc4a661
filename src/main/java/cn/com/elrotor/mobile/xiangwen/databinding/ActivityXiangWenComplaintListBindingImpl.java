/*
 * Concrete binding for the complaint list layout. Its static table assigns twelve view ids to
 * slots 1 through 12, and mapBindings fills a thirteen-slot array from the root view. The private
 * constructor passes those slots to the base constructor in its parameter order and keeps slot 0,
 * a FrameLayout, for itself. No variables or observable fields are bound, so the rebind cycle only
 * sets and clears a single dirty bit under the object's lock.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xiangwen.R;

public class ActivityXiangWenComplaintListBindingImpl extends ActivityXiangWenComplaintListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 has no id entry; the constructor reads it below as a FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 1);
        sViewsWithIds.put(R.id.top_bar, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.btnBack, 4);
        sViewsWithIds.put(R.id.btnComplaint, 5);
        sViewsWithIds.put(R.id.menu_ll, 6);
        sViewsWithIds.put(R.id.btnRegion, 7);
        sViewsWithIds.put(R.id.btnCity, 8);
        sViewsWithIds.put(R.id.btnRealm, 9);
        sViewsWithIds.put(R.id.btnSort, 10);
        sViewsWithIds.put(R.id.smartRefreshLayout, 11);
        sViewsWithIds.put(R.id.recyclerview, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityXiangWenComplaintListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: indexes 1 to 12 from the table plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityXiangWenComplaintListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. Example: bindings[8] becomes btnCity, bindings[10]
        // btnSort and bindings[1] rootView, matching the ids put in the table.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (cn.com.elrotor.mobile.xiangwen.common.selectview.city.ComplainCitySelectView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (cn.com.elrotor.mobile.xiangwen.common.selectview.realm.ComplaintRealmSelectView) bindings[9]
            , (cn.com.elrotor.mobile.xiangwen.common.selectview.region.ComplaintRegionSelectView) bindings[7]
            , (cn.com.elrotor.mobile.xiangwen.common.sortview.ComplaintComplaintSortView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (cn.com.elrotor.mobile.base.widget.FontTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the FrameLayout's tag after mapping, before setRootTag tags the root with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first rebind, so hasPendingBindings is true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag; nothing sets other bits after construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the lock shared with invalidateAll and executeBindings, so it
            // sees their latest write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: there are no observable fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in this layout is bound to data, so a rebind only zeroes the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
