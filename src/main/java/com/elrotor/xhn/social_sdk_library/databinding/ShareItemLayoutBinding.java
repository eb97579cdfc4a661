/*
 * Binds share_item_layout and exposes its image, selected image, root layout, text and image
 * flipper views as fields. Every inflate overload ends in inflateInternal with
 * R.layout.share_item_layout, using the default binding component unless one is passed. bind
 * attaches to a view already inflated from that layout. The concrete subclass supplies the views.
 */
package com.elrotor.xhn.social_sdk_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrotor.xhn.social_sdk_library.R;

public abstract class ShareItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final ImageView shareImgSelected;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final ViewFlipper vfImg;

  /**
   * Each view is handed over once by the subclass and kept in a final field marked non-null.
   */
  protected ShareItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView shareImg, ImageView shareImgSelected, LinearLayout rootLayout, TextView shareTv,
      ViewFlipper vfImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareImg = shareImg;
    this.shareImgSelected = shareImgSelected;
    this.rootLayout = rootLayout;
    this.shareTv = shareTv;
    this.vfImg = vfImg;
  }

  @NonNull
  public static ShareItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the resulting view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflate paths end here. When attachToParent is true, the inflated root is added to
    // parent.
    return ViewDataBinding.<ShareItemLayoutBinding>inflateInternal(inflater, R.layout.share_item_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ShareItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareItemLayoutBinding>inflateInternal(inflater, R.layout.share_item_layout, null, false, component);
  }

  /**
   * Uses the default binding component.
   */
  public static ShareItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from share_item_layout.
    return (ShareItemLayoutBinding)bind(component, view, R.layout.share_item_layout);
  }
}
