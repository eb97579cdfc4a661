/*
 * Router-registered implementation of the news list service. Every fragment request ends in
 * createFragmentFromParams. That method takes listType if it is set and type otherwise, returns
 * null for NewChannelNews, and builds a NewsListFragment or its AI refresh subclass with the
 * arguments the fragment reads. Adapters wrap the given models in NewsListRecyclerViewAdapter, and
 * stored topic and news rows are converted by NewsListConverterUtil.
 */
package com.evnedor.wxhn.newslist;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.db.tables.Zhuanti_data;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.newslist.INewsListModelFactory;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.xhnnews.newslist.NewsListFragment;
import cn.com.elrotor.mobile.xhnnews.newslist.adapter.NewsListRecyclerViewAdapter;
import cn.com.elrotor.mobile.xhnnews.newslist.views.NewsListConverterUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evnedor.wxhn.newslist.airefreshnewslist.AiRefreshNewsListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The news list module's service for the other modules: list fragments for a channel or a list
 * type (favourites, pushed news, a leader's news...), the list adapter and the converters from
 * stored rows to list items. The lists are the news list fragment's, which loads each type
 * through its model factory; the 24-hour list (NewChannelNews) has no list here.
 */
@Route(path = "/newslist/news_list_fragment_service")
public class NewsListFragmentService implements INewsListFragmentService {

    /**
     * There is nothing to set up, because the service keeps no state.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public Fragment createNewsListFragment(String category, String dataUrl, String topId, int dataSource,
                                           String extraId, boolean showHeader, boolean inHomePage,
                                           int indexPosition, boolean autoRefreshEnable, String authorFeedUrl, String classId) {
        // Only category, classId and dataSource reach the params; the other arguments have no
        // effect on the fragment.
        NewsListParams params = new NewsListParams();
        params.title = category;
        params.classId = classId;
        params.type = dataSource;
        return createFragmentFromParams(params);
    }

    @Override
    public Fragment createFragmentFromParams(NewsListParams newsListParams) {
        // For example, listType 0 with type 5 gives 5, while listType 3 gives 3 whatever type
        // holds.
        int type = newsListParams.listType != 0 ? newsListParams.listType : newsListParams.type;
        if (type == NewsListType.NewChannelNews.getValue()) {
            // the 24-hour / featured list has no body in this build (nothing loads it): null, as
            // for an absent page
            return null;
        }
        Bundle bundle = new Bundle();
        Fragment fragment;
        if (type == NewsListType.Ai_Refresh.getValue()) {
            fragment = new AiRefreshNewsListFragment();
            // The AI refresh fragment reads its channel back from this json in onAttach; other
            // fragments get only the separate arguments below.
            bundle.putString("NewsListFragmentParams", GsonUtils.toJson(newsListParams));
        } else {
            fragment = new NewsListFragment();
        }
        bundle.putString(NewsListFragment.ARG_TITLE, newsListParams.title);
        // classId wins; when it is null or empty, id is used instead, which is the only field
        // NewsListActivity fills.
        bundle.putString(NewsListFragment.ARG_CLASS_ID,
                TextUtils.isEmpty(newsListParams.classId) ? newsListParams.id : newsListParams.classId);
        bundle.putString(NewsListFragment.ARG_LBO, newsListParams.lbo);
        bundle.putString(NewsListFragment.ARG_KEYWORD, newsListParams.keyword);
        bundle.putInt(NewsListFragment.ARG_WHAT, type);
        // This is always false here, whichever caller built the params.
        bundle.putBoolean(NewsListFragment.ARG_IS_COLUMN_ACTIVITY, false);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RecyclerView.Adapter createAdapterForTag(List<BaseViewModel> viewModelList, String newsListTag) {
        // The tag is ignored, so every list gets the same kind of adapter.
        return createAdapter(viewModelList);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<BaseViewModel> viewModelList) {
        return new NewsListRecyclerViewAdapter(viewModelList);
    }

    /**
     * The list models load through the news list fragment's own factory; none is handed out.
     */
    @Override
    public INewsListModelFactory createModelFactory(int requestType, String dataUrl, String topId, String extraParams,
                                                    IBaseModelListener<List<BaseViewModel>> iBaseModelListener) {
        // Callers get null and must handle it.
        return null;
    }

    @Override
    public List<BaseViewModel> convertZhuantiData(List<Zhuanti_data> zhuantiDataList, String newsListTag) {
        return NewsListConverterUtil.toTopicViewModels(zhuantiDataList);
    }

    @Override
    public List<BaseViewModel> convertNewsList(List<News_list> newListDataList) {
        // Copying into a new ArrayList gives the caller its own list, separate from the one the
        // converter returned.
        return new ArrayList<>(NewsListConverterUtil.toNewsViewModels(newListDataList));
    }
}
