/*
 * Concrete binding for fragment_witness_personal_home, with no included layouts and no observed
 * fields. mapBindings fills an 11-slot array, with slot 0 the FrameLayout root and slots 1 to 10
 * the views listed by id. The constructor casts each slot into the parent's fields. mDirtyFlags
 * carries one bit, which invalidateAll sets and executeBindings clears; because executeBindings
 * writes no view, a rebind only resets that bit.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.xhnmedia.R;

public class FragmentWitnessPersonalHomeBindingImpl extends FragmentWitnessPersonalHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indexes cast in the private constructor; for example
        // scrollview at 1 becomes scrollView and mTabLayout at 8 becomes tabLayout.
        sViewsWithIds.put(R.id.scrollview, 1);
        sViewsWithIds.put(R.id.personal_layout, 2);
        sViewsWithIds.put(R.id.center_head_img, 3);
        sViewsWithIds.put(R.id.vip_im, 4);
        sViewsWithIds.put(R.id.user_name_tv, 5);
        sViewsWithIds.put(R.id.opus_layout, 6);
        sViewsWithIds.put(R.id.opus_num, 7);
        sViewsWithIds.put(R.id.mTabLayout, 8);
        sViewsWithIds.put(R.id.tablayout_underline, 9);
        sViewsWithIds.put(R.id.mViewPager, 10);
    }

    public FragmentWitnessPersonalHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentWitnessPersonalHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (cn.com.elrotor.mobile.xhnmedia.witness.home.views.NestedScrollLayout) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the plain tag that marked the root during mapping; the next line then records
        // this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included binding, this object's own flag alone decides the answer, read
            // under the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
