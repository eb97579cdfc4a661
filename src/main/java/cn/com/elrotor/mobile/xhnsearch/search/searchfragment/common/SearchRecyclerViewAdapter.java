/*
 * Adds seven extra row kinds to the shared news list adapter for the search pages: channel,
 * service, label, activity, leader, recommend and try-all cards. getItemViewType maps each of
 * these view model classes to its own constant and leaves every other item to the base adapter's
 * types. onCreateViewHolder builds the matching custom view for those constants. Each custom view
 * is made full width with wrap-content height, wrapped in a BaseViewHolder and added to the
 * inherited viewHolders list before it is returned. Data binding is not overridden, so the base
 * adapter's version handles it.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.common;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.activityview.ActivityView;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.activityview.ActivityViewModel;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.channelview.SearchResultChannelView;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.channelview.SearchResultChannelViewModel;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.labelview.LabelView;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.labelview.LabelViewModel;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.leaderview.LeaderView;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.leaderview.LeaderViewModel;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.recommendview.RecommendView;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.recommendview.RecommendViewModel;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.serviceview.SearchResultServiceView;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.serviceview.SearchResultServiceViewModel;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.tryallcontentview.TryAllContentView;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.tryallcontentview.TryAllContentViewModel;

import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListRecyclerViewAdapter;

public class SearchRecyclerViewAdapter extends BaseNewsListRecyclerViewAdapter {

    /**
     * These constants must differ from each other and from every type the base adapter returns,
     * since onCreateViewHolder checks them before it falls back to the base, and a clash would
     * build the wrong view.
     */
    private final static int SERVICE_VIEW_TYPE = 0xfffe;
    private final static int LABEL_VIEW_TYPE = 0xfffd;
    private final static int ACTIVITY_VIEW_TYPE = 0xfffc;
    private final static int LEADER_VIEW_TYPE = 0xfffb;
    private final static int RECOMMEND_VIEW_TYPE = 0xfffa;
    private final static int TRY_ALL_VIEW_TYPE = 0xfff9;
    private final static int CHANNEL_VIEW_TYPE = 0xffff;

    public SearchRecyclerViewAdapter() {
        super(null);
    }

    @Override
    public int getItemViewType(int position) {
        // The first matching class decides the type. For example, items leader, label and a news
        // item give 0xfffb, 0xfffd and then whatever type the base adapter gives the news item.
        if (this.items.get(position) instanceof SearchResultChannelViewModel) {
            return CHANNEL_VIEW_TYPE;
        }else if (this.items.get(position) instanceof SearchResultServiceViewModel) {
            return SERVICE_VIEW_TYPE;
        }else if (this.items.get(position) instanceof LabelViewModel) {
            return LABEL_VIEW_TYPE;
        }else if (this.items.get(position) instanceof ActivityViewModel) {
            return ACTIVITY_VIEW_TYPE;
        }else if (this.items.get(position) instanceof LeaderViewModel) {
            return LEADER_VIEW_TYPE;
        }else if (this.items.get(position) instanceof RecommendViewModel) {
            return RECOMMEND_VIEW_TYPE;
        }else if (this.items.get(position) instanceof TryAllContentViewModel) {
            return TRY_ALL_VIEW_TYPE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Width fills the RecyclerView and height wraps the card; the base path at the end does
        // not use these params.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        // With a null or empty item list, even the custom constants are passed to the base
        // adapter, which then decides what to build.
        if (items != null && items.size() > 0) {
            if (viewType == CHANNEL_VIEW_TYPE) {//频道
                SearchResultChannelView channelView = new SearchResultChannelView(parent.getContext());
                channelView.setLayoutParams(layoutParams);
                BaseViewHolder baseViewHolder = new BaseViewHolder(channelView);
                // Each branch adds its holder to the inherited viewHolders list, so that list
                // grows by one for every custom holder created.
                viewHolders.add(baseViewHolder);
                return baseViewHolder;
            } else if (viewType == SERVICE_VIEW_TYPE) {//服务
                SearchResultServiceView serviceView = new SearchResultServiceView(parent.getContext());
                serviceView.setLayoutParams(layoutParams);
                BaseViewHolder baseViewHolder = new BaseViewHolder(serviceView);
                viewHolders.add(baseViewHolder);
                return baseViewHolder;
            } else if (viewType == LABEL_VIEW_TYPE) {//标签
                LabelView labelView = new LabelView(parent.getContext());
                labelView.setLayoutParams(layoutParams);
                BaseViewHolder baseViewHolder = new BaseViewHolder(labelView);
                viewHolders.add(baseViewHolder);
                return baseViewHolder;
            } else if (viewType == ACTIVITY_VIEW_TYPE) {//活动
                ActivityView activityView = new ActivityView(parent.getContext());
                activityView.setLayoutParams(layoutParams);
                BaseViewHolder baseViewHolder = new BaseViewHolder(activityView);
                viewHolders.add(baseViewHolder);
                return baseViewHolder;
            } else if (viewType == LEADER_VIEW_TYPE) {//领导
                LeaderView leaderView = new LeaderView(parent.getContext());
                leaderView.setLayoutParams(layoutParams);
                BaseViewHolder baseViewHolder = new BaseViewHolder(leaderView);
                viewHolders.add(baseViewHolder);
                return baseViewHolder;
            } else if (viewType == RECOMMEND_VIEW_TYPE) {//推荐
                RecommendView recommendView = new RecommendView(parent.getContext());
                recommendView.setLayoutParams(layoutParams);
                BaseViewHolder baseViewHolder = new BaseViewHolder(recommendView);
                viewHolders.add(baseViewHolder);
                return baseViewHolder;
            } else if (viewType == TRY_ALL_VIEW_TYPE) {
                TryAllContentView tryAllContentView = new TryAllContentView(parent.getContext());
                tryAllContentView.setLayoutParams(layoutParams);
                BaseViewHolder baseViewHolder = new BaseViewHolder(tryAllContentView);
                viewHolders.add(baseViewHolder);
                return baseViewHolder;
            }
        }
        // Reached for every base adapter type, and for any custom constant while the list is
        // empty.
        return super.onCreateViewHolder(parent, viewType);
    }
}
