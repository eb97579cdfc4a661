/*
 * Adapts a list of BaseViewModel items to complaint rows in a RecyclerView. getItemViewType gives
 * each ComplaintViewModel the single complaint type, and onCreateViewHolder builds a ComplaintView
 * holder for it. setItems swaps in a new list and redraws it, and onBindViewHolder passes the item
 * at a position to that holder's bind.
 */
package cn.com.elrotor.mobile.xiangwen.mycomplaint;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.router.newslist.NewsListAdapter;
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintView;
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyComplaintRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> implements NewsListAdapter {

    //ViewType
    private static final int COMPLAINT_VIEW_TYPE = 1;

    /**
     * Begins empty, so the count is zero until setItems runs; it is public and can be replaced,
     * even by null.
     */
    public List<BaseViewModel> items = new ArrayList<BaseViewModel>();

    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof ComplaintViewModel) {
            return COMPLAINT_VIEW_TYPE;
        }
        //默认其他
        return -1;
    }

    @Override
    public void setItems(List<BaseViewModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == COMPLAINT_VIEW_TYPE) {
            return new BaseViewHolder(new ComplaintView(parent.getContext()));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Binding is skipped for a null list, a position past the end of the list or a missing
        // holder.
        if (items != null && position < items.size() && holder != null) {
            holder.bind(items.get(position));
        }
    }
}
