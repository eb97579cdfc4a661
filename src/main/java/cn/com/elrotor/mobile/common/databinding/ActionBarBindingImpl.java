/*
 * Concrete binding for action_bar. It maps the root FrameLayout and eight id-tagged LinearLayouts
 * into a nine-slot array, passes them to the superclass, clears the root's tag, ties the root to
 * this binding and marks it dirty. There are no bindable variables, so executeBindings only clears
 * the single dirty flag and the view fields never change after construction.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

public class ActionBarBindingImpl extends ActionBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 8 in this order, and slot 0 is the root; middle_view takes the last
        // slot even though it is a middle field.
        sViewsWithIds.put(R.id.left1, 1);
        sViewsWithIds.put(R.id.left2, 2);
        sViewsWithIds.put(R.id.left3, 3);
        sViewsWithIds.put(R.id.rest, 4);
        sViewsWithIds.put(R.id.right0, 5);
        sViewsWithIds.put(R.id.right1, 6);
        sViewsWithIds.put(R.id.right2, 7);
        sViewsWithIds.put(R.id.middle_view, 8);
    }
    public ActionBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots = root at 0 plus the eight ids at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActionBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: slot 8 (middle_view) is passed fourth,
        // before slot 4 (rest), and slot 0, the root, is passed last as topBar.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (FrameLayout) bindings[0]
            );
        // Clears the root's tag before setRootTag ties the root to this binding.
        this.topBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets just bit 0, the only flag this class uses.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so this only resets the flag that hasPendingBindings
            // checks.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
