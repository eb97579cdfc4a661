/*
 * Feeds a RecyclerView a mixed list of view models. getItemViewType picks a type constant from
 * each model's class, onCreateViewHolder builds the matching view for that constant, and
 * onBindViewHolder hands the model at that position to the holder's bind. The flags set by the
 * constructor (isWZ, wzId, replyType, isMy) are passed into every comment row view when it is
 * created, so they must be settled before the first rows are laid out. setItems swaps in a whole
 * list and redraws everything.
 */
package cn.com.elrotor.mobile.common.commonview.comment.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseRecyclerViewAdapter;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.commonview.comment.view.Comment;
import cn.com.elrotor.mobile.common.commonview.comment.view.CommentItemView;
import cn.com.elrotor.mobile.common.commonview.editorview.EditorView;
import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel;
import cn.com.elrotor.mobile.common.commonview.endview.EndView;
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel;
import cn.com.elrotor.mobile.common.commonview.titlelableview.TitleLabelView;
import cn.com.elrotor.mobile.common.commonview.titlelableview.TitleLabelViewModel;
import cn.com.elrotor.mobile.common.router.newslist.NewsListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseRecyclerViewAdapter implements NewsListAdapter {
    private static final int TYPE_COMMENT = 1;
    private static final int TYPE_TITLE_LABEL = 2;
    private static final int TYPE_EDITOR = 3;
    private static final int TYPE_END = 4;

    public List<BaseViewModel> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        // Returns 0 for a null list as well as for an empty one, so passing null to setItems shows
        // no rows.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof Comment) {
            return TYPE_COMMENT;
        } else if (items.get(position) instanceof TitleLabelViewModel) {
            return TYPE_TITLE_LABEL;
        } else if (items.get(position) instanceof EditorViewModel) {
            return TYPE_EDITOR;
        } else if (items.get(position) instanceof EndViewModel) {
            return TYPE_END;
        }

        return 0;
    }

    @Override
    public void setItems(List<BaseViewModel> mItems) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show only
        // after the next notify call.
        items = mItems;
        notifyDataSetChanged();
    }

    public int replyType = 1;
    private boolean isWZ = false, isMy = false;
    private String wzId = "";

    /**
     * Leaves replyType at 1 and wzId empty.
     */
    public CommentAdapter(boolean isMy, boolean isWZ) {
        this.isMy = isMy;
        this.isWZ = isWZ;
    }

    /**
     * Leaves isMy false.
     */
    public CommentAdapter(int is_reply, boolean isWZ, String wz_id) {
        replyType = is_reply;
        this.isWZ = isWZ;
        this.wzId = wz_id;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        if (viewType == TYPE_COMMENT) {
            // Comment rows receive the adapter's flag values at creation time, so changing the
            // fields afterwards does not affect rows already built.
            holder = new BaseViewHolder(new CommentItemView(parent.getContext(), isWZ, wzId, replyType, isMy));
        } else if (viewType == TYPE_TITLE_LABEL) {
            holder = new BaseViewHolder(new TitleLabelView(parent.getContext()));
        } else if (viewType == TYPE_EDITOR) {
            holder = new BaseViewHolder(new EditorView(parent.getContext(), false));
        } else if (viewType == TYPE_END) {
            // The end row gets full-width, content-height layout params so that it spans the list.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            EndView endView = new EndView(parent.getContext());
            endView.setLayoutParams(layoutParams);
            holder = new BaseViewHolder(endView);
        }
        if (holder != null) {
            // Each created holder is also recorded in the inherited viewHolders collection.
            viewHolders.add(holder);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Skips binding when there is no list or when the position lies beyond the current list.
        if (items != null
            && position < items.size()
            && holder != null) {
            holder.bind(items.get(position));
        }
    }
}
