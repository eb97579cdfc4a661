/*
 * Exposes the views of the news_list_item_big_picture layout, including a nested
 * NewsListItemCommonBottomViewBinding, and holds the BigPictureViewModel bound to them. The static
 * inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or bind with this
 * layout id, and cast the result back to this type. Where no component is given, DataBindingUtil's
 * default is used. A concrete subclass implements setViewModel and the binding pass.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.views.livestateview.LiveStateView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.newslistfragment.views.bigpicture.BigPictureViewModel;

public abstract class NewsListItemBigPictureBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout rather than a plain view; the subclass forwards
   * invalidation, lifecycle and the bottom view model to it.
   */
  @NonNull
  public final NewsListItemCommonBottomViewBinding bottomView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LiveStateView liveStateView;

  @NonNull
  public final TextView tagText;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected BigPictureViewModel viewModel;

  /**
   * The views arrive already resolved by the subclass; _localFieldCount is the number of
   * observable slots the subclass uses.
   */
  protected NewsListItemBigPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NewsListItemCommonBottomViewBinding bottomView, ImageView ivCover,
      ImageView ivIcon, TextView titleText, View bottomLine, LinearLayout contentLayout,
      LiveStateView liveStateView, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.ivCover = ivCover;
    this.ivIcon = ivIcon;
    this.titleText = titleText;
    this.bottomLine = bottomLine;
    this.contentLayout = contentLayout;
    this.liveStateView = liveStateView;
    this.tagText = tagText;
  }

  public abstract void setViewModel(@Nullable BigPictureViewModel viewModel);

  @Nullable
  public BigPictureViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Inflates with no parent and the default component, through the two-argument overload.
   */
  @NonNull
  public static NewsListItemBigPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static NewsListItemBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsListItemBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NewsListItemBigPictureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_big_picture, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NewsListItemBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null parent and attachToRoot false.
    return (NewsListItemBigPictureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_big_picture, null, false, component);
  }

  /**
   * Wraps an existing view inflated from news_list_item_big_picture, instead of inflating a new
   * one.
   */
  public static NewsListItemBigPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListItemBigPictureBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsListItemBigPictureBinding)bind(component, view, R.layout.news_list_item_big_picture);
  }
}
