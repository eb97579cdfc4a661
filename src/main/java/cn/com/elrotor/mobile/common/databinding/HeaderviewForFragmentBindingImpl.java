/*
 * Builds the fragment header binding by finding nine views by id in one pass over the layout.
 * mapBindings fills a ten-slot array with the root at slot 0. The private constructor casts slots
 * 1 to 9 in the order the parent expects, then tags the root and marks the binding dirty. With no
 * variables and no observed fields, invalidateAll and executeBindings only raise and lower a flag.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

/**
 * The layout has no variables: the header views are only looked up.
 */
public class HeaderviewForFragmentBindingImpl extends HeaderviewForFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 9 in this order. For example, R.id.fragment_indicaor_tabLayout
        // takes slot 6, which the constructor casts to MySmartTabLayout.
        sViewsWithIds.put(R.id.bottom_shadow, 1);
        sViewsWithIds.put(R.id.btn_dingyue, 2);
        sViewsWithIds.put(R.id.dingyue_tablayout_shadow, 3);
        sViewsWithIds.put(R.id.dsl_tab_layout_cloud, 4);
        sViewsWithIds.put(R.id.fragment_indicaor_layout, 5);
        sViewsWithIds.put(R.id.fragment_indicaor_tabLayout, 6);
        sViewsWithIds.put(R.id.news_action_bar, 7);
        sViewsWithIds.put(R.id.tab_layout_recyclerView, 8);
        sViewsWithIds.put(R.id.top_layout, 9);
    }

    /**
     * All bits are set until the constructor's invalidateAll sets the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public HeaderviewForFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size, 10, is the root plus the nine ids above; an id added to the map needs this
        // number raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HeaderviewForFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. A view whose class differs from its cast, such as slot 4 not being a
        // DslTabLayout, throws ClassCastException here.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[3]
                , (com.angcyo.tablayout.DslTabLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
        );
        // The layout tag is cleared first, then setRootTag stores this binding on the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock that hasPendingBindings and executeBindings also take;
            // requestRebind runs outside it.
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
        // Only clears the flag; no view is touched.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
