/*
 * Provides a typed handle, headSettingImg, on the ImageView of the action_bar_setting layout,
 * created either by binding an inflated view or by inflating the layout. The public overloads fill
 * in DataBindingUtil's default component and delegate to deprecated variants that call the library
 * with R.layout.action_bar_setting.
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

public abstract class ActionBarSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headSettingImg;

  /**
   * After the base class stores the component, root and field count, the one ImageView argument is
   * kept as headSettingImg.
   */
  protected ActionBarSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView newsHeadSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headSettingImg = newsHeadSetting;
  }

  public static ActionBarSettingBinding bindView(@NonNull final View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionBarSettingBinding bindViewWithComponent(@NonNull final View view,
      @Nullable final Object component) {
    // The result is cast to this type, so the library has to return the binding created for
    // action_bar_setting.
    return (ActionBarSettingBinding)bind(component, view, R.layout.action_bar_setting);
  }

  @NonNull
  public static ActionBarSettingBinding inflateView(@NonNull final LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionBarSettingBinding inflateViewWithRoot(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Defaults only the component and forwards the caller's parent and attach flag as given.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionBarSettingBinding inflateViewWithRootAndComponent(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    return (ActionBarSettingBinding)inflateInternal(inflater, R.layout.action_bar_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActionBarSettingBinding inflateViewWithComponent(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // With a null parent and attachToRoot false, nothing is attached and the root's layout_
    // attributes are not applied.
    return (ActionBarSettingBinding)inflateInternal(inflater, R.layout.action_bar_setting, null, false, component);
  }
}
