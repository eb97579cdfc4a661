/*
 * Creates the holders for the channel chips. Every view type gets a holder that wraps a new
 * ChannelItemView built with the parent's context.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.channelview;

import android.view.ViewGroup;

import cn.com.elrotor.mobile.base.recyclerview.BaseRecyclerViewAdapter;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.channelview.channelitemview.ChannelItemView;

/**
 * The channel chips of the channel block, one ChannelItemView each.
 */
public class ChannelRecyclerViewAdapter extends BaseRecyclerViewAdapter {

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = new BaseViewHolder(new ChannelItemView(parent.getContext()));
        // The holder is also kept in the base class's viewHolders list, so that list gains one
        // entry for each holder created.
        viewHolders.add(holder);
        return holder;
    }
}
