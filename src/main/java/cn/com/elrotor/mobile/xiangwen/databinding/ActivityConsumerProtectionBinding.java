/*
 * Gives typed access to the views of activity_consumer_protection: a top bar with back and
 * complaint controls, a DslTabLayout and a ViewPager. Static factories either inflate the layout
 * or bind a view already inflated from it. Each one reaches the base class's bind or
 * inflateInternal with the same layout id and casts the result to this type. The variants without
 * a component look up DataBindingUtil's default component and forward to the deprecated variants
 * that accept one.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.xiangwen.R;

import com.angcyo.tablayout.DslTabLayout;

public abstract class ActivityConsumerProtectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  /**
   * Declared as View rather than a concrete widget, so only View methods such as
   * setOnClickListener are available on it.
   */
  @NonNull
  public final View complaintButton;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final FontTextView titleView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the views that the binding object located, in the order the subclass passes them; a
   * swapped argument would put a view in the wrong field.
   */
  protected ActivityConsumerProtectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, View complaintButton,
      LinearLayout rootLayout, DslTabLayout tabLayout, LinearLayout topBar,
      FontTextView titleView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.complaintButton = complaintButton;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  /**
   * The view must have been inflated from activity_consumer_protection, since the value from bind
   * is cast to this type.
   */
  public static ActivityConsumerProtectionBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConsumerProtectionBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityConsumerProtectionBinding)bind(component, view, R.layout.activity_consumer_protection);
  }

  @NonNull
  public static ActivityConsumerProtectionBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConsumerProtectionBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller receives a standalone root
    // view, for example for setContentView.
    return (ActivityConsumerProtectionBinding)inflateInternal(inflater, R.layout.activity_consumer_protection, null, false, component);
  }

  @NonNull
  public static ActivityConsumerProtectionBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, its layout params shape the inflated view; attachToRoot true also adds
    // the view to root.
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConsumerProtectionBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityConsumerProtectionBinding)inflateInternal(inflater, R.layout.activity_consumer_protection, root, attachToRoot, component);
  }
}
