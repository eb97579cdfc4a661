/*
 * Abstract base for the replay header's binding. It declares no view fields and holds the
 * LiveReviewHeadModel set by the subclass, so callers reach its views only through getRoot.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnmedia.live.views.review.LiveReviewHeadModel;

/**
 * Binding for R.layout.item_live_review_head_view, the header of the replay grid.
 */
public abstract class ItemLiveReviewHeadViewBinding extends ViewDataBinding {
  @Bindable
  protected LiveReviewHeadModel mViewModel;

  /**
   * The subclass passes 0 because it watches no observable fields.
   */
  protected ItemLiveReviewHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LiveReviewHeadModel viewModel);

  @Nullable
  public LiveReviewHeadModel getViewModel() {
    return mViewModel;
  }
}
