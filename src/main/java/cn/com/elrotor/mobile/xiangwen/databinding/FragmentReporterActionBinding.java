/*
 * Exposes the single RecyclerView of the fragment_reporter_action layout and offers static
 * factories that inflate it or bind an existing view. Each overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_reporter_action, filling in the default component
 * when none is passed. No binding variable is declared, so recyclerView is all the class offers
 * callers.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xiangwen.R;

public abstract class FragmentReporterActionBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor. The subclass supplies it from bindings index 0,
   * the layout's root.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentReporterActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentReporterActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReporterActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReporterActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReporterActionBinding>inflateInternal(inflater, R.layout.fragment_reporter_action, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentReporterActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentReporterActionBinding>inflateInternal(inflater, R.layout.fragment_reporter_action, null, false, component);
  }

  public static FragmentReporterActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReporterActionBinding bind(@NonNull View view, @Nullable Object component) {
    // bind uses the layout id to pick the binding class, so the view must come from
    // fragment_reporter_action for this cast to succeed.
    return (FragmentReporterActionBinding)bind(component, view, R.layout.fragment_reporter_action);
  }
}
