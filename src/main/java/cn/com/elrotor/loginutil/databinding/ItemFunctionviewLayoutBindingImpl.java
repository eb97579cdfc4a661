/*
 * Concrete binding for item_functionview_layout. mapBindings fills five slots: the FrameLayout
 * root in slot 0, which this class keeps privately, and the four views with ids in slots 1 to 4,
 * which go to the superclass. The FunctionModel variable arrives through setVariable or
 * setFunctionModel. The dirty flag records whether a rebind is pending.
 */
package cn.com.elrotor.loginutil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.loginutil.BR;
import cn.com.elrotor.loginutil.R;

public class ItemFunctionviewLayoutBindingImpl extends ItemFunctionviewLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids map to slots 1 to 4. For example, R.id.desc_tv is slot 3 and becomes the superclass's
    // first view argument, descTv.
    sViewsWithIds.put(R.id.func_im, 1);
    sViewsWithIds.put(R.id.name_tv, 2);
    sViewsWithIds.put(R.id.desc_tv, 3);
    sViewsWithIds.put(R.id.sub_image, 4);
  }
  @NonNull
  private final FrameLayout rootLayout;

  public ItemFunctionviewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemFunctionviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses bit 0x2 rather than 0x1; any nonzero value counts as pending for
        // hasPendingBindings.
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
    // Only the functionModel id is accepted. Any other id returns false, so callers can tell the
    // variable was not set.
    if (BR.functionModel == variableId) {
      setFunctionModel((cn.com.elrotor.loginutil.activity.xhn.views.models.FunctionModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFunctionModel(@Nullable cn.com.elrotor.loginutil.activity.xhn.views.models.FunctionModel FunctionModel) {
    // Only stores the reference; no flag is set and no rebind is requested here.
    this.mFunctionModel = FunctionModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view is read from the model here; a rebind just resets the flags to 0.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
