/*
 * Typed binding for the action_bar_city_select layout. It exposes a city-name FontTextView, the
 * city selection LinearLayout, two AppCompatImageViews and a label TextView as final fields. The
 * root view is not exposed here. The bind and inflate entry points pass
 * R.layout.action_bar_city_select to ViewDataBinding. The overloads without a component use
 * DataBindingUtil's default component, and the overloads that take a component are deprecated.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.common.R;

public abstract class ActionBarCitySelectBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView cityName;

  @NonNull
  public final LinearLayout citySelectionLayout;

  @NonNull
  public final AppCompatImageView localArrow;

  @NonNull
  public final AppCompatImageView locationIndicator;

  @NonNull
  public final TextView xianjiLabel;

  /**
   * Parameter names match the view ids except xianjiRongmeiti, which is stored as xianjiLabel.
   */
  protected ActionBarCitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView cityName, LinearLayout citySelectionLayout, AppCompatImageView localArrow,
      AppCompatImageView locationIndicator, TextView xianjiRongmeiti) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityName = cityName;
    this.citySelectionLayout = citySelectionLayout;
    this.localArrow = localArrow;
    this.locationIndicator = locationIndicator;
    this.xianjiLabel = xianjiRongmeiti;
  }

  public static ActionBarCitySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionBarCitySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view must belong to; the cast depends
    // on that match.
    return (ActionBarCitySelectBinding)bind(component, view, R.layout.action_bar_city_select);
  }

  @NonNull
  public static ActionBarCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionBarCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionBarCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only uses its layout
    // parameters.
    return (ActionBarCitySelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.action_bar_city_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActionBarCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return (ActionBarCitySelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.action_bar_city_select, null, false, component);
  }
}
