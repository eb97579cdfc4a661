/*
 * Declares the views and view model slot of the service block: a title TextView and a RecyclerView
 * for its items. The generated subclass passes both in slot order and implements setViewModel.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.serviceview.SearchResultServiceViewModel;

/**
 * Binding for R.layout.search_service_view: one final reference per view the code reaches.
 */
public abstract class SearchServiceViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Reached by id only; no binding expression touches it, so its contents are set by code outside
   * this binding.
   */
  @NonNull
  public final RecyclerView recyclerViewItems;

  @Bindable
  protected SearchResultServiceViewModel mViewModel;

  protected SearchServiceViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, RecyclerView recyclerViewItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerViewItems = recyclerViewItems;
  }

  public abstract void setViewModel(@Nullable SearchResultServiceViewModel viewModel);

  @Nullable
  public SearchResultServiceViewModel getViewModel() {
    return mViewModel;
  }
}
