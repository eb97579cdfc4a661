/*
 * Exposes five views of the action_bar_publish layout: a ViewFlipper, two ImageViews, a TextView
 * and the RelativeLayout that holds them. As with the other action bar bindings, bindView attaches
 * to an existing tree and the inflate methods create one, all routing through the library with
 * R.layout.action_bar_publish. ActionBarPublishBindingImpl supplies the concrete subclass that
 * fills the fields.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

public abstract class ActionBarPublishBinding extends ViewDataBinding {
  @NonNull
  public final ViewFlipper btnPublish;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final ImageView ivPublishClose;

  @NonNull
  public final TextView messageRedDot;

  @NonNull
  public final RelativeLayout publishLayout;

  /**
   * The order of the five view parameters fixes which field each one fills, and
   * ActionBarPublishBindingImpl passes the root RelativeLayout last even though it sits in
   * bindings[0].
   */
  protected ActionBarPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewFlipper btnPublish, ImageView ivPublish, ImageView ivPublishClose, TextView messageRedDot,
      RelativeLayout publishLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPublish = btnPublish;
    this.ivPublish = ivPublish;
    this.ivPublishClose = ivPublishClose;
    this.messageRedDot = messageRedDot;
    this.publishLayout = publishLayout;
  }

  public static ActionBarPublishBinding bindView(@NonNull final View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionBarPublishBinding bindViewWithComponent(@NonNull final View view,
      @Nullable final Object component) {
    return (ActionBarPublishBinding)bind(component, view, R.layout.action_bar_publish);
  }

  @NonNull
  public static ActionBarPublishBinding inflateView(@NonNull final LayoutInflater inflater) {
    // Chains through inflateViewWithComponent, so the inflated root comes back without a parent.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionBarPublishBinding inflateViewWithRoot(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Only the component is defaulted here; the caller's parent and attach choice reach
    // inflateInternal unchanged.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionBarPublishBinding inflateViewWithRootAndComponent(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    return (ActionBarPublishBinding)inflateInternal(inflater, R.layout.action_bar_publish, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActionBarPublishBinding inflateViewWithComponent(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates without a parent, so the root RelativeLayout is returned unattached and its XML
    // layout parameters are not applied.
    return (ActionBarPublishBinding)inflateInternal(inflater, R.layout.action_bar_publish, null, false, component);
  }
}
