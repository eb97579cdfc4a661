/*
 * Concrete binding for the layout behind XhncloudPersonalCenterFragmentBinding; it only locates
 * views and evaluates no expressions. The public constructor asks mapBindings for a 60-slot array.
 * Slot 0 is the FrameLayout root, kept in a private field, and slots 1 to 59 go in a fixed order
 * to the superclass constructor, each cast to its view type. After construction the root and
 * topLayout have their tags cleared, the binding is stored as the root tag, and invalidateAll sets
 * the dirty flag so one rebind is pending. executeBindings only resets that flag.
 */
package cn.com.elrotor.loginutil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.loginutil.R;

public class XhncloudPersonalCenterFragmentBindingImpl extends XhncloudPersonalCenterFragmentBinding {

  /**
   * Null since no included layouts have bindings of their own.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps 58 view ids to slots 2 to 59. Slot 1 has no entry here, so mapBindings must locate that
   * view by something other than its id, and slot 0 holds the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.center_head_img, 2);
    sViewsWithIds.put(R.id.login_text, 3);
    sViewsWithIds.put(R.id.login_arrow, 4);
    sViewsWithIds.put(R.id.my_jifen_layout, 5);
    sViewsWithIds.put(R.id.my_jifen_tv, 6);
    sViewsWithIds.put(R.id.vf_sign_btn, 7);
    sViewsWithIds.put(R.id.sign_btn, 8);
    sViewsWithIds.put(R.id.signed_btn, 9);
    sViewsWithIds.put(R.id.linearLayout, 10);
    sViewsWithIds.put(R.id.duanshipin_layout, 11);
    sViewsWithIds.put(R.id.shoucang_layout, 12);
    sViewsWithIds.put(R.id.my_comment_layout, 13);
    sViewsWithIds.put(R.id.my_baoliao_layout, 14);
    sViewsWithIds.put(R.id.tuiguangdashi_layout, 15);
    sViewsWithIds.put(R.id.im_tuiguangdashi, 16);
    sViewsWithIds.put(R.id.tv_tuiguangdashi, 17);
    sViewsWithIds.put(R.id.im_tuiguangdashi_arrow, 18);
    sViewsWithIds.put(R.id.tuiguangdashi_underline, 19);
    sViewsWithIds.put(R.id.my_pushlist_layout, 20);
    sViewsWithIds.put(R.id.im_24hor, 21);
    sViewsWithIds.put(R.id.tv_24hor, 22);
    sViewsWithIds.put(R.id.im_24hor_arrow, 23);
    sViewsWithIds.put(R.id.my_pushlist_underline, 24);
    sViewsWithIds.put(R.id.change_info_layout, 25);
    sViewsWithIds.put(R.id.change_info_im, 26);
    sViewsWithIds.put(R.id.tv_change_info, 27);
    sViewsWithIds.put(R.id.im_change_info_arrow, 28);
    sViewsWithIds.put(R.id.change_info_underline, 29);
    sViewsWithIds.put(R.id.wz_comment_layout, 30);
    sViewsWithIds.put(R.id.wz_comment_im, 31);
    sViewsWithIds.put(R.id.tv_wz_comment, 32);
    sViewsWithIds.put(R.id.im_wz_comment_arrow, 33);
    sViewsWithIds.put(R.id.wz_comment_underline, 34);
    sViewsWithIds.put(R.id.jifen_layout, 35);
    sViewsWithIds.put(R.id.jifen_im, 36);
    sViewsWithIds.put(R.id.tv_jifen, 37);
    sViewsWithIds.put(R.id.im_jifen_arrow, 38);
    sViewsWithIds.put(R.id.feedback_layout, 39);
    sViewsWithIds.put(R.id.feedback_im, 40);
    sViewsWithIds.put(R.id.tv_feedback, 41);
    sViewsWithIds.put(R.id.im_feedback_arrow, 42);
    sViewsWithIds.put(R.id.privacy_layout, 43);
    sViewsWithIds.put(R.id.privacy_im, 44);
    sViewsWithIds.put(R.id.tv_privacy, 45);
    sViewsWithIds.put(R.id.im_privacy_arrow, 46);
    sViewsWithIds.put(R.id.user_agreement_layout, 47);
    sViewsWithIds.put(R.id.user_agreement_im, 48);
    sViewsWithIds.put(R.id.tv_user_agreement, 49);
    sViewsWithIds.put(R.id.im_user_agreement_arrow, 50);
    sViewsWithIds.put(R.id.about_newhn, 51);
    sViewsWithIds.put(R.id.about_im, 52);
    sViewsWithIds.put(R.id.tv_about, 53);
    sViewsWithIds.put(R.id.im_about_arrow, 54);
    sViewsWithIds.put(R.id.setting_layout, 55);
    sViewsWithIds.put(R.id.cloud_im, 56);
    sViewsWithIds.put(R.id.tv_cloud, 57);
    sViewsWithIds.put(R.id.im_cloud_arrow, 58);
    sViewsWithIds.put(R.id.bottom_line, 59);
  }
  @NonNull
  private final FrameLayout rootLayout;

  public XhncloudPersonalCenterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 60 slots are needed because the highest slot used is 59. A smaller count would leave no room
    // for the last views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
  }
  private XhncloudPersonalCenterFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Order follows the superclass constructor's parameters, not the slots. The first view
    // argument is slot 52 (R.id.about_im) cast to ImageView, and the second is slot 51
    // (R.id.about_newhn) cast to RelativeLayout. Changing ids, slots or parameters means keeping
    // this list in step with both the map above and the superclass.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[52]
        , (android.widget.RelativeLayout) bindings[51]
        , (android.view.View) bindings[59]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.RelativeLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[29]
        , (android.widget.ImageView) bindings[56]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.ImageView) bindings[40]
        , (android.widget.RelativeLayout) bindings[39]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[54]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.ImageView) bindings[58]
        , (android.widget.ImageView) bindings[42]
        , (android.widget.ImageView) bindings[38]
        , (android.widget.ImageView) bindings[46]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[50]
        , (android.widget.ImageView) bindings[33]
        , (android.widget.ImageView) bindings[36]
        , (android.widget.RelativeLayout) bindings[35]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.ImageView) bindings[44]
        , (android.widget.RelativeLayout) bindings[43]
        , (android.widget.RelativeLayout) bindings[55]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[53]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[57]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[45]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[49]
        , (android.widget.TextView) bindings[32]
        , (android.widget.ImageView) bindings[48]
        , (android.widget.RelativeLayout) bindings[47]
        , (android.widget.ViewFlipper) bindings[7]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.RelativeLayout) bindings[30]
        , (android.widget.LinearLayout) bindings[34]
        );
    // Slot 0 is not passed to the superclass; it is kept here so its tag can be cleared.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // topLayout is a superclass field filled from one of the arguments above; its tag is cleared
    // like the root's.
    this.topLayout.setTag(null);
    // Stores this binding as the root view's tag so a later bind on the same root finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 marks one pending rebind. requestRebind schedules executeBindings rather than
        // running it at once.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared. Nothing is stored, and the result is true whatever variableId is.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the superclass got a count of 0, so no field change
    // ever leads to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no expressions, a rebind just clears the flags. hasPendingBindings then returns false
    // until invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
