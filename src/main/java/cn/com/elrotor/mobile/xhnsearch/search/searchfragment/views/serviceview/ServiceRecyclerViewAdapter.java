/*
 * Creates the holders for the service grid. Every view type gets a holder that wraps a new
 * ServiceItemView built with the parent's context.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.serviceview;

import android.view.ViewGroup;

import cn.com.elrotor.mobile.base.recyclerview.BaseRecyclerViewAdapter;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.serviceview.serviceitemview.ServiceItemView;

/**
 * The cells of the service grid, one ServiceItemView each.
 */
public class ServiceRecyclerViewAdapter extends BaseRecyclerViewAdapter {

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = new BaseViewHolder(new ServiceItemView(parent.getContext()));
        // The holder is also kept in the base class's viewHolders list, so that list gains one
        // entry for each holder created.
        viewHolders.add(holder);
        return holder;
    }
}
