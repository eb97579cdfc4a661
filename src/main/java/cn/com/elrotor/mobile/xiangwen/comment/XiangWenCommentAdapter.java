/*
 * Adapter for a comment list. setItems swaps in a new list and redraws every row. Each
 * XiangWenCommentViewModel entry is given a XiangWenCommentView, and its holder binds the entry at
 * that position.
 */
package cn.com.elrotor.mobile.xiangwen.comment;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.basicdata.comment.XiangWenCommentViewModel;
import cn.com.elrotor.mobile.common.router.newslist.NewsListAdapter;
import cn.com.elrotor.mobile.xiangwen.comment.view.XiangWenCommentView;

import java.util.ArrayList;
import java.util.List;

public class XiangWenCommentAdapter extends RecyclerView.Adapter<BaseViewHolder> implements NewsListAdapter {

    /**
     * Public and replaced by reference in setItems, so it holds whatever list the caller last
     * passed in.
     */
    public List<BaseViewModel> items = new ArrayList<>();
    private static final int TYPE_COMMENT  = 1;
    @Override
    public int getItemCount() {
        // A null or empty list both report zero rows.
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void setItems(List<BaseViewModel> items) {
        // The caller's list is kept, not copied, so the caller's later changes show only after the
        // next notify.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only XiangWenCommentViewModel entries map to TYPE_COMMENT; every other entry gets -1.
        if(items.get(position) instanceof XiangWenCommentViewModel){ // 评论视图
            return TYPE_COMMENT;
        }
        return -1;
    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if( viewType == TYPE_COMMENT
                ){
            return new BaseViewHolder( new  XiangWenCommentView(parent.getContext()));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Skips binding when the list was swapped to null or shrank below this position.
        if (items != null && position < items.size() && holder != null ) {
            holder.bind(items.get(position));
        }
    }
}
