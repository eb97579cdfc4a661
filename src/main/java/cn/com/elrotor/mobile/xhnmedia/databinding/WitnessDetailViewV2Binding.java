/*
 * Binds the witness_detail_view_v2 layout to a Witness bean and exposes nineteen of the layout's
 * views by id. The static inflate and bind factories all reach ViewDataBinding with
 * R.layout.witness_detail_view_v2 and return the binding typed as this class. A subclass supplies
 * setWitness, which stores the bean and pushes it into the views.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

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

import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.xhnmedia.R;

import com.like.LikeButton;

public abstract class WitnessDetailViewV2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final LinearLayout fromNewsListLayout;

  @NonNull
  public final LinearLayout commentLl;

  @NonNull
  public final FrameLayout zanLl;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final LinearLayout leftMenu;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView zanCountText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout btnTitleContent;

  @NonNull
  public final FrameLayout headLl;

  /**
   * Holds whatever setWitness last received; it is null until then.
   */
  @Bindable
  protected Witness mWitness;

  /**
   * Subclasses must pass views in exactly this order; many neighbouring parameters share a type,
   * so a swap would compile and bind the wrong view to a field.
   */
  protected WitnessDetailViewV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnShare, LinearLayout fromNewsListLayout, LinearLayout commentLl,
      FrameLayout zanLl, ImageView ivHead, ImageView loadingView, ImageView vipImage,
      LikeButton likeButton, LinearLayout leftMenu, ImageView ivThumb,
      LinearLayout locationLayout, ImageView playBtn, TextView tvComment, TextView titleText,
      TextView locationText, TextView zanCountText, TextView contentText, LinearLayout btnTitleContent,
      FrameLayout headLl) {
    // _localFieldCount sets how many observable slots the base class reserves for listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.fromNewsListLayout = fromNewsListLayout;
    this.commentLl = commentLl;
    this.zanLl = zanLl;
    this.ivHead = ivHead;
    this.loadingView = loadingView;
    this.vipImage = vipImage;
    this.likeButton = likeButton;
    this.leftMenu = leftMenu;
    this.ivThumb = ivThumb;
    this.locationLayout = locationLayout;
    this.playBtn = playBtn;
    this.tvComment = tvComment;
    this.titleText = titleText;
    this.locationText = locationText;
    this.zanCountText = zanCountText;
    this.contentText = contentText;
    this.btnTitleContent = btnTitleContent;
    this.headLl = headLl;
  }

  /**
   * Accepts null; implementations decide how the views react to it.
   */
  public abstract void setWitness(@Nullable Witness witness);

  @Nullable
  public Witness getWitness() {
    // Returns null until setWitness stores a bean.
    return mWitness;
  }

  @NonNull
  public static WitnessDetailViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which is null unless one was installed with
    // setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WitnessDetailViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WitnessDetailViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies layout params; attachToRoot true also adds the inflated view to root, and the
    // binding is returned either way.
    return ViewDataBinding.inflateInternal(inflater, R.layout.witness_detail_view_v2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static WitnessDetailViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the view is returned detached and without parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.witness_detail_view_v2, null, false, bindingComponent);
  }

  public static WitnessDetailViewV2Binding bind(@NonNull View view) {
    // view must be the root of an inflated witness_detail_view_v2 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WitnessDetailViewV2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The untyped binding the base class returns is cast to this class.
    return (WitnessDetailViewV2Binding)bind(bindingComponent, view, R.layout.witness_detail_view_v2);
  }
}
