/*
 * Concrete binding for fragment_xhn_personal_center that only locates views and has no expressions
 * to evaluate. The public constructor has mapBindings fill a 20-slot array, with slot 0 for the
 * root and slots 1 to 19 for the views listed in sViewsWithIds. The private constructor casts each
 * slot and hands it to the superclass. A single dirty-flag word tracks whether a rebind is
 * pending: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each
 * under the instance lock.
 */
package cn.com.elrotor.loginutil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.loginutil.R;

public class FragmentXhnPersonalCenterBindingImpl extends FragmentXhnPersonalCenterBinding {

  /**
   * Null because the layout pulls in no included layouts with bindings of their own.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. For example, R.id.card_test_view maps to
   * 9, so bindings[9] becomes cardTestView.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.top_layout, 1);
    sViewsWithIds.put(R.id.center_head_img, 2);
    sViewsWithIds.put(R.id.pc_username, 3);
    sViewsWithIds.put(R.id.jifen_layout, 4);
    sViewsWithIds.put(R.id.jifen_tv, 5);
    sViewsWithIds.put(R.id.login_tishi_tv, 6);
    sViewsWithIds.put(R.id.im_jifenrenwu, 7);
    sViewsWithIds.put(R.id.sign_vf, 8);
    sViewsWithIds.put(R.id.card_test_view, 9);
    sViewsWithIds.put(R.id.pc_read_history, 10);
    sViewsWithIds.put(R.id.pc_my_message, 11);
    sViewsWithIds.put(R.id.pc_my_message_ll, 12);
    sViewsWithIds.put(R.id.message_num, 13);
    sViewsWithIds.put(R.id.message_red_dot, 14);
    sViewsWithIds.put(R.id.my_collection_layout, 15);
    sViewsWithIds.put(R.id.pc_comment_layout, 16);
    sViewsWithIds.put(R.id.view_shadow, 17);
    sViewsWithIds.put(R.id.function_recyclerview, 18);
    sViewsWithIds.put(R.id.service_recyclerview, 19);
  }

  public FragmentXhnPersonalCenterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private FragmentXhnPersonalCenterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the superclass constructor's parameters, not slot order. Slot 0, the
    // root view, is passed as rootLayout.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (cn.com.elrotor.mobile.common.views.ScrollDisabledRecyclerView) bindings[18]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        , (cn.com.elrotor.mobile.common.views.ScrollDisabledRecyclerView) bindings[19]
        , (android.widget.ViewFlipper) bindings[8]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.view.View) bindings[17]
        );
    // Clears the root's tag after mapping, then stores this binding as the root tag so later
    // lookups on the root find this instance.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // After construction the flags are 0x1, so hasPendingBindings reports true until the requested
    // rebind runs executeBindings.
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

  /**
   * No variables are declared. Nothing is stored, and the result is true whatever variableId is.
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

  @Override
  protected void executeBindings() {
    // With nothing to bind, a rebind only resets the flags to 0, which makes hasPendingBindings
    // return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
