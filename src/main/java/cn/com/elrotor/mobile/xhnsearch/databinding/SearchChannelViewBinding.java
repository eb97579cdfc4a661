/*
 * Declares the channel block layout's code-reachable views, plus the bound
 * SearchResultChannelViewModel. These are the title TextView and the RecyclerView for the chips.
 * The subclass passes both views in through the constructor and implements setViewModel;
 * getViewModel returns the stored field.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.channelview.SearchResultChannelViewModel;

/**
 * Binding for R.layout.search_channel_view: one final reference per view the code reaches.
 */
public abstract class SearchChannelViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Reached only from code; no expression in the binding writes to it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected SearchResultChannelViewModel mViewModel;

  protected SearchChannelViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable SearchResultChannelViewModel viewModel);

  @Nullable
  public SearchResultChannelViewModel getViewModel() {
    return mViewModel;
  }
}
