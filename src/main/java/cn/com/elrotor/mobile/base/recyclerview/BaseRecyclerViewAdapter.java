/*
 * Base adapter that binds BaseViewModel items to BaseViewHolders and passes host lifecycle calls
 * (pause, resume, destroy) on to the IView inside each holder in viewHolders. Nothing in this
 * class adds to viewHolders, so lifecycle forwarding reaches only the holders a subclass records
 * there.
 */
package cn.com.elrotor.mobile.base.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public List<BaseViewModel> mItems = new ArrayList<>();
    protected List<BaseViewHolder> viewHolders = new ArrayList<>();


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter reports 0 rather than throwing.
        if (mItems != null && mItems.size() > 0) {
            return mItems.size();
        }
        return 0;
    }

    /**
     * The view is destroyed first because the holder's onDestroy then clears its reference, after
     * which getView returns null.
     */
    public void onDestroy() {
        for (BaseViewHolder viewHolder : viewHolders) {
            if (viewHolder != null && viewHolder.getView() != null) {
                viewHolder.getView().onDestroy();
            }
            if (viewHolder != null) {
                viewHolder.onDestroy();
            }
        }
    }

    public void onPause() {
        for (BaseViewHolder viewHolder : viewHolders) {
            if (viewHolder != null && viewHolder.getView() != null) {
                viewHolder.getView().onPause();
            }
        }
    }

    public void onResume() {
        for (BaseViewHolder viewHolder : viewHolders) {
            if (viewHolder != null && viewHolder.getView() != null) {
                viewHolder.getView().onResume();
            }
        }
    }

    /**
     * Keeps the given list object itself rather than a copy, then redraws every row; passing null
     * leaves the count at 0.
     */
    public void setItems(List<BaseViewModel> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Positions past the end of the list are skipped, so such a holder keeps whatever it last
        // showed.
        if (mItems != null && position < mItems.size()) {
            holder.bind(mItems.get(position));
        }
    }
}
