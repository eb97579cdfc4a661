/*
 * Binds the action_bar_search layout and exposes its one ImageView as headSearchImg. Callers
 * either wrap an already inflated view with bindView or create the layout with one of the inflate
 * methods. The deprecated overloads take an explicit binding component and are the ones that call
 * the library.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

public abstract class ActionBarSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headSearchImg;

  /**
   * The single ImageView argument becomes headSearchImg; in ActionBarSearchBindingImpl that view
   * is the layout's root.
   */
  protected ActionBarSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView newsHeadSearchL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headSearchImg = newsHeadSearchL;
  }

  public static ActionBarSearchBinding bindView(@NonNull final View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionBarSearchBinding bindViewWithComponent(@NonNull final View view,
      @Nullable final Object component) {
    return (ActionBarSearchBinding)bind(component, view, R.layout.action_bar_search);
  }

  @NonNull
  public static ActionBarSearchBinding inflateView(@NonNull final LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionBarSearchBinding inflateViewWithRoot(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Only the component is defaulted; with attachToRoot true, the image is added to root during
    // inflation.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionBarSearchBinding inflateViewWithRootAndComponent(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    return (ActionBarSearchBinding)inflateInternal(inflater, R.layout.action_bar_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActionBarSearchBinding inflateViewWithComponent(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // Passes a null parent, so the image comes back detached.
    return (ActionBarSearchBinding)inflateInternal(inflater, R.layout.action_bar_search, null, false, component);
  }
}
