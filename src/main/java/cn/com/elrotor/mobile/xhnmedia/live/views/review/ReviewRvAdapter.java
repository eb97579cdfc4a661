/*
 * Shows a list of view models in a RecyclerView, and each holder binds its item through
 * BaseViewHolder.bind. setItems swaps in a new list and refreshes every row.
 */
package cn.com.elrotor.mobile.xhnmedia.live.views.review;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Only LiveReviewHeadModel items get a holder, which is shown as a LiveReviewHeadView.
 */
public class ReviewRvAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<BaseViewModel> items; //所有列表的分块Viewmodel
    private static final int HEAD_VIEW_TYPE = 1;

    public ReviewRvAdapter(List<BaseViewModel> items) {
        this.items = items;
    }


    @Override
    public int getItemCount() {
        // A null or empty list reports zero items, so RecyclerView asks for no positions.
        if (null != items && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {

        BaseViewModel item = items.get(position);
        if (item instanceof LiveReviewHeadModel) {
            return HEAD_VIEW_TYPE;
        }

        // Every other item gets -1, and onCreateViewHolder returns null for that type.
        return -1;
    }

    public void setItems(List<BaseViewModel> items) {
        this.items = items;
        // The new list is adopted by reference. Because no finer change notice is sent, every row
        // is rebound.
        notifyDataSetChanged();
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (null != items && items.size() > 0) {
            if (viewType == HEAD_VIEW_TYPE) {
                LiveReviewHeadView headView = new LiveReviewHeadView(parent.getContext());
                return new BaseViewHolder(headView);
            }
        }
        return null;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Positions at or beyond the current list size are skipped instead of bound.
        if (items != null && position < items.size())
            holder.bind(items.get(position));
    }
}
