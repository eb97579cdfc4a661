/*
 * Shows the live home rows from VideoLiveHomeModel in a RecyclerView. The view type of each row
 * comes from the class of its model: notice group, live group, review header, or single review
 * item. Under a GridLayoutManager the group and header rows fill the whole width, while review
 * items take one span each. setItems swaps in a new list and redraws everything.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.home;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.router.newslist.NewsListAdapter;
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel;
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveView;
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveViewModel;
import cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeView;
import cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeViewModel;
import cn.com.elrotor.mobile.xhnmedia.live.views.review.LiveReviewHeadModel;
import cn.com.elrotor.mobile.xhnmedia.live.views.review.LiveReviewHeadView;
import cn.com.elrotor.mobile.xhnmedia.live.views.review.LiveReviewView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 直播首页列表适配器
 */
public class VideoLiveHomeRvAdapter extends RecyclerView.Adapter<BaseViewHolder> implements NewsListAdapter {
    private static final int TYPE_NOTICE = 1;
    private static final int TYPE_LIVE = 2;
    private static final int TYPE_REVIEW_HEAD = 3;
    private static final int TYPE_REVIEW = 4;

    public List<BaseViewModel> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(final int position) {
        // Checks run in this order, so a model that matches several tests gets the first matching
        // type; an unmatched model yields -1, for which onCreateViewHolder returns null.
        if (items.get(position) instanceof LiveNoticeViewModel) {
            return TYPE_NOTICE;
        } else if (items.get(position) instanceof LiveViewModel) {
            return TYPE_LIVE;
        } else if (items.get(position) instanceof LiveReviewHeadModel) {
            return TYPE_REVIEW_HEAD;
        } else if (items.get(position) instanceof LiveListViewModel) {
            return TYPE_REVIEW;
        }
        return -1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull @NotNull final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 2, a notice, live or header row takes size 2, while
                    // review items take size 1, so two of them share a row. A position past the
                    // end also gets size 1.
                    return isFullSpan(position) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void setItems(List<BaseViewModel> items) {
        // Keeps the caller's list itself rather than a copy, so later edits to it appear only
        // after another notify.
        this.items = items;
        notifyDataSetChanged();
    }

    public boolean isFullSpan(int position) {
        // Mirrors getItemViewType: notice, live and review-header models are full width; review
        // items and out-of-range positions are not.
        if (items == null || position >= items.size()) {
            return false;
        } else if (items.get(position) instanceof LiveNoticeViewModel) {
            return true;
        } else if (items.get(position) instanceof LiveViewModel) {
            return true;
        } else if (items.get(position) instanceof LiveReviewHeadModel) {
            return true;
        }
        return false;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NOTICE) {
            return new BaseViewHolder(new LiveNoticeView(parent.getContext()));
        } else if (viewType == TYPE_LIVE) {
            return new BaseViewHolder(new LiveView(parent.getContext()));
        } else if (viewType == TYPE_REVIEW_HEAD) {
            return new BaseViewHolder(new LiveReviewHeadView(parent.getContext()));
        } else if (viewType == TYPE_REVIEW) {
            return new BaseViewHolder(new LiveReviewView(parent.getContext()));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Skips binding when the list is null, the position is out of range or no holder was
        // created.
        if (items != null && position < items.size() && holder != null) {
            holder.bind(items.get(position));
        }
    }
}
