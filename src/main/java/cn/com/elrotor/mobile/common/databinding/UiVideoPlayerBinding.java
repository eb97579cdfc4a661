/*
 * Gives typed, non-null access to the views of the ui_video_player layout, plus static entry
 * points that inflate that layout or bind an existing view to it. The constructor only stores the
 * views it is handed; UiVideoPlayerBindingImpl finds them in the inflated tree and supplies them.
 * Each bind or inflate variant without a component argument looks up DataBindingUtil's default
 * component. It then delegates to the deprecated variant that takes one, which goes through
 * ViewDataBinding's bind or inflateInternal for R.layout.ui_video_player.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

public abstract class UiVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCloseUp;

  @NonNull
  public final ImageButton btnFav;

  @NonNull
  public final ImageButton btnLock;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final ImageButton btnSwitch;

  /**
   * Filled from the view with id duration, not tv_duration; tvDuration below is a separate
   * TextView.
   */
  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final LinearLayout playProgress;

  @NonNull
  public final TextView playStart;

  /**
   * The top-level RelativeLayout of the layout; the Impl passes the view at index 0 of its mapped
   * bindings array.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final SeekBar seekbarBottom;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewFlipper vfBottom;

  /**
   * The Impl passes 0 for _localFieldCount and the twenty views in the order listed here, each
   * cast from its mapped slot.
   */
  protected UiVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, Button btnCloseUp, ImageButton btnFav, ImageButton btnLock,
      ImageButton btnPlay, ImageButton btnShare, ImageButton btnSwitch, TextView durationText,
      ImageView ivPic, LinearLayout llBottom, LinearLayout llTop, ImageView loadingView,
      LinearLayout playProgress, TextView playStart, RelativeLayout root, SeekBar seekbar,
      SeekBar seekbarBottom, TextView tvDuration, TextView tvTitle, ViewFlipper vfBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCloseUp = btnCloseUp;
    this.btnFav = btnFav;
    this.btnLock = btnLock;
    this.btnPlay = btnPlay;
    this.btnShare = btnShare;
    this.btnSwitch = btnSwitch;
    this.durationText = durationText;
    this.ivPic = ivPic;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.loadingView = loadingView;
    this.playProgress = playProgress;
    this.playStart = playStart;
    this.root = root;
    this.seekbar = seekbar;
    this.seekbarBottom = seekbarBottom;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.vfBottom = vfBottom;
  }

  public static UiVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UiVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the parent's layout parameters apply without
    // adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiVideoPlayerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the binding created for this layout is a UiVideoPlayerBinding; any other
    // class would throw ClassCastException.
    return (UiVideoPlayerBinding)bind(bindingComponent, view, R.layout.ui_video_player);
  }

  @Deprecated
  @NonNull
  public static UiVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (UiVideoPlayerBinding)inflateInternal(inflater, R.layout.ui_video_player, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UiVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root view is not added to
    // any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UiVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (UiVideoPlayerBinding)inflateInternal(inflater, R.layout.ui_video_player, null, false, bindingComponent);
  }
}
