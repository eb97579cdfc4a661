/*
 * Wires the leader-editor item's views into a binding object and keeps an included title-label
 * binding in step with it. mapBindings walks the root view into a 4-slot array: slot 0 is the root
 * LinearLayout, slots 1 and 3 are found by id, and slot 2 holds the included view_title_label
 * binding. The dirty word uses bit 0x1 for a change reported by the included binding and bit 0x2
 * for a full invalidation. Invalidation, pending checks and the lifecycle owner are all forwarded
 * to the included binding, and each pass only re-runs that child.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.BR;
import cn.com.elrotor.mobile.common.R;

public class ItemLeaderEditorBindingImpl extends ItemLeaderEditorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the four binding slots; its entry says the root (index 0)
        // contains one view_title_label include whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0, new String[] {"view_title_label"},
            new int[] {2}, new int[] {R.layout.view_title_label});
        // Maps view ids to slot numbers, so the constructor can read the list_sub_line view from
        // slot 1 and the RecyclerView from slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_sub_line, 1);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemLeaderEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLeaderEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observed slot, which onFieldChange handles as id
        // 0 for the title label.
        super(bindingComponent, root, 1
            , (View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (cn.com.elrotor.mobile.common.databinding.ViewTitleLabelBinding) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the container of the included one, so the child's rebind requests are
        // routed through this binding.
        setContainedBinding(this.titleLabel);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones starting value of the dirty word with 0x2 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping 0x1, because a full pass covers any pending
                // child change.
                mDirtyFlags = 0x2L;
        }
        titleLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked outside the lock; it guards its own flags.
        if (titleLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLabel((cn.com.elrotor.mobile.common.databinding.ViewTitleLabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLabel(cn.com.elrotor.mobile.common.databinding.ViewTitleLabelBinding TitleLabel, int fieldId) {
        // Only a whole-object notification from the child marks 0x1 and requests a rebind; any
        // specific field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because every pass does the same single
            // step below.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work, so the child is only updated when this binding
        // runs.
        executeBindingsOn(titleLabel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLabel
        flag 1 (0x2L): null
    flag mapping end*/
}
