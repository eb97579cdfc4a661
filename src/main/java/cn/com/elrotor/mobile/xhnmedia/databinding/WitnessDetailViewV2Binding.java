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

/**
 * Binding for witness_detail_view_v2; all views are public and the Witness variable is bound by
 * the subclass.
 */
public abstract class WitnessDetailViewV2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final FrameLayout videoContainer;

  @Bindable
  protected Witness mWitness;

  /**
   * Nineteen view arguments are assigned to final fields in the order they are declared; callers
   * must pass them in the same order.
   */
  protected WitnessDetailViewV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, LinearLayout commentLayout, LinearLayout contentLayout,
      FrameLayout overlayContainer, ImageView coverImage, ImageView moreImage, ImageView playImage,
      LikeButton likeButton, LinearLayout footerLayout, ImageView avatarImage,
      LinearLayout infoLayout, ImageView shareImage, TextView contentText, TextView countText,
      TextView nameText, TextView titleText, TextView timeText, LinearLayout topLayout,
      FrameLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.commentLayout = commentLayout;
    this.contentLayout = contentLayout;
    this.overlayContainer = overlayContainer;
    this.coverImage = coverImage;
    this.moreImage = moreImage;
    this.playImage = playImage;
    this.likeButton = likeButton;
    this.footerLayout = footerLayout;
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.shareImage = shareImage;
    this.contentText = contentText;
    this.countText = countText;
    this.nameText = nameText;
    this.titleText = titleText;
    this.timeText = timeText;
    this.topLayout = topLayout;
    this.videoContainer = videoContainer;
  }

  /**
   * The subclass decides which views read this Witness and when a rebind is requested.
   */
  public abstract void setWitness(@Nullable Witness witness);

  @Nullable
  public Witness getWitness() {
    return mWitness;
  }

  @NonNull
  public static WitnessDetailViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WitnessDetailViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A root that is given without attaching only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WitnessDetailViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Always inflates R.layout.witness_detail_view_v2.
    return ViewDataBinding.inflateInternal(inflater, R.layout.witness_detail_view_v2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static WitnessDetailViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with a null parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.witness_detail_view_v2, null, false, bindingComponent);
  }

  public static WitnessDetailViewV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WitnessDetailViewV2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a witness_detail_view_v2 layout, or the lookup by layout id
    // will not match.
    return (WitnessDetailViewV2Binding)bind(bindingComponent, view, R.layout.witness_detail_view_v2);
  }
}
