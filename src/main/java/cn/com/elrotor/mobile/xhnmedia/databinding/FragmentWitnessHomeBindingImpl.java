/*
 * Concrete binding for fragment_witness_home. At construction it runs mapBindings over an 11-slot
 * table: slot 0 is the root TipsContainer, slot 1 an id-less LinearLayout holding the include,
 * slot 2 the included ItemChannelTablayoutBinding, and slots 3 to 10 the views listed by id. It
 * then passes those slots to the abstract parent. Rebind state lives in mDirtyFlags, guarded by
 * synchronized(this). invalidateAll sets a bit and requests a rebind, and executeBindings clears
 * the bits and forwards to the included binding, since it sets no view properties of its own.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.xhnmedia.BR;

public class FragmentWitnessHomeBindingImpl extends FragmentWitnessHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 11 must equal the count passed to mapBindings. The include at slot 1 names
        // item_channel_tablayout and puts its binding in slot 2, which the constructor casts to
        // ItemChannelTablayoutBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"item_channel_tablayout"},
            new int[] {2},
            new int[] { cn.com.elrotor.mobile.common.R.layout.item_channel_tablayout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the bindings array, and the constructor casts by these same
        // indexes, so changing a number here without changing the matching cast puts the wrong
        // view in a field.
        sViewsWithIds.put(cn.com.elrotor.mobile.xhnmedia.R.id.scrollview, 3);
        sViewsWithIds.put(cn.com.elrotor.mobile.xhnmedia.R.id.search_bar_ll, 4);
        sViewsWithIds.put(cn.com.elrotor.mobile.xhnmedia.R.id.personal_center, 5);
        sViewsWithIds.put(cn.com.elrotor.mobile.xhnmedia.R.id.search_bar, 6);
        sViewsWithIds.put(cn.com.elrotor.mobile.xhnmedia.R.id.order_id, 7);
        sViewsWithIds.put(cn.com.elrotor.mobile.xhnmedia.R.id.text_id, 8);
        sViewsWithIds.put(cn.com.elrotor.mobile.xhnmedia.R.id.mViewPager, 9);
        sViewsWithIds.put(cn.com.elrotor.mobile.xhnmedia.R.id.submitView, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentWitnessHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentWitnessHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding, which onFieldChange
        // handles as case 0.
        super(bindingComponent, root, 1
            , (cn.com.elrotor.mobile.base.tips.TipsContainer) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (cn.com.elrotor.mobile.xhnmedia.witness.home.views.NestedScrollLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (cn.com.elrotor.mobile.xhnmedia.witness.views.submitview.SubmitView) bindings[10]
            , (cn.com.elrotor.mobile.common.databinding.ItemChannelTablayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Removes the tag that let mapBindings find these id-less views, so it does not stay on
        // them.
        this.tipsContainer.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as a child so its changes reach onFieldChange and it
        // rebinds along with this one.
        setContainedBinding(this.itemChannelTablayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, not the included binding's bit 0x1; the included
                // binding is invalidated directly on the next line instead.
                mDirtyFlags = 0x2L;
        }
        itemChannelTablayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so this returns true when either
        // binding has unbound changes.
        if (itemChannelTablayout.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                return onChangeItemChannelTablayout((cn.com.elrotor.mobile.common.databinding.ItemChannelTablayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemChannelTablayout(cn.com.elrotor.mobile.common.databinding.ItemChannelTablayoutBinding ItemChannelTablayout, int fieldId) {
        // Only a change reported as BR._all marks bit 0x1; any other field id returns false and
        // leaves the flags as they were.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemChannelTablayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the nested binding runs, so an
            // invalidation arriving during executeBindingsOn sets fresh bits instead of being
            // wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemChannelTablayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemChannelTablayout
        flag 1 (0x2L): null
    flag mapping end*/
}
