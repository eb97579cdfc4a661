/*
 * Declares the data-binding base for the voc_video_view layout, exposing its cover image, player
 * container and prepare view as final fields. Every inflate overload ends in inflateInternal with
 * R.layout.voc_video_view, and bind casts the result of ViewDataBinding's bind for that same
 * layout. The overloads without a component argument fill in DataBindingUtil's default component.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.video.view.BannerPrepareView;

import com.evnedor.wxhn.newslist.R;

public abstract class VocVideoViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final BannerPrepareView prepareView;

  /**
   * The three views arrive already resolved by the generated subclass, which looks them up by id
   * slot before calling this constructor.
   */
  protected VocVideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, FrameLayout playerContainer, BannerPrepareView prepareView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.playerContainer = playerContainer;
    this.prepareView = prepareView;
  }

  @NonNull
  public static VocVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, by way of the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VocVideoViewBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout params come only from the
    // layout itself and no parent is told about it.
    return ViewDataBinding.<VocVideoViewBinding>inflateInternal(inflater, R.layout.voc_video_view, null, false, component);
  }

  @NonNull
  public static VocVideoViewBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VocVideoViewBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup viewGroup, boolean attachToRoot,
                                            @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to viewGroup, and the returned binding
    // still wraps that root.
    return ViewDataBinding.<VocVideoViewBinding>inflateInternal(inflater, R.layout.voc_video_view, viewGroup, attachToRoot, component);
  }

  public static VocVideoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VocVideoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails at the cast or inside bind if the view was not inflated from voc_video_view.
    return (VocVideoViewBinding)bind(component, view, R.layout.voc_video_view);
  }
}
