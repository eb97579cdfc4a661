/*
 * Gives typed access to the three views of the action_bar_image_logo layout, either by binding a
 * view tree that already exists or by inflating the layout anew. Every factory method ends in the
 * data binding library's bind or inflateInternal with this layout's resource id. The shorter
 * overloads fill in the default binding component, and plain inflation also supplies a null
 * parent.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

public abstract class ActionBarImageLogoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headNameImg;

  @NonNull
  public final ImageView topTitleImg;

  @NonNull
  public final LinearLayout topTitleLayout;

  /**
   * The view parameters are stored by position, not by name: the first ImageView becomes
   * headNameImg, the second topTitleImg, and the LinearLayout topTitleLayout, so a subclass
   * passing them in another order would swap the fields.
   */
  protected ActionBarImageLogoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView newsHeadNameImg, ImageView newsTopTitleImg,
      LinearLayout newsTopTitleVf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headNameImg = newsHeadNameImg;
    this.topTitleImg = newsTopTitleImg;
    this.topTitleLayout = newsTopTitleVf;
  }

  public static ActionBarImageLogoBinding bindView(@NonNull final View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionBarImageLogoBinding bindViewWithComponent(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the library hands back the binding made for action_bar_image_logo, so the
    // view passed in is expected to be the root of that layout.
    return (ActionBarImageLogoBinding)bind(component, view, R.layout.action_bar_image_logo);
  }

  @NonNull
  public static ActionBarImageLogoBinding inflateView(@NonNull final LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionBarImageLogoBinding inflateViewWithRoot(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionBarImageLogoBinding inflateViewWithRootAndComponent(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    return (ActionBarImageLogoBinding)inflateInternal(inflater, R.layout.action_bar_image_logo, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActionBarImageLogoBinding inflateViewWithComponent(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and the layout_
    // attributes on its root element are not applied until it is added to a parent.
    return (ActionBarImageLogoBinding)inflateInternal(inflater, R.layout.action_bar_image_logo, null, false, component);
  }
}
