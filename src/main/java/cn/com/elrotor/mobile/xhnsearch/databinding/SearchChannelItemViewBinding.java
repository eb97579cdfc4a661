/*
 * Declares the channel item view layout's one code-reachable view, channelNameText, and the bound
 * ChannelItemViewViewModel. The concrete subclass supplies the view through the constructor and
 * implements setViewModel.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.channelview.channelitemview.ChannelItemViewViewModel;

/**
 * Binding for R.layout.search_channel_item_view: one final reference per view the code reaches.
 */
public abstract class SearchChannelItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView channelNameText;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it as is, null included.
   */
  @Bindable
  protected ChannelItemViewViewModel mViewModel;

  protected SearchChannelItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView channelNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelNameText = channelNameText;
  }

  public abstract void setViewModel(@Nullable ChannelItemViewViewModel viewModel);

  @Nullable
  public ChannelItemViewViewModel getViewModel() {
    return mViewModel;
  }
}
