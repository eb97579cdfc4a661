/*
 * Renders a category's rows in a RecyclerView by mapping each row view model's class to a view
 * type, and each view type to a custom view. getItemViewType tests the row at a position against
 * four view-model classes, onCreateViewHolder builds the matching view wrapped in a
 * BaseViewHolder, and onBindViewHolder hands the row to holder.bind. setItems, required by
 * NewsListAdapter, swaps the whole list and redraws everything.
 */
package cn.com.elrotor.mobile.xiangwen.consumerprotection.fragment;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.router.newslist.NewsListAdapter;
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintView;
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel;
import cn.com.elrotor.mobile.xiangwen.home.views.broadcastview.BroadcastView;
import cn.com.elrotor.mobile.xiangwen.home.views.broadcastview.BroadcastViewModel;
import cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager.GridViewPagerView;
import cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager.GridViewPagerViewModel;
import cn.com.elrotor.mobile.xiangwen.home.views.summaryview.SummaryView;
import cn.com.elrotor.mobile.xiangwen.home.views.summaryview.SummaryViewModel;

import java.util.ArrayList;
import java.util.List;

public class CustomerProtectionViewPagerFragmentRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> implements NewsListAdapter {
    /**
     * Type codes shared by getItemViewType and onCreateViewHolder; adding a new kind of row means
     * adding a branch to both methods.
     */
    private static final int TYPE_SUMMARY = 1;
    private static final int TYPE_GRID = 2;
    private static final int TYPE_BROADCAST = 3;
    private static final int TYPE_COMPLAINT = 4;
    /**
     * Public and replaced by reference in setItems, so edits made to it directly are not announced
     * to the RecyclerView.
     */
    public List<BaseViewModel> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        // Null and empty lists both report zero rows.
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order and the first match wins, so a row whose class passes more than
        // one test takes the earlier type.
        if (items.get(position) instanceof SummaryViewModel) {
            return TYPE_SUMMARY;
        } else if (items.get(position) instanceof GridViewPagerViewModel) {
            return TYPE_GRID;
        } else if (items.get(position) instanceof BroadcastViewModel) {
            return TYPE_BROADCAST;
        } else if (items.get(position) instanceof ComplaintViewModel) {
            return TYPE_COMPLAINT;
        }
        return -1;
    }

    @Override
    public void setItems(List<BaseViewModel> items) {
        this.items = items;
        // Redraws every row, since no diff is computed between the old and new lists.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SUMMARY) {
            return new BaseViewHolder(new SummaryView(parent.getContext()));
        } else if (viewType == TYPE_GRID) {
            return new BaseViewHolder(new GridViewPagerView(parent.getContext()));
        } else if (viewType == TYPE_BROADCAST) {
            return new BaseViewHolder(new BroadcastView(parent.getContext()));
        } else if (viewType == TYPE_COMPLAINT) {
            return new BaseViewHolder(new ComplaintView(parent.getContext()));
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Skips binding when the list is gone or is not longer than the position; position 5 with
        // 5 rows is skipped.
        if (items != null &&
                position < items.size() &&
                holder != null) {
            holder.bind(items.get(position));
        }
    }
}
