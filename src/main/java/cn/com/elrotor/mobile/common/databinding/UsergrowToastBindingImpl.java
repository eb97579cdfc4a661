/*
 * Concrete binding for usergrow_toast, a layout with no variables or expressions, so binding only
 * tracks a pending flag. The constructor maps the tree into four slots, one for the root card and
 * one for each text view found by id, and passes them to the parent in constructor order. It then
 * invalidates so a first pass runs, and that pass only clears the flag.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

public class UsergrowToastBindingImpl extends UsergrowToastBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    static {
        includedLayouts = null;
        sparseIntArray = new SparseIntArray();
        // Slot numbers: toast_text is 1, toast_highlight_text is 2 and get_points is 3. Slot 0 is
        // the root, which mapBindings fills without an entry.
        sparseIntArray.put(R.id.toast_text, 1);
        sparseIntArray.put(R.id.toast_highlight_text, 2);
        sparseIntArray.put(R.id.get_points, 3);
    }

    public UsergrowToastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseIntArray));
    }
    private UsergrowToastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not the slot order: slot 3 becomes
        // getPoints and slot 1 becomes toastText. Changing the id map requires matching these
        // indices.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // Removes the root's tag once mapping has used it, before setRootTag records this binding
        // on the root.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value reports pending, and 0x1 is the only bit in use.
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

    /**
     * No variables: the value is ignored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole pass, after which hasPendingBindings reports false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // pending-binding flags; all bits set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
