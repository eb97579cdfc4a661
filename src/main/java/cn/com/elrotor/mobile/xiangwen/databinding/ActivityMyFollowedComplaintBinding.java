/*
 * Gives typed access to the views of activity_my_followed_complaint: a back button and title in a
 * top bar, and a RecyclerView inside a SmartRefreshLayout. The field set matches the my-complaint
 * binding, but every factory here uses the activity_my_followed_complaint layout id. Static
 * factories inflate that layout or bind an existing view through the base class's bind or
 * inflateInternal, and cast the result to this type. The no-component variants forward
 * DataBindingUtil's default component to the deprecated ones.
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

public abstract class ActivityMyFollowedComplaintBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final FontTextView titleView;

  /**
   * Receives views already located by the binding object and keeps them unchanged. The local field
   * count goes to the base class.
   */
  protected ActivityMyFollowedComplaintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, RecyclerView recyclerView,
      LinearLayout rootLayout, SmartRefreshLayout smartRefreshLayout, LinearLayout topBar,
      FontTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topBar = topBar;
    this.titleView = titleView;
  }

  /**
   * Expects a view inflated from activity_my_followed_complaint, because the value from bind is
   * cast to this type.
   */
  public static ActivityMyFollowedComplaintBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyFollowedComplaintBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMyFollowedComplaintBinding)bind(component, view, R.layout.activity_my_followed_complaint);
  }

  @NonNull
  public static ActivityMyFollowedComplaintBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyFollowedComplaintBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach: the returned root is not in any hierarchy and carries no parent
    // layout params.
    return (ActivityMyFollowedComplaintBinding)inflateInternal(inflater, R.layout.activity_my_followed_complaint, null, false, component);
  }

  @NonNull
  public static ActivityMyFollowedComplaintBinding inflateViewAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses root for layout params; when attachToRoot is true, the inflated view is also added to
    // root.
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyFollowedComplaintBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityMyFollowedComplaintBinding)inflateInternal(inflater, R.layout.activity_my_followed_complaint, root, attachToRoot, component);
  }
}
