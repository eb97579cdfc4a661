/*
 * Adapter for a single kind of row, built on BaseQuickAdapter but doing its own counting, view
 * creation and binding from a local list of ReWenViewModel. updateData passes new data to the base
 * class, refreshes the local list, then asks RecyclerView to redraw everything.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xhnnews.newslist.views.rewen.ReWenView;
import cn.com.elrotor.mobile.xhnnews.newslist.views.rewen.ReWenViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReWenRecyclerAdapter extends BaseQuickAdapter<ReWenViewModel,ReWenViewHolder> {
    private List<ReWenViewModel> items;

    public ReWenRecyclerAdapter(int layoutResId, List<ReWenViewModel> data) {
        super(layoutResId, data);
        this.items = data;
    }

    /**
     * The data goes to the base class first. After that, the local list holds the same reference
     * only when it was null, and a fresh copy otherwise. A null argument with a non-null list
     * leaves the copy empty.
     */
    public void updateData(List<ReWenViewModel> data){
        super.setNewData(data);
        if(this.items == null){
            this.items = data;
        }else{
            this.items = new ArrayList<>();
            if(data != null){
                this.items.addAll(data);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Left empty because onBindViewHolder below binds straight through ReWenViewHolder and does
     * not call super.
     */
    @Override
    protected void convert(ReWenViewHolder helper, ReWenViewModel item) {

    }

    @Override
    public void onBindViewHolder(@NonNull ReWenViewHolder holder, int position) {
        // Reads the local list, not the base class data, so this method and getItemCount both
        // depend on items.
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public ReWenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored: every row is a ReWenView, and one is created only while the local
        // list has entries.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(items!=null && items.size()>0){
            ReWenView view = new ReWenView(parent.getContext());
            view.setLayoutParams(lp);
            return new ReWenViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if(items!=null && items.size()>0){
            return items.size();
        }else{
            return 0;
        }
    }
}
