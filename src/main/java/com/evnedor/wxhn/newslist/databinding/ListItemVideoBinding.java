/*
 * Exposes the views of the list_item_video layout as public final fields and holds the
 * VideoViewModel that drives them, while a concrete subclass implements setViewModel and does the
 * actual binding. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.list_item_video, and casts the result back to this type. Overloads without
 * a component argument supply DataBindingUtil's default component. Callers first obtain a binding
 * from one of these factories, then set a view model on it so the subclass can push its values
 * onto the views.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.video.view.PrepareView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.newslistfragment.views.video.VideoViewModel;

public abstract class ListItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout channelLayout;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final ImageView channelImage;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final PrepareView prepareView;

  @NonNull
  public final TextView channelNameText;

  @NonNull
  public final ImageView channelArrow;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView zanCountText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout zanLayout;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel, so it is null until
   * a model has been set.
   */
  @Bindable
  protected VideoViewModel viewModel;

  /**
   * The views arrive already resolved by the subclass and are stored in parameter order;
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected ListItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout channelLayout, LinearLayout replyLayout, ImageView ivComment, ImageView ivShare,
      ImageView ivZan, ImageView channelImage, FrameLayout playerContainer, PrepareView prepareView,
      TextView channelNameText, ImageView channelArrow, TextView commentCountText,
      TextView zanCountText, TextView titleText, LinearLayout zanLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelLayout = channelLayout;
    this.replyLayout = replyLayout;
    this.ivComment = ivComment;
    this.ivShare = ivShare;
    this.ivZan = ivZan;
    this.channelImage = channelImage;
    this.playerContainer = playerContainer;
    this.prepareView = prepareView;
    this.channelNameText = channelNameText;
    this.channelArrow = channelArrow;
    this.commentCountText = commentCountText;
    this.zanCountText = zanCountText;
    this.titleText = titleText;
    this.zanLayout = zanLayout;
  }

  /**
   * Nullable, so passing null to clear the model is allowed by the signature; the subclass decides
   * what the views show then.
   */
  public abstract void setViewModel(@Nullable VideoViewModel viewModel);

  @Nullable
  public VideoViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Shortest form, with no parent and no attach: it forwards to the two-argument overload below,
   * which adds the default component.
   */
  @NonNull
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil's default component, keeping the
   * caller's parent and attach choice.
   */
  @NonNull
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload, but with a null parent and attachToRoot false.
    return (ListItemVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_video, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from list_item_video, instead of inflating a new
   * one.
   */
  public static ListItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemVideoBinding)bind(component, view, R.layout.list_item_video);
  }
}
