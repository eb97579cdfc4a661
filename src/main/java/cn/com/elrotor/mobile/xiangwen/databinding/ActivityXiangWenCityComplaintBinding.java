/*
 * Holds typed references to the views of the city complaint screen and offers static factories
 * that either inflate R.layout.activity_xiang_wen_city_complaint or wrap a view already inflated
 * from it. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * every bind overload ends in the inherited bind helper. When the caller gives no component,
 * DataBindingUtil's default component is used. A concrete subclass resolves the views and passes
 * them to the protected constructor, which keeps them in final public fields so callers reach
 * widgets without findViewById.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.xiangwen.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityXiangWenCityComplaintBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final View btnComplaint;

  @NonNull
  public final FontTextView commonCenter;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Parameter order is the contract with the subclass: the two LinearLayouts share a type, so
   * swapping contentLayout and topBar would still compile but wire the wrong views.
   */
  protected ActivityXiangWenCityComplaintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, View btnComplaint, FontTextView commonCenter,
      RecyclerView recyclerview, LinearLayout contentLayout, SmartRefreshLayout smartRefreshLayout,
      LinearLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnComplaint = btnComplaint;
    this.commonCenter = commonCenter;
    this.recyclerview = recyclerview;
    this.contentLayout = contentLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityXiangWenCityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, so the view is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityXiangWenCityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXiangWenCityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root, and root only supplies
    // layout parameters; with true it is added and root is the parent.
    return ViewDataBinding.<ActivityXiangWenCityComplaintBinding>inflateInternal(inflater, R.layout.activity_xiang_wen_city_complaint, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityXiangWenCityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root without parent layout
    // parameters until it is attached somewhere.
    return ViewDataBinding.<ActivityXiangWenCityComplaintBinding>inflateInternal(inflater, R.layout.activity_xiang_wen_city_complaint, null, false, component);
  }

  public static ActivityXiangWenCityComplaintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXiangWenCityComplaintBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the shared bind helper which binding the view belongs to, and the result
    // is cast to this type.
    return (ActivityXiangWenCityComplaintBinding)bind(component, view, R.layout.activity_xiang_wen_city_complaint);
  }
}
