/*
 * Typed handle on the item_live_notice layout. It exposes a MarqueeView, a LinearLayout and a
 * TextView as public final fields and keeps a LiveNoticeViewModel in the bindable mViewModel.
 * Subclasses store the model through setViewModel, and callers read it back through getViewModel.
 * Static inflate and bind factories resolve this layout id, with the component-free overloads
 * filling in DataBindingUtil.getDefaultComponent().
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

import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeViewModel;

import com.gongwen.marqueen.MarqueeView;

public abstract class ItemLiveNoticeBinding extends ViewDataBinding {
  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView noticeText;

  @Bindable
  protected LiveNoticeViewModel mViewModel;

  protected ItemLiveNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MarqueeView marqueeView, LinearLayout noticeLayout, TextView noticeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marqueeView = marqueeView;
    this.noticeLayout = noticeLayout;
    this.noticeText = noticeText;
  }

  /**
   * Each concrete subclass defines how storing the model triggers a rebind; a null argument is
   * allowed.
   */
  public abstract void setViewModel(@Nullable LiveNoticeViewModel viewModel);

  /**
   * Returns whatever model was last stored, or null if none has been set.
   */
  @Nullable
  public LiveNoticeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLiveNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the item view is returned detached for a
    // container or list to add.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_live_notice, null, false, component);
  }

  @NonNull
  public static ItemLiveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLiveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_live_notice, root, attachToRoot, component);
  }

  public static ItemLiveNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_live_notice instead of creating a new one.
    return (ItemLiveNoticeBinding)bind(component, view, R.layout.item_live_notice);
  }
}
