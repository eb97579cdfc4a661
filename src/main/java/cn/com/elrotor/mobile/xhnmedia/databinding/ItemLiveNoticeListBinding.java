/*
 * Abstract base that exposes the row's share icon and live-state view, and holds the
 * LiveListViewModel that the generated subclass binds. getViewModel returns whatever was last set,
 * or null before any set.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.views.livestateview.LiveStateView;
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel;

/**
 * Binding for R.layout.item_live_notice_list, a row of the live notice list.
 */
public abstract class ItemLiveNoticeListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LiveStateView liveState;

  /**
   * Written only by the subclass's setViewModel and read by its executeBindings.
   */
  @Bindable
  protected LiveListViewModel mViewModel;

  /**
   * The two views arrive already found by the subclass's mapBindings call.
   */
  protected ItemLiveNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivShare, LiveStateView liveState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShare = ivShare;
    this.liveState = liveState;
  }

  public abstract void setViewModel(@Nullable LiveListViewModel viewModel);

  @Nullable
  public LiveListViewModel getViewModel() {
    return mViewModel;
  }
}
