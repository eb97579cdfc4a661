/*
 * Wraps the action_bar_smartlayout layout and exposes its MySmartTabLayout as smartTabLayout.
 * Existing views are wrapped through bindView and new ones come from the inflate methods. Every
 * path hands R.layout.action_bar_smartlayout to the library, and the short overloads pass
 * DataBindingUtil's default component.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout;

public abstract class ActionBarSmartlayoutBinding extends ViewDataBinding {
  @NonNull
  public final MySmartTabLayout smartTabLayout;

  /**
   * The tab layout argument becomes smartTabLayout even though the parameter name does not match
   * the field.
   */
  protected ActionBarSmartlayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MySmartTabLayout mSmartTabLayoutCloud) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartTabLayout = mSmartTabLayoutCloud;
  }

  public static ActionBarSmartlayoutBinding bindView(@NonNull final View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionBarSmartlayoutBinding bindViewWithComponent(@NonNull final View view,
      @Nullable final Object component) {
    return (ActionBarSmartlayoutBinding)bind(component, view, R.layout.action_bar_smartlayout);
  }

  @NonNull
  public static ActionBarSmartlayoutBinding inflateView(@NonNull final LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionBarSmartlayoutBinding inflateViewWithRoot(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only defaults the component.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionBarSmartlayoutBinding inflateViewWithRootAndComponent(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    // When attachToRoot is true, the tab layout is added to root during inflation; when false,
    // root only supplies its layout parameters.
    return (ActionBarSmartlayoutBinding)inflateInternal(inflater, R.layout.action_bar_smartlayout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActionBarSmartlayoutBinding inflateViewWithComponent(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // Inflates detached with no parent, so the tab layout's root XML layout attributes are not
    // applied.
    return (ActionBarSmartlayoutBinding)inflateInternal(inflater, R.layout.action_bar_smartlayout, null, false, component);
  }
}
