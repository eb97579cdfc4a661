/*
 * Binds share_pop_layout and exposes its cancel button and two scroll-disabled recycler views as
 * fields. Every inflate overload ends in inflateInternal with R.layout.share_pop_layout, using the
 * default binding component unless one is passed. bind attaches to a view already inflated from
 * that layout. The concrete subclass supplies the views.
 */
package com.elrotor.xhn.social_sdk_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.views.ScrollDisabledRecyclerView;

import com.elrotor.xhn.social_sdk_library.R;

public abstract class SharePopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ScrollDisabledRecyclerView recyclerView;

  @NonNull
  public final ScrollDisabledRecyclerView secRecyclerView;

  /**
   * The three views are handed over once by the subclass and kept in final fields marked non-null.
   */
  protected SharePopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, ScrollDisabledRecyclerView recyclerView,
      ScrollDisabledRecyclerView secRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.recyclerView = recyclerView;
    this.secRecyclerView = secRecyclerView;
  }

  @NonNull
  public static SharePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the resulting view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SharePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SharePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflate paths end here. When attachToParent is true, the inflated root is added to
    // parent.
    return ViewDataBinding.<SharePopLayoutBinding>inflateInternal(inflater, R.layout.share_pop_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SharePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SharePopLayoutBinding>inflateInternal(inflater, R.layout.share_pop_layout, null, false, component);
  }

  /**
   * Uses the default binding component.
   */
  public static SharePopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SharePopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from share_pop_layout.
    return (SharePopLayoutBinding)bind(component, view, R.layout.share_pop_layout);
  }
}
