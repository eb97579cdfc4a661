/*
 * Binds an inquiry result item: title from the view model's title field and content from
 * getContent(), both as plain text. The other nine views have ids but no expressions. The static
 * map tells mapBindings which slot, 3 to 11, each one goes into, so the base class can expose
 * them. Construction clears tags only on the three tagged views, then invalidateAll forces the
 * first pass. Setting the view model raises bit 0x1 and schedules a rebind, and executeBindings
 * reads and resets the bits under the lock before writing both texts.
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
import cn.com.elrotor.mobile.xhnsearch.R;
import cn.com.elrotor.mobile.xhnsearch.search.zhengwuitemview.ZWItemViewModel;

/**
 * One inquiry result: title and content from the view model; images, state and time are set by ZWItemView.
 * The root carries the tag "layout/wz_list_item_base_for_search_0"; views bound by expressions carry "binding_N", the
 * other views reached by code fill the slots after them through sViewsWithIds. Bits: 0x1 view model, 0x2 full rebind.
 */
public class WzListItemBaseForSearchBindingImpl extends WzListItemBaseForSearchBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 onward follow the tagged ones: 0 root, 1 tvTitle, 2 contentView.
        sViewsWithIds.put(R.id.imageRow, 3);
        sViewsWithIds.put(R.id.imageLayout1, 4);
        sViewsWithIds.put(R.id.ivImage1, 5);
        sViewsWithIds.put(R.id.imageLayout2, 6);
        sViewsWithIds.put(R.id.ivImage2, 7);
        sViewsWithIds.put(R.id.imageLayout3, 8);
        sViewsWithIds.put(R.id.ivImage3, 9);
        sViewsWithIds.put(R.id.tvCheckState, 10);
        sViewsWithIds.put(R.id.tvTimeType, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public WzListItemBaseForSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: root, two tagged TextViews and nine views from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private WzListItemBaseForSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only views that carried binding tags are cleared; the id-mapped ones had none.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        // Ensures a first pass, so title and content start empty when no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((ZWItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ZWItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // OR-ed, so a pending full-rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0; no observable is watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset in one lock so a setter during the pass sets a fresh bit for the next
            // run.
            mDirtyFlags = 0;
        }
        ZWItemViewModel viewModel = mViewModel;
        String viewModelTitle = null;
        String viewModelContent = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model clears the bound views.
            if (viewModel != null) {
                viewModelTitle = viewModel.title;
                // getContent() is called on each pass that has a dirty bit, so its result reflects
                // the model at binding time.
                viewModelContent = viewModel.getContent();
            }
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
            // Both texts are written on any dirty bit, since one bit covers the whole model.
            TextViewBindingAdapter.setText(this.contentView, viewModelContent);
        }
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
}
