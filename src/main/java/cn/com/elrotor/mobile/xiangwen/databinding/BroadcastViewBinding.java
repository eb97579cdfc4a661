/*
 * Binding base for the broadcast view layout: it exposes the MarqueeView and holds a
 * BroadcastViewModel that a subclass applies to the views. Static inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.broadcast_view. The bind overloads reuse the
 * inherited bind helper with that id, using DataBindingUtil's default component unless given one.
 * The model goes in through the abstract setViewModel and comes back through getViewModel.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.views.marqueeview.MarqueeView;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.home.views.broadcastview.BroadcastViewModel;

public abstract class BroadcastViewBinding extends ViewDataBinding {
  @Bindable
  protected BroadcastViewModel mViewModel;

  @NonNull
  public final MarqueeView marqueeView;

  protected BroadcastViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MarqueeView marqueeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marqueeView = marqueeView;
  }

  /**
   * BroadcastViewBindingImpl stores the model, sets dirty bit 0x1, notifies BR.viewModel and
   * requests a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable BroadcastViewModel viewModel);

  @Nullable
  public BroadcastViewModel getViewModel() {
    // Null until setViewModel is called, or after it is called with null.
    return mViewModel;
  }

  @NonNull
  public static BroadcastViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BroadcastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BroadcastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to it.
    return ViewDataBinding.<BroadcastViewBinding>inflateInternal(inflater, R.layout.broadcast_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BroadcastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned view has no parent layout parameters.
    return ViewDataBinding.<BroadcastViewBinding>inflateInternal(inflater, R.layout.broadcast_view, null, false, component);
  }

  public static BroadcastViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BroadcastViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the shared helper build the matching binding; the result is cast to this
    // type.
    return (BroadcastViewBinding)bind(component, view, R.layout.broadcast_view);
  }
}
