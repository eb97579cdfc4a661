/*
 * Abstract base for a replay cell's binding. It holds the LiveListViewModel that the subclass
 * binds but exposes no views. getViewModel returns the last model set, or null before any set.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel;

/**
 * Binding for R.layout.item_live_review_view, a cell of the replay grid.
 */
public abstract class ItemLiveReviewViewBinding extends ViewDataBinding {
  @Bindable
  protected LiveListViewModel mViewModel;

  /**
   * The subclass passes a field count of 0, so no observable fields are watched.
   */
  protected ItemLiveReviewViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LiveListViewModel viewModel);

  @Nullable
  public LiveListViewModel getViewModel() {
    return mViewModel;
  }
}
