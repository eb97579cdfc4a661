/*
 * Binds the item_live_view layout to a LiveViewModel. It holds the six views the layout exposes by
 * id plus a bindable model, and its static factories either inflate the layout or attach to a view
 * that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_live_view, so callers get the concrete subclass typed as
 * this class. Subclasses must implement setViewModel, which stores the model and triggers a
 * rebind.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.views.livestateview.LiveStateView;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.tmall.ultraviewpager.UltraViewPager;

public abstract class ItemLiveViewBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView ivState;

  @NonNull
  public final LinearLayout liveLl;

  @NonNull
  public final LiveStateView liveStateView;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final UltraViewPager liveViewPager;

  @NonNull
  public final TextView tvLabelTitle;

  @Bindable
  protected LiveViewModel mViewModel;

  /**
   * Only subclasses call this, passing views already found in the inflated layout;
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected ItemLiveViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView ivState, LinearLayout liveLl, LiveStateView liveStateView,
      TextView liveTitle, UltraViewPager liveViewPager, TextView tvLabelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivState = ivState;
    this.liveLl = liveLl;
    this.liveStateView = liveStateView;
    this.liveTitle = liveTitle;
    this.liveViewPager = liveViewPager;
    this.tvLabelTitle = tvLabelTitle;
  }

  /**
   * Implementations store the model in mViewModel; null is accepted.
   */
  public abstract void setViewModel(@Nullable LiveViewModel viewModel);

  @Nullable
  public LiveViewModel getViewModel() {
    // Returns null until setViewModel has stored a model.
    return mViewModel;
  }

  @NonNull
  public static ItemLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When root is non-null and attachToRoot is false, root only supplies layout params; when
    // attachToRoot is true the inflated view is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_live_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root view gets no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_live_view, null, false, bindingComponent);
  }

  public static ItemLiveViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view must be the root of an inflated item_live_view layout; the untyped binding the base
    // class returns is cast to this class.
    return (ItemLiveViewBinding)bind(bindingComponent, view, R.layout.item_live_view);
  }
}
