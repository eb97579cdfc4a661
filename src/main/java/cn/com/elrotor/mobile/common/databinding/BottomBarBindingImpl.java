/*
 * Builds the bottom bar binding by finding its twelve views by id in one pass over the layout. The
 * public constructor asks mapBindings for a thirteen-slot array. The private constructor casts
 * each slot to the view type the parent expects, then tags the root and marks the binding dirty.
 * Because the layout has no variables or observed fields, setVariable and onFieldChange always
 * return false, and executeBindings only clears the dirty flag.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

/**
 * The layout has no variables: the bottom bar views are only looked up.
 */
public class BottomBarBindingImpl extends BottomBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id is given its own slot, 1 to 12; slot 0 is reserved for the root. For example,
        // R.id.btn_share lands in slot 4 and is cast to ImageView in the constructor.
        sViewsWithIds.put(R.id.bottom_switcher, 1);
        sViewsWithIds.put(R.id.btn_comment_extra, 2);
        sViewsWithIds.put(R.id.btn_comments, 3);
        sViewsWithIds.put(R.id.btn_share, 4);
        sViewsWithIds.put(R.id.btn_top, 5);
        sViewsWithIds.put(R.id.comment_layout, 6);
        sViewsWithIds.put(R.id.iv_comment, 7);
        sViewsWithIds.put(R.id.iv_like, 8);
        sViewsWithIds.put(R.id.like_layout, 9);
        sViewsWithIds.put(R.id.tv_comment, 10);
        sViewsWithIds.put(R.id.tv_comment_count, 11);
        sViewsWithIds.put(R.id.tv_like_count, 12);
    }

    /**
     * Every bit is set at first; invalidateAll narrows it to 1 and executeBindings to 0.
     */
    private long mDirtyFlags = -1L;

    public BottomBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root plus the twelve ids above. Adding an id to the map
        // without raising this number would leave its slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private BottomBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order and must match the parameter order of BottomBarBinding's
        // constructor. A view in the layout of a different class than cast here throws
        // ClassCastException at construction.
        super(bindingComponent, root, 0
                , (android.widget.ViewFlipper) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
        );
        // Clears the layout tag before setRootTag stores this binding on the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is written under this binding's lock so that hasPendingBindings and
            // executeBindings see a consistent value. requestRebind runs after the lock is
            // released.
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
        // No view is updated here; lowering the flag is the whole effect.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
