/*
 * Adapter that renders a list of BaseViewModel items. It creates a TougaoIView row for each
 * TougaoViewModel and binds the item at each position to its holder, and setItems swaps in the
 * caller's list and redraws all rows.
 */
package cn.com.elrotor.mobile.xhnmessage.tougao;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.router.newslist.NewsListAdapter;
import cn.com.elrotor.mobile.xhnmessage.tougao.itemview.TougaoIView;
import cn.com.elrotor.mobile.xhnmessage.tougao.itemview.TougaoViewModel;

import java.util.ArrayList;
import java.util.List;

public class TougaoListRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> implements NewsListAdapter {
    private static final int viewTypeTougao = 1;
    public List<BaseViewModel> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows, so setItems(null) shows an empty list.
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only TougaoViewModel items get view type 1, the one type onCreateViewHolder builds a row
        // for.
        if (items.get(position) instanceof TougaoViewModel) {
            return viewTypeTougao;
        }
        return -1;
    }

    @Override
    public void setItems(List<BaseViewModel> items) {
        // The caller's list reference is kept, not copied, so the caller's later changes show up
        // at the next redraw.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeTougao) {
            return new BaseViewHolder(new TougaoIView(parent.getContext()));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The bounds check skips any position past the end of the current list.
        if (items != null && position < items.size() && holder != null) {
            holder.bind(items.get(position));
        }
    }
}
