/*
 * Binds one service cell: the icon is loaded from the view model's imageUrl, and the title is set
 * together with the searched text through ServiceItemView.bindChannelName. Construction maps the
 * tree into three slots, clears the mapping tags and calls invalidateAll so that a first pass
 * always runs. Setting the view model only raises a dirty bit and schedules a rebind.
 * executeBindings snapshots and clears the bits under the lock, then pushes all three values at
 * once, since one bit covers them all.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.com.elrotor.mobile.xhnsearch.BR;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.serviceview.serviceitemview.ServiceItemViewViewModel;

/**
 * One service cell: icon and title, the searched text (channelName) coloured through ServiceItemView.bindChannelName.
 * The root carries the tag "layout/search_service_item_view_0"; views bound by expressions carry "binding_N", the
 * other views reached by code fill the slots after them through sViewsWithIds. Bits: 0x1 view model, 0x2 full rebind.
 */
public class SearchServiceItemViewBindingImpl extends SearchServiceItemViewBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id-only views: root, icon and title are all reached through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SearchServiceItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 iconImage, 2 titleText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SearchServiceItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Forces the first pass, so with no view model the image loader and bindChannelName still
        // run, with nulls.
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
            setViewModel((ServiceItemViewViewModel) variable);
        } else {
            // Any other id leaves the binding unchanged and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ServiceItemViewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so nothing is observed and there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared in the same lock as the read, so a setViewModel racing with this pass leaves
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        ServiceItemViewViewModel viewModel = mViewModel;
        String viewModelImageUrl = null;
        String viewModelTitle = null;
        String viewModelChannelName = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model clears the bound views.
            if (viewModel != null) {
                viewModelImageUrl = viewModel.imageUrl;
                viewModelTitle = viewModel.title;
                viewModelChannelName = viewModel.channelName;
            }
            // Runs with a null URL when the model is null; what is shown then is up to
            // CommonBindingAdapters.loadImage.
            cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters.loadImage(this.iconImage, viewModelImageUrl);
            cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.serviceview.serviceitemview.ServiceItemView.bindChannelName(this.titleText, viewModelTitle, viewModelChannelName);
        }
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
}
