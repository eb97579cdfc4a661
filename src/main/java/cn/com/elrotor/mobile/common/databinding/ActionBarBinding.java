/*
 * Typed binding for the action_bar layout. It exposes a root FrameLayout named topBar and eight
 * LinearLayout slots as final fields: three on the left, one in the middle, one named rest and
 * three on the right. The bind and inflate entry points pass R.layout.action_bar to
 * ViewDataBinding. The overloads without a component use DataBindingUtil's default component, and
 * the overloads that take a component are deprecated. A concrete subclass passes the found views
 * to the protected constructor.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

public abstract class ActionBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout left1Layout;

  @NonNull
  public final LinearLayout left2Layout;

  @NonNull
  public final LinearLayout left3Layout;

  @NonNull
  public final LinearLayout middleViewLayout;

  @NonNull
  public final LinearLayout restLayout;

  @NonNull
  public final LinearLayout right0Layout;

  @NonNull
  public final LinearLayout right1Layout;

  @NonNull
  public final LinearLayout right2Layout;

  @NonNull
  public final FrameLayout topBar;

  /**
   * Each LinearLayout parameter is stored under its name plus "Layout" (left1 becomes left1Layout,
   * middleView becomes middleViewLayout); topBar keeps its name.
   */
  protected ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout left1, LinearLayout left2, LinearLayout left3, LinearLayout middleView,
      LinearLayout rest, LinearLayout right0, LinearLayout right1, LinearLayout right2,
      FrameLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.left1Layout = left1;
    this.left2Layout = left2;
    this.left3Layout = left3;
    this.middleViewLayout = middleView;
    this.restLayout = rest;
    this.right0Layout = right0;
    this.right1Layout = right1;
    this.right2Layout = right2;
    this.topBar = topBar;
  }

  public static ActionBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id tells ViewDataBinding which layout this view must come from; the cast
    // relies on that match.
    return (ActionBarBinding)bind(component, view, R.layout.action_bar);
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and hands off to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only used for layout parameters unless attachToRoot is true, in which case the
    // inflated view is added to it.
    return (ActionBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.action_bar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return (ActionBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.action_bar, null, false, component);
  }
}
