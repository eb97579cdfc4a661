/*
 * Wraps the action_bar_newspaper layout, whose single exposed view is paperImg, and offers static
 * factories that either attach to an already inflated view or inflate the layout. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() down to the deprecated variants,
 * which do the actual work through bind or inflateInternal.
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

public abstract class ActionBarNewspaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView paperImg;

  /**
   * The base class receives the component, root and local field count first, then the one
   * ImageView argument is kept as paperImg.
   */
  protected ActionBarNewspaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView newsPaperR) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paperImg = newsPaperR;
  }

  /**
   * The lookup is keyed by R.layout.action_bar_newspaper, so the view should be the root of an
   * inflated action_bar_newspaper layout.
   */
  public static ActionBarNewspaperBinding bindView(@NonNull final View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionBarNewspaperBinding bindViewWithComponent(@NonNull final View view,
      @Nullable final Object component) {
    return (ActionBarNewspaperBinding)bind(component, view, R.layout.action_bar_newspaper);
  }

  @NonNull
  public static ActionBarNewspaperBinding inflateView(@NonNull final LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionBarNewspaperBinding inflateViewWithRoot(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies the layout parameters and
    // the view stays unattached; with true, the view is also added to root.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionBarNewspaperBinding inflateViewWithRootAndComponent(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    return (ActionBarNewspaperBinding)inflateInternal(inflater, R.layout.action_bar_newspaper, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActionBarNewspaperBinding inflateViewWithComponent(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    return (ActionBarNewspaperBinding)inflateInternal(inflater, R.layout.action_bar_newspaper, null, false, component);
  }
}
