/*
 * Holds final references to nineteen views of the fragment_xiangwen_home layout, so fragment code
 * can reach them without lookups. Among them are a DslTabLayout, a ViewPager, a SmartRefreshLayout
 * and a VocNestedScrollview. The constructor takes the views in a fixed order and assigns each to
 * the field of the same name, so a subclass must pass them in that order. The static inflate and
 * bind overloads all end in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_xiangwen_home, using the default binding component when none is passed. No
 * binding variable is declared in this class.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.home.views.VocNestedScrollview;

import com.angcyo.tablayout.DslTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentXiangwenHomeBinding extends ViewDataBinding {
  /**
   * Marked NonNull, yet the constructor stores whatever it receives without checking. The layout
   * must therefore contain each of these nineteen views.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * Typed as the app's VocNestedScrollview rather than a plain scroll view, so callers can use its
   * own members without casting.
   */
  @NonNull
  public final VocNestedScrollview nestedScrollView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutMiddle;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutExtra;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  /**
   * Several parameters share a type: eight LinearLayouts, three ImageViews and three TextViews. A
   * swapped argument would still compile and wire the wrong view into a field.
   */
  protected FragmentXiangwenHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageView ivBackground, LinearLayout layoutHeader, ImageView ivLogo,
      ImageView ivBanner, TextView tvCity, TextView tvSearch, DslTabLayout tabLayout,
      VocNestedScrollview nestedScrollView, TextView tvMore, FrameLayout flContainer,
      SmartRefreshLayout refreshLayout, LinearLayout layoutTop, LinearLayout layoutMiddle,
      LinearLayout layoutBottom, LinearLayout layoutExtra, ViewPager viewPager,
      LinearLayout layoutLeft, LinearLayout layoutRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivBackground = ivBackground;
    this.layoutHeader = layoutHeader;
    this.ivLogo = ivLogo;
    this.ivBanner = ivBanner;
    this.tvCity = tvCity;
    this.tvSearch = tvSearch;
    this.tabLayout = tabLayout;
    this.nestedScrollView = nestedScrollView;
    this.tvMore = tvMore;
    this.flContainer = flContainer;
    this.refreshLayout = refreshLayout;
    this.layoutTop = layoutTop;
    this.layoutMiddle = layoutMiddle;
    this.layoutBottom = layoutBottom;
    this.layoutExtra = layoutExtra;
    this.viewPager = viewPager;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
  }

  @NonNull
  public static FragmentXiangwenHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentXiangwenHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters. Both cases return the binding for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXiangwenHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here. component may be null, and the layout id decides which binding
    // class is produced.
    return ViewDataBinding.<FragmentXiangwenHomeBinding>inflateInternal(inflater, R.layout.fragment_xiangwen_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentXiangwenHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentXiangwenHomeBinding>inflateInternal(inflater, R.layout.fragment_xiangwen_home, null, false, component);
  }

  public static FragmentXiangwenHomeBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one. The view must be the root of
    // a fragment_xiangwen_home layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXiangwenHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentXiangwenHomeBinding)bind(component, view, R.layout.fragment_xiangwen_home);
  }
}
