/*
 * Typed binding for the action_bar_avatar layout. It exposes the root RelativeLayout, a red-dot
 * TextView and two login ImageViews as final fields. Every static bind and inflate entry point
 * passes R.layout.action_bar_avatar to ViewDataBinding. The overloads without a component fill in
 * DataBindingUtil's default component, and the overloads that take a component are deprecated. A
 * concrete subclass finds the views and passes them to the protected constructor.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

public abstract class ActionBarAvatarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBarAvatar;

  @NonNull
  public final TextView messageRedDot;

  @NonNull
  public final ImageView newsHeadLoginIcon;

  @NonNull
  public final ImageView newsHeadLoginText;

  /**
   * Parameter names follow the layout's view ids while the fields are named differently:
   * actionBarAvatarId becomes actionBarAvatar, newsHeadLoginR becomes newsHeadLoginIcon and
   * newsHeadLoginWord becomes newsHeadLoginText.
   */
  protected ActionBarAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBarAvatarId, TextView messageRedDot, ImageView newsHeadLoginR,
      ImageView newsHeadLoginWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarAvatar = actionBarAvatarId;
    this.messageRedDot = messageRedDot;
    this.newsHeadLoginIcon = newsHeadLoginR;
    this.newsHeadLoginText = newsHeadLoginWord;
  }

  public static ActionBarAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionBarAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view should belong to; the cast relies
    // on the result being the binding for action_bar_avatar.
    return (ActionBarAvatarBinding)bind(component, view, R.layout.action_bar_avatar);
  }

  @NonNull
  public static ActionBarAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionBarAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so callers of this form do
    // not pick a component themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionBarAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActionBarAvatarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.action_bar_avatar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActionBarAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // parent itself.
    return (ActionBarAvatarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.action_bar_avatar, null, false, component);
  }
}
