/*
 * Typed handle on the fragment_witness_home layout: it holds ten parts of that layout as public
 * final fields and offers static factories that either inflate the layout or wrap a view already
 * inflated from it. One of those fields is the nested ItemChannelTablayoutBinding of an included
 * layout; the rest are views. Each factory overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and hands off to its deprecated sibling, which calls into
 * ViewDataBinding with this layout id. The concrete subclass supplies the views through the
 * protected constructor.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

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
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.tips.TipsContainer;
import cn.com.elrotor.mobile.common.databinding.ItemChannelTablayoutBinding;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.witness.home.views.NestedScrollLayout;
import cn.com.elrotor.mobile.xhnmedia.witness.views.submitview.SubmitView;

public abstract class FragmentWitnessHomeBinding extends ViewDataBinding {
  /**
   * This field is a binding object for the included layout rather than a view, so callers reach
   * that layout's views through this binding's own fields.
   */
  @NonNull
  public final ItemChannelTablayoutBinding itemChannelTablayout;

  @NonNull
  public final LinearLayout orderId;

  @NonNull
  public final ImageView personalCenter;

  @NonNull
  public final NestedScrollLayout scrollView;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final LinearLayout searchBarLayout;

  @NonNull
  public final SubmitView submitView;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TipsContainer tipsContainer;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only subclasses call this, passing views already resolved from the inflated hierarchy.
   * _localFieldCount tells ViewDataBinding how many observed fields, such as nested bindings, the
   * subclass tracks.
   */
  protected FragmentWitnessHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TipsContainer tipsContainer, ViewPager viewPager, LinearLayout orderId,
      ImageView personalCenter, NestedScrollLayout scrollView, LinearLayout searchBar,
      LinearLayout searchBarLayout, SubmitView submitView,
      ItemChannelTablayoutBinding itemChannelTablayout, TextView textId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipsContainer = tipsContainer;
    this.viewPager = viewPager;
    this.orderId = orderId;
    this.personalCenter = personalCenter;
    this.scrollView = scrollView;
    this.searchBar = searchBar;
    this.searchBarLayout = searchBarLayout;
    this.submitView = submitView;
    this.itemChannelTablayout = itemChannelTablayout;
    this.textId = textId;
  }

  @NonNull
  public static FragmentWitnessHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWitnessHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root has no parent and gets no
    // layout params from one; the caller must add it to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_witness_home, null, false, component);
  }

  @NonNull
  public static FragmentWitnessHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWitnessHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params, and with attachToRoot true the inflater also
    // adds the inflated view to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_witness_home, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from fragment_witness_home, such as an existing fragment root,
   * instead of inflating a new hierarchy.
   */
  public static FragmentWitnessHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWitnessHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWitnessHomeBinding)bind(component, view, R.layout.fragment_witness_home);
  }
}
