/*
 * Concrete binding for fragment_reporter_action, a layout with no variables or expressions, so its
 * only state is whether a rebind is pending. Construction maps one view, clears its tag, records
 * the binding on the root and calls invalidateAll. That sets bit 0x1 and requests a rebind, and
 * executeBindings only resets the flags.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentReporterActionBindingImpl extends FragmentReporterActionBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    includedLayouts = null;
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;
  public FragmentReporterActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One view is mapped: the RecyclerView root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sViewsWithIds));
  }
  private FragmentReporterActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
    this.recyclerView.setTag(null);
    // Stores this binding on the root view so that binding the same view later can find it.
    setRootTag(root);
    // Leaves 0x1 set, so hasPendingBindings is true until the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No views depend on data. Resetting the flags is the whole pass and turns hasPendingBindings
    // false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
