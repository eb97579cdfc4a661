/*
 * Builds the comment list binding and wires in the included bottom bar binding. mapBindings fills
 * a six-slot array in which slot 1 is the bottom bar binding rather than a view. The constructor
 * registers it as a contained binding, so every lifecycle call made on this object is forwarded to
 * it: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings. This binding has
 * no variables of its own, so its only state is the dirty flag.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

/**
 * The layout has no variables: its views are only looked up (the included bottomBar binds itself).
 */
public class CommentFragmentBindingImpl extends CommentFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots again. The include declared inside slot 0, the root, uses layout
        // comment_bottom_bar and is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"comment_bottom_bar"}, new int[]{1}, new int[]{R.layout.comment_bottom_bar});
        sViewsWithIds = new SparseIntArray();
        // Plain views take slots 2 to 5, after the include's slot 1.
        sViewsWithIds.put(R.id.comment_recyclerview, 2);
        sViewsWithIds.put(R.id.comment_smartLayout, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_title_line, 5);
    }

    private long mDirtyFlags = -1L;

    public CommentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CommentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other bindings in this package, one local field slot is requested. Slot 1 is
        // cast to the nested binding type, not to a View.
        super(bindingComponent, root, 1
                , (cn.com.elrotor.mobile.common.databinding.CommentBottomBarBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[5]
        );
        root.setTag(null);
        // Makes this binding the parent of bottomBar, so a rebind requested by the bottom bar runs
        // through this one.
        setContainedBinding(this.bottomBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Invalidating the parent also dirties the include; otherwise the include's pending state
        // would not follow this binding's.
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Clean only when both this binding and the bottom bar are clean.
        return bottomBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding follows the same lifecycle as its parent.
        bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the bottom bar's pending bindings after this binding clears its own flag, so one
        // executeBindings call covers both.
        executeBindingsOn(bottomBar);
    }
}
