/*
 * Abstract data-binding class for the activity_live_notice layout, exposing its RecyclerView,
 * LinearLayout and SmartRefreshLayout as final fields assigned once in the constructor. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads wrap an already inflated view via ViewDataBinding.bind. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). ActivityLiveNoticeBindingImpl supplies the
 * actual views from its mapped bindings.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xhnmedia.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityLiveNoticeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * ActivityLiveNoticeBindingImpl passes 0.
   */
  protected ActivityLiveNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LinearLayout linearLayout, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.linearLayout = linearLayout;
    this.smartLayout = smartLayout;
  }

  @NonNull
  public static ActivityLiveNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLiveNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_notice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLiveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLiveNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_notice, null, false, component);
  }

  /**
   * The view must come from activity_live_notice; the layout id tells ViewDataBinding which
   * binding to create.
   */
  public static ActivityLiveNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiveNoticeBinding)ViewDataBinding.bind(component, view, R.layout.activity_live_notice);
  }
}
