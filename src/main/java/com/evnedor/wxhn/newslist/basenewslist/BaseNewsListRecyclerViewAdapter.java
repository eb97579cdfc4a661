/*
 * Adapter that shows an end marker for EndViewModel items and leaves everything else to an inner
 * NewsListRecyclerViewAdapter over the same list. The inner adapter picks the view types, creates
 * the holders and binds them by position. setItems keeps this class, the inner adapter and the
 * base class on one list, so their positions agree.
 */
package com.evnedor.wxhn.newslist.basenewslist;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseRecyclerViewAdapter;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.commonview.endview.EndView;
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.adapter.NewsListRecyclerViewAdapter;

import java.util.List;

/**
 * News list adapter that subclasses extend with their own item types: the news types are mapped,
 * built and bound by NewsListRecyclerViewAdapter over the same list, the end marker by EndView,
 * and every holder is kept in viewHolders for the lifecycle calls of BaseRecyclerViewAdapter.
 */
public class BaseNewsListRecyclerViewAdapter extends BaseRecyclerViewAdapter {
    /**
     * This value must differ from every type the inner adapter returns, or end rows and news rows
     * would share holders.
     */
    private static final int END_VIEW_TYPE = 0xfff0;

    protected List<BaseViewModel> items;
    private final NewsListRecyclerViewAdapter newsAdapter;

    public BaseNewsListRecyclerViewAdapter(List<BaseViewModel> items) {
        this.items = items;
        // Both fields point to the same list, so the base class and this class see the same items.
        this.mItems = items;
        newsAdapter = new NewsListRecyclerViewAdapter(items);
    }

    @Override
    public void setItems(List<BaseViewModel> items) {
        this.items = items;
        // The inner adapter must get the new list too, or it would map positions against the old
        // one.
        newsAdapter.setData(items);
        super.setItems(items);
    }

    @Override
    public int getItemViewType(int position) {
        // For three news items followed by an EndViewModel, position 3 gives END_VIEW_TYPE and
        // positions 0 to 2 get the inner adapter's types.
        if (items.get(position) instanceof EndViewModel) {
            return END_VIEW_TYPE;
        }
        return newsAdapter.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == END_VIEW_TYPE) {
            EndView endView = new EndView(parent.getContext());
            // Full width with its own height, so the end marker spans the list.
            endView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            holder = new BaseViewHolder(endView);
        } else {
            holder = newsAdapter.onCreateViewHolder(parent, viewType);
        }
        // A null holder from the inner adapter is returned as is but is not tracked.
        if (holder != null) {
            viewHolders.add(holder);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Every holder, the end marker's included, is bound by the inner adapter at its position.
        newsAdapter.onBindViewHolder(holder, position);
    }
}
