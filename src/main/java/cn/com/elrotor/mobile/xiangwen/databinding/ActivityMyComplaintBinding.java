/*
 * Exposes the views of activity_my_complaint, a top bar with a back button and title above a
 * SmartRefreshLayout wrapping a RecyclerView, as typed final fields. Unlike the complaint-brief
 * binding, it has no complaint button field. Static factories inflate the layout or bind an
 * existing view, and every path calls the base class's bind or inflateInternal with this layout
 * id. The no-component variants supply DataBindingUtil's default component to the deprecated
 * variants.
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

public abstract class ActivityMyComplaintBinding extends ViewDataBinding {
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
   * Keeps the views handed over by the subclass as given. The local field count is forwarded to
   * the base class for observable-field tracking.
   */
  protected ActivityMyComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, RecyclerView recyclerView, LinearLayout rootLayout,
      SmartRefreshLayout smartRefreshLayout, LinearLayout topBar, FontTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topBar = topBar;
    this.titleView = titleView;
  }

  /**
   * Only for a view inflated from activity_my_complaint; the value from bind is cast to this type.
   */
  public static ActivityMyComplaintBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyComplaintBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMyComplaintBinding)bind(component, view, R.layout.activity_my_complaint);
  }

  @NonNull
  public static ActivityMyComplaintBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyComplaintBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent and without attaching, the caller gets back a detached root that it must
    // place itself.
    return (ActivityMyComplaintBinding)inflateInternal(inflater, R.layout.activity_my_complaint, null, false, component);
  }

  @NonNull
  public static ActivityMyComplaintBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the layout params for the new view; attachToRoot true also makes it a child of
    // root.
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyComplaintBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityMyComplaintBinding)inflateInternal(inflater, R.layout.activity_my_complaint, root, attachToRoot, component);
  }
}
