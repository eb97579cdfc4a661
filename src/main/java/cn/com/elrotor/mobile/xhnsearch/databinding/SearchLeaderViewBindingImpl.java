/*
 * Binds a leader card layout to a LeaderViewModel. The constructor maps four views, clears their
 * binding tags and requests a full rebind; setViewModel stores the model and sets bit 0x1.
 * executeBindings copies and clears the bits under the lock. It then hands the avatar URL to
 * CommonBindingAdapters.loadImage and writes the name and position texts, all three on every pass
 * the mask admits.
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
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.leaderview.LeaderViewModel;

/**
 * A leader card: avatar, highlighted name and position.
 * The root carries the tag "layout/search_leader_view_0"; views bound by expressions carry "binding_N", the
 * other views reached by code fill the slots after them through sViewsWithIds. Bits: 0x1 view model, 0x2 full rebind.
 */
public class SearchLeaderViewBindingImpl extends SearchLeaderViewBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SearchLeaderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, avatarImage at 1, nameText at 2, positionText at 3, all found by
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SearchLeaderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Every mapped view is bound by expressions, so all four tags are cleared.
        this.mboundView0.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.positionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags, dropping the all-ones start value to the full-rebind bit.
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
            setViewModel((LeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LeaderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Taken under the lock that executeBindings copies and clears under, so no set bit is
            // lost between passes.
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
        LeaderViewModel viewModel = mViewModel;
        String viewModelAvatarUrl = null;
        // Held as CharSequence rather than String, so any spans in the highlighted name reach
        // nameText.
        CharSequence viewModelHighlightedName = null;
        String viewModelPosition = null;
        // E.g. flags 0x1 after setViewModel or 0x2 after invalidateAll both match 0x3 and rebind
        // all three views.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model clears the bound views.
            if (viewModel != null) {
                viewModelAvatarUrl = viewModel.avatarUrl;
                viewModelHighlightedName = viewModel.highlightedName;
                viewModelPosition = viewModel.position;
            }
            // With a null model the URL passed here is null; what loadImage then shows depends on
            // that adapter.
            cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters.loadImage(this.avatarImage, viewModelAvatarUrl);
            TextViewBindingAdapter.setText(this.nameText, viewModelHighlightedName);
            TextViewBindingAdapter.setText(this.positionText, viewModelPosition);
        }
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
}
