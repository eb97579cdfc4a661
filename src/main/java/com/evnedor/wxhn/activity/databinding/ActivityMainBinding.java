/*
 * Gives typed access to the views of the activity_main layout. Each public final field holds one
 * view from that layout and is set once by the protected constructor. The static inflateView
 * overloads inflate the layout, and the bindView overloads wrap a view already inflated from it.
 * The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads that take one.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.wxhn.widget.bottombar.BottomBarLayout;

import com.evnedor.wxhn.activity.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View dividerView;

  /**
   * Wraps a ViewStub from the layout; the stub's content exists only after it is inflated through
   * this proxy.
   */
  @NonNull
  public final ViewStubProxy stubProxy;

  @NonNull
  public final BottomBarLayout bottomBar;

  @NonNull
  public final ImageView tabIconFirst;

  @NonNull
  public final ImageView tabIconSecond;

  @NonNull
  public final LinearLayout tabLayoutFirst;

  @NonNull
  public final LinearLayout tabLayoutSecond;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final FontTextView titleText;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer, FrameLayout fragmentContainer, View dividerView,
      ViewStubProxy stubProxy, BottomBarLayout bottomBar, ImageView tabIconFirst,
      ImageView tabIconSecond, LinearLayout tabLayoutFirst, LinearLayout tabLayoutSecond,
      FrameLayout tabContainer, FontTextView titleText) {
    // The binding component, root view and local field count go to ViewDataBinding; the view
    // arguments are stored exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.fragmentContainer = fragmentContainer;
    this.dividerView = dividerView;
    this.stubProxy = stubProxy;
    this.bottomBar = bottomBar;
    this.tabIconFirst = tabIconFirst;
    this.tabIconSecond = tabIconSecond;
    this.tabLayoutFirst = tabLayoutFirst;
    this.tabLayoutSecond = tabLayoutSecond;
    this.tabContainer = tabContainer;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityMainBinding inflateView(@NonNull LayoutInflater layoutInflater) {
    return inflateView(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflateView(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_main, null, false,
      component);
  }

  @NonNull
  public static ActivityMainBinding inflateView(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    return inflateView(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflateView(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to viewGroup; a null viewGroup leaves the
    // root detached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(layoutInflater, R.layout.activity_main, viewGroup, attachToParent, component);
  }

  public static ActivityMainBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bindView(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to ViewDataBinding.bind and casts the result, so the view should be
    // a root inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
