/*
 * Exposes the single RecyclerView of the fragment_latest_feedback layout, with static ways to
 * inflate that layout or bind to an existing view of it. Every overload resolves to
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_latest_feedback, using the
 * default binding component when none is given. No binding variable is declared, so callers work
 * with recyclerView directly.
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

public abstract class FragmentLatestFeedbackBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor. The subclass fills it from index 0 of its bindings
   * array, which is the layout's root.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentLatestFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentLatestFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLatestFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLatestFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLatestFeedbackBinding>inflateInternal(inflater, R.layout.fragment_latest_feedback, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLatestFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent until the
    // caller adds it.
    return ViewDataBinding.<FragmentLatestFeedbackBinding>inflateInternal(inflater, R.layout.fragment_latest_feedback, null, false, component);
  }

  public static FragmentLatestFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLatestFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to bind selects which binding class is built, so the view must come
    // from fragment_latest_feedback for the cast to hold.
    return (FragmentLatestFeedbackBinding)bind(component, view, R.layout.fragment_latest_feedback);
  }
}
