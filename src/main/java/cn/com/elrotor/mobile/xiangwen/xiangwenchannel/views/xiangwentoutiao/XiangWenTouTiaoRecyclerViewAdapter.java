/*
 * Adapts a fixed list of view models for a RecyclerView. The constructor copies the models into
 * the adapter's own list. Every row reports the same view type, and each one is built as a
 * full-width list item view. At bind time the row's model is handed to the holder's bind method.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwentoutiao;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;

import cn.com.elrotor.mobile.xhnnews.newslist.views.bigpicture.BigPictureViewModel;

import java.util.ArrayList;
import java.util.List;

public class XiangWenTouTiaoRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Holds its own copy of the references, so later adds or removes on the caller's list do not
     * show up here until a new adapter is created.
     */
    private List<BaseViewModel> items = new ArrayList<>();
    private final static int NO_VIEW_TYPE = -1;

    public XiangWenTouTiaoRecyclerViewAdapter(List<BaseViewModel> items) {
        // ArrayList.addAll throws NullPointerException for a null argument, so callers must pass a
        // list, even an empty one.
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof BigPictureViewModel) {
        }
        // The instanceof branch is empty, so every position, big-picture models included, resolves
        // to NO_VIEW_TYPE.
        return NO_VIEW_TYPE;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows span the parent's width and take the height their content needs.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (items != null && items.size() > 0) {
            if (viewType == NO_VIEW_TYPE) {
                XiangWenTouTiaoListItemView view = new XiangWenTouTiaoListItemView(parent.getContext());
                view.setLayoutParams(layoutParams);
                return new BaseViewHolder(view);
            }
        }
        // Reached only when the list is empty or viewType is anything other than NO_VIEW_TYPE.
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The position is checked against the current size before get, so a stale position binds
        // nothing instead of throwing.
        if (items != null && position < items.size()) {
            holder.bind(items.get(position));
        }
    }
}
