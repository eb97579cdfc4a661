/*
 * Exposes typed references to the complaint list screen's views. These are back and complaint
 * buttons, a title, a menu row holding region, city, realm and sort selectors, and a RecyclerView
 * inside a SmartRefreshLayout. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.activity_xiang_wen_complaint_list. The bind
 * overloads pass the same id to the inherited bind helper, using DataBindingUtil's default
 * component when none is given. A subclass resolves the views and hands them to the protected
 * constructor, which keeps them in final public fields.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.common.selectview.city.ComplainCitySelectView;
import cn.com.elrotor.mobile.xiangwen.common.selectview.realm.ComplaintRealmSelectView;
import cn.com.elrotor.mobile.xiangwen.common.selectview.region.ComplaintRegionSelectView;
import cn.com.elrotor.mobile.xiangwen.common.sortview.ComplaintComplaintSortView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityXiangWenComplaintListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed as the project's city selector class, so callers reach that class's own API without
   * casting.
   */
  @NonNull
  public final ComplainCitySelectView btnCity;

  /**
   * Unlike the city complaint binding, btnComplaint here is an ImageView rather than a plain View.
   */
  @NonNull
  public final ImageView btnComplaint;

  @NonNull
  public final ComplaintRealmSelectView btnRealm;

  @NonNull
  public final ComplaintRegionSelectView btnRegion;

  /**
   * The sort control has its own view type, separate from the three select views above.
   */
  @NonNull
  public final ComplaintComplaintSortView btnSort;

  @NonNull
  public final LinearLayout menuLl;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Only a field named rootView: ActivityXiangWenComplaintListBindingImpl maps it to slot 1, while
   * slot 0, a FrameLayout, is the view the binding keeps as its own.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final FontTextView tvTitle;

  /**
   * The subclass must pass views in exactly this order. The three LinearLayout parameters (menuLl,
   * rootView, topBar) share a type, so a mix-up compiles but wires the wrong widgets.
   */
  protected ActivityXiangWenComplaintListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, ComplainCitySelectView btnCity,
      ImageView btnComplaint, ComplaintRealmSelectView btnRealm,
      ComplaintRegionSelectView btnRegion, ComplaintComplaintSortView btnSort, LinearLayout menuLl,
      RecyclerView recyclerview, LinearLayout rootView, SmartRefreshLayout smartRefreshLayout,
      LinearLayout topBar, FontTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCity = btnCity;
    this.btnComplaint = btnComplaint;
    this.btnRealm = btnRealm;
    this.btnRegion = btnRegion;
    this.btnSort = btnSort;
    this.menuLl = menuLl;
    this.recyclerview = recyclerview;
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topBar = topBar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityXiangWenComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityXiangWenComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Identical to the four-argument overload, with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXiangWenComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; with true, the inflated view
    // is added to root.
    return ViewDataBinding.<ActivityXiangWenComplaintListBinding>inflateInternal(inflater, R.layout.activity_xiang_wen_complaint_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityXiangWenComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root has no parent and no parent-derived
    // layout parameters.
    return ViewDataBinding.<ActivityXiangWenComplaintListBinding>inflateInternal(inflater, R.layout.activity_xiang_wen_complaint_list, null, false, component);
  }

  public static ActivityXiangWenComplaintListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXiangWenComplaintListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the shared helper creates the binding for this layout; the result is
    // cast to this type.
    return (ActivityXiangWenComplaintListBinding)bind(component, view, R.layout.activity_xiang_wen_complaint_list);
  }
}
