/*
 * Declares the recommend layout's single code-reachable view, titleText, and the bound
 * RecommendViewModel; a concrete subclass supplies the view and implements setViewModel.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.recommendview.RecommendViewModel;

/**
 * Binding for R.layout.search_recommend_view: one final reference per view the code reaches.
 */
public abstract class SearchRecommendViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as is, possibly null.
   */
  @Bindable
  protected RecommendViewModel mViewModel;

  /**
   * Stores titleText once; the field is final and never reassigned.
   */
  protected SearchRecommendViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable RecommendViewModel viewModel);

  @Nullable
  public RecommendViewModel getViewModel() {
    return mViewModel;
  }
}
