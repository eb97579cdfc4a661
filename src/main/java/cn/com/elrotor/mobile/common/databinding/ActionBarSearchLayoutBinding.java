/*
 * Binds the action_bar_search_layout layout, which holds a search icon, a search text, a
 * MarqueeView and another LinearLayout inside a root LinearLayout. bindView attaches to an
 * existing tree and the inflate methods build one. Each path reaches the library's bind or
 * inflateInternal with R.layout.action_bar_search_layout, and the short overloads supply
 * DataBindingUtil's default component.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.views.marqueeview.MarqueeView;

public abstract class ActionBarSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final LinearLayout right1Layout;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final LinearLayout textSearchLayout;

  @NonNull
  public final TextView searchText;

  /**
   * The parameter names differ from the fields they fill, so the mapping is by position: the first
   * goes to marqueeView, the second to right1Layout, the third to searchImg, the fourth to
   * textSearchLayout and the fifth to searchText.
   */
  protected ActionBarSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MarqueeView margeeView, LinearLayout right1, ImageView searchIm, LinearLayout textSearchLayout,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marqueeView = margeeView;
    this.right1Layout = right1;
    this.searchImg = searchIm;
    this.textSearchLayout = textSearchLayout;
    this.searchText = tvSearch;
  }

  public static ActionBarSearchLayoutBinding bindView(@NonNull final View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionBarSearchLayoutBinding bindViewWithComponent(@NonNull final View view,
      @Nullable final Object component) {
    return (ActionBarSearchLayoutBinding)bind(component, view, R.layout.action_bar_search_layout);
  }

  @NonNull
  public static ActionBarSearchLayoutBinding inflateView(@NonNull final LayoutInflater inflater) {
    // Ends in inflation with no parent, so the root LinearLayout's XML layout parameters are
    // ignored until it is added somewhere.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionBarSearchLayoutBinding inflateViewWithRoot(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionBarSearchLayoutBinding inflateViewWithRootAndComponent(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    // With attachToRoot true, the inflated LinearLayout is added to root; with false, root is used
    // only to resolve its layout parameters.
    return (ActionBarSearchLayoutBinding)inflateInternal(inflater, R.layout.action_bar_search_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActionBarSearchLayoutBinding inflateViewWithComponent(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    return (ActionBarSearchLayoutBinding)inflateInternal(inflater, R.layout.action_bar_search_layout, null, false, component);
  }
}
