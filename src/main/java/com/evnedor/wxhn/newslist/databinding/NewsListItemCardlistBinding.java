/*
 * Exposes the views of the news_list_item_cardlist layout, among them a ViewFlipper and left,
 * center, right and bottom LinearLayouts, and holds the ListcardViewModel bound to them. The
 * static inflate and bind overloads resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.news_list_item_cardlist, and cast the result back to this type. DataBindingUtil's
 * default component is used when none is given. setViewModel is left to a concrete subclass, which
 * performs the binding.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.newslistfragment.views.listcard.ListcardViewModel;

public abstract class NewsListItemCardlistBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * Null until a subclass's setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected ListcardViewModel viewModel;

  /**
   * The views come already resolved from the subclass, in parameter order; _localFieldCount is
   * passed straight on to ViewDataBinding.
   */
  protected NewsListItemCardlistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView arrowIcon, LinearLayout leftLayout,
      LinearLayout centerLayout, LinearLayout rightLayout, ImageView ivIcon,
      LinearLayout bottomLayout, ViewFlipper flipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.leftLayout = leftLayout;
    this.centerLayout = centerLayout;
    this.rightLayout = rightLayout;
    this.ivIcon = ivIcon;
    this.bottomLayout = bottomLayout;
    this.flipper = flipper;
  }

  /**
   * Nullable, so passing null to clear the model is allowed by the signature.
   */
  public abstract void setViewModel(@Nullable ListcardViewModel viewModel);

  @Nullable
  public ListcardViewModel getViewModel() {
    return viewModel;
  }

  /**
   * No parent and no attach; forwards to the two-argument overload below.
   */
  @NonNull
  public static NewsListItemCardlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the four-argument overload with the default component.
   */
  @NonNull
  public static NewsListItemCardlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsListItemCardlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NewsListItemCardlistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_cardlist, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NewsListItemCardlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return (NewsListItemCardlistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_cardlist, null, false, component);
  }

  /**
   * Binds an already inflated news_list_item_cardlist view, rather than inflating a new one.
   */
  public static NewsListItemCardlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListItemCardlistBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsListItemCardlistBinding)bind(component, view, R.layout.news_list_item_cardlist);
  }
}
