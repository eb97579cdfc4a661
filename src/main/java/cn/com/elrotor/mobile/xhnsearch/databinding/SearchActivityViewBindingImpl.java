/*
 * Binds an activity result layout to an ActivityViewModel. The constructor collects six views,
 * gives five to the base class and schedules a full rebind. setViewModel stores the model and sets
 * bit 0x1. executeBindings reads and clears the bits under the lock, then writes title, time range
 * and place together. The status image and moreView are only collected by id and are never written
 * here.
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
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.activityview.ActivityViewModel;

/**
 * One activity result: title, time range and place from the view model; the status image and the "more" link are set by ActivityView.
 * The root carries the tag "layout/search_activity_view_0"; views bound by expressions carry "binding_N", the
 * other views reached by code fill the slots after them through sViewsWithIds. Bits: 0x1 view model, 0x2 full rebind.
 */
public class SearchActivityViewBindingImpl extends SearchActivityViewBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id take the slots after the three expression-bound text views:
        // statusImage at 4 and moreView at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusImage, 4);
        sViewsWithIds.put(R.id.moreView, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SearchActivityViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root at 0, binding_1 to binding_3 for title, time and place, and the two id
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SearchActivityViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the tagged views have their tags cleared; statusImage and moreView carry ids rather
        // than binding tags, so they are left alone.
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.placeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits, so the all-ones initial field value becomes just the full-rebind
            // bit.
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
            setViewModel((ActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActivityViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Set under the lock that executeBindings uses to copy and clear the bits, so a model
            // set during a pass keeps its bit for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityViewModel viewModel = mViewModel;
        String viewModelTitle = null;
        String viewModelTime = null;
        String viewModelPlace = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model clears the bound views.
            if (viewModel != null) {
                viewModelTitle = viewModel.title;
                // Start and end are joined with a spaced dash, e.g. 09:00 and 11:00 give 09:00 -
                // 11:00.
                viewModelTime = viewModel.startTime + " - " + viewModel.endTime;
                viewModelPlace = viewModel.place;
            }
            // All three views are rewritten whenever either bit is set; there is no check per
            // field.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            TextViewBindingAdapter.setText(this.timeText, viewModelTime);
            TextViewBindingAdapter.setText(this.placeText, viewModelPlace);
        }
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
}
