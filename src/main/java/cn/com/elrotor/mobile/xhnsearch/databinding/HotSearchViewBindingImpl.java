/*
 * Fills the hot search word's TextView from the view model. setViewModel stores the model, sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings later takes
 * and clears the flags under the lock. If either bit was set, it writes the name, or null, into
 * nameText. Nothing inside the model is observed, so a change there shows only after setViewModel
 * or invalidateAll.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.elrotor.mobile.xhnsearch.BR;
import cn.com.elrotor.mobile.xhnsearch.search.hotsearchview.HotSearchViewModel;

/**
 * One hot search word: the text of viewModel.hotSearch.hotSearchName.
 * The root carries the tag "layout/hot_search_view_0"; views bound by expressions carry "binding_N", the
 * other views reached by code fill the slots after them through sViewsWithIds. Bits: 0x1 view model, 0x2 full rebind.
 */
public class HotSearchViewBindingImpl extends HotSearchViewBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no views reached only by id, mapBindings fills just the root and the name view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public HotSearchViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two slots: slot 0 is the root LinearLayout and slot 1 is the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private HotSearchViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags once the views are mapped, so the layout's binding tags do not stay on
        // the views.
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. This drops the all-ones starting value and leaves only the
            // full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((HotSearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HotSearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change can
        // require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags in one locked step. A setViewModel arriving during the
            // bind therefore sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HotSearchViewModel viewModel = mViewModel;
        String viewModelName = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model clears the bound views.
            if (viewModel != null) {
                // A model without hotSearch also gives null, so the text is cleared instead of
                // throwing.
                viewModelName = viewModel.hotSearch != null ? viewModel.hotSearch.hotSearchName : null;
            }
            TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
}
