/*
 * Connects item_live_notice's views to the binding and writes LiveNoticeViewModel.getCountString
 * into the notice text whenever bindings run. Views are found once by mapBindings through
 * sViewsWithIds. setViewModel and invalidateAll set dirty bits and request a rebind, and
 * executeBindings clears the bits before writing the text.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.xhnmedia.BR;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeViewModel;

/**
 * Binding of item_live_notice: the count text follows the view model.
 */
public class ItemLiveNoticeBindingImpl extends ItemLiveNoticeBinding {

    /**
     * View id to slot in the bindings array: notice_layout 1, notice_text 2, marqueeView 3. Slot 0
     * is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notice_layout, 1);
        sViewsWithIds.put(R.id.notice_text, 2);
        sViewsWithIds.put(R.id.marqueeView, 3);
    }

    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation. The constructor's invalidateAll
     * overwrites the all-ones start value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLiveNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemLiveNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gongwen.marqueen.MarqueeView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs: any earlier pending bit is dropped in favour of the
            // full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit remains set; executeBindings sets the flags back to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((LiveNoticeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LiveNoticeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the model bit is added. The property notification and rebind request follow
            // outside the lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before reading the model. A setViewModel during the write sets
            // them again and schedules another pass.
            mDirtyFlags = 0;
        }
        LiveNoticeViewModel viewModel = mViewModel;
        // Runs whatever bits were set. A null model clears the text.
        noticeText.setText(viewModel != null ? viewModel.getCountString() : null);
    }
}
