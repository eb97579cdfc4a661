/*
 * Abstract data-binding class for the fragment_video_live layout, giving direct access to its
 * RecyclerView, LinearLayout and SmartRefreshLayout through final fields set in the constructor.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads wrap an already inflated view through ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() is filled in when no component is passed.
 * FragmentVideoLiveBindingImpl supplies the views.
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

public abstract class FragmentVideoLiveBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentVideoLiveBindingImpl passes 0.
   */
  protected FragmentVideoLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LinearLayout linearLayout, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.linearLayout = linearLayout;
    this.smartLayout = smartLayout;
  }

  @NonNull
  public static FragmentVideoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached view, with no parent, via the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentVideoLiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_live, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVideoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentVideoLiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_live, null, false, component);
  }

  /**
   * Only views inflated from fragment_video_live fit; the layout id tells ViewDataBinding which
   * binding to make.
   */
  public static FragmentVideoLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoLiveBinding)ViewDataBinding.bind(component, view, R.layout.fragment_video_live);
  }
}
