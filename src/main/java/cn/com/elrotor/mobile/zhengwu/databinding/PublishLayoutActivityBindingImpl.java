/*
 * Binds the root LinearLayout of its layout and keeps one dirty-flag word for it. Creation maps
 * the single view, clears its tag and requests a rebind; executeBindings later takes the flags and
 * clears them, and with no variables it writes nothing to the view. All access to the flags goes
 * through synchronized(this).
 */
package cn.com.elrotor.mobile.zhengwu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Layout without variables or views bound by code.
 * The root carries the tag "layout/publish_layout_activity_0"; views bound by expressions carry "binding_N", the
 * other views reached by code fill the slots after them through sViewsWithIds.
 */
public class PublishLayoutActivityBindingImpl extends PublishLayoutActivityBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PublishLayoutActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private PublishLayoutActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 gives the base class no observable fields to listen to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings, which empties the flags set just above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // For example, after invalidateAll the flags are 1, so this returns true until
                // executeBindings resets them to 0.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
}
