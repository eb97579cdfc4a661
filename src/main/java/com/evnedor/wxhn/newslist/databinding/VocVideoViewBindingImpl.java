/*
 * Concrete binding for voc_video_view, which has views with ids but no variables or observed
 * fields. The constructor resolves the root and three id'd views into a four-slot array, passes
 * them to the base class, tags the root and schedules a first binding. Dirty-flag handling exists
 * only to satisfy the binding lifecycle: executeBindings just clears the flags, because there is
 * nothing to write into the views.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.R;

public class VocVideoViewBindingImpl extends VocVideoViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player_container, 1);
        sViewsWithIds.put(R.id.prepare_view, 2);
        sViewsWithIds.put(R.id.cover, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VocVideoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id'd views listed in sViewsWithIds; no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VocVideoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since the layout declares no observable variables; the casts follow
        // the slot numbers from the static map.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (cn.com.elrotor.mobile.video.view.BannerPrepareView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag once it has been used to find the layout, so the view no
        // longer carries that marker.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is in use, matching the single flag in the mapping below.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings on the next frame rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending bindings exist from invalidateAll until executeBindings clears the flags.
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
        switch (localFieldId) {
        }
        // With no local fields there is no id to match, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the dirty flags under the same lock as invalidateAll; nothing else runs because
        // no view content depends on variables.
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
