/*
 * Loads one page of news search results for a keyword and turns them into the view models a result
 * list shows. load builds the request from the common parameters, the current keyword and page, a
 * stored search-title switch, the search type and the date range chosen on the search page.
 * onSuccess marks the keyword in each title, converts the news items and puts extra cards in
 * front. A label goes first on the first page of the untyped search, and leader cards are added
 * whenever the response has any. setKeyword is what stores a new word and calls refresh.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.common;

import android.text.Html;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.router.search.SearchKeywordUtil;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.xhnnews.newslist.views.NewsListConverterUtil;
import cn.com.elrotor.mobile.xhnsearch.api.SearchApiInterface;
import cn.com.elrotor.mobile.xhnsearch.search.SearchActivityV2;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.labelview.LabelViewModel;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.leaderview.LeaderViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchModel extends MvvmBaseModel<NewsListBean, List<BaseViewModel>> {

    private String keyword;
    private String searchType;

    public SearchModel(IBaseModelListener iBaseModelListener,String searchType) {
        super(iBaseModelListener,true, null, null,new int[]{0});
        this.searchType = searchType;//用于区分综合或者按类型搜索
    }

    @Override
    public void onSuccess(NewsListBean newsListBean, boolean isCache) {

        // Titles are highlighted before conversion: the keyword is marked up in HTML, and the list
        // rows show the markup as styled text (the keyword in colour).
        List<News_list> news_lists = newsListBean.data != null
                ? News_list.parseNewsList(newsListBean.data.value, null, false) : new ArrayList<News_list>();
        // If the data block is missing the list is empty, so the label is skipped, no leader cards
        // can be built either, and listeners get an empty result.
        for (News_list temp : news_lists) {
            temp.title = SearchKeywordUtil.highlightKeyword(keyword, temp.title);
        }
        ArrayList<BaseViewModel> result = NewsListConverterUtil.toNewsViewModels(news_lists);

        // The label is added only for the untyped search (searchType null or empty), only on the
        // first page, and only when there is at least one news row.
        if (TextUtils.isEmpty(searchType) && result.size() > 0 && isFirstPage()) {
            LabelViewModel label = new LabelViewModel("新闻");
            // The label starts selected when the first raw news item has a non-empty title_tag.
            if (newsListBean.data != null && newsListBean.data.value != null && newsListBean.data.value.size() > 0 && !TextUtils.isEmpty(newsListBean.data.value.get(0).title_tag)) {
                label.selected = true;
            }
            result.add(0, label);
        }

        // 领导卡片放在搜索列表最前面
        if (newsListBean.data != null && newsListBean.data.leader != null && newsListBean.data.leader.size() > 0) {
            // Leader cards are built on every page and for every search type, and they are
            // inserted after the label, so they end up in front of it. Example: two leaders and
            // three news rows on a first untyped page give leader, leader, label, news, news,
            // news.
            ArrayList<BaseViewModel> leaderList = new ArrayList<>();
            for (NewsListBean.NewsItem leaderItem : newsListBean.data.leader) {
                LeaderViewModel leaderViewModel = new LeaderViewModel();
                // Unlike the news titles, the leader name is turned from HTML markup into styled
                // text here, before it reaches the view model.
                leaderViewModel.highlightedName.append(Html.fromHtml(SearchKeywordUtil.highlightKeyword(keyword, leaderItem.title)));
                leaderViewModel.avatarUrl = leaderItem.pic;
                leaderViewModel.name = leaderItem.title_tag;
                leaderViewModel.tags = leaderItem.title_tag_bgcolor;
                leaderViewModel.position = leaderItem.title_tag_color;
                leaderViewModel.leader.setTitle(leaderItem.title);
                leaderViewModel.leader.setId(String.valueOf(leaderItem.iD));
                leaderViewModel.leader.setAbsContent(leaderItem.absContent);
                leaderViewModel.leader.setClassID(leaderItem.classID);
                leaderViewModel.leader.setDid(Integer.valueOf(leaderItem.dID));
                leaderViewModel.leader.setClassID(leaderItem.classID);
                leaderViewModel.leader.setPicUrl(leaderItem.pic);
                leaderViewModel.leader.setKeyWords(leaderItem.keyWords);
                leaderList.add(leaderViewModel);
            }
            result.addAll(0, leaderList);
        }
        notifyResultToListeners(newsListBean, result, isCache);
    }

    public void setKeyword(String keyword) {
        // Assigned before refresh() so that any load the refresh starts sends the new word.
        this.keyword = keyword;
        refresh();
    }



    @Override
    public void load() {
        Map<String, String> params = CgiApi.getCommonParams();
        params.put("action", "get_news_search");
        params.put("word", keyword);
        params.put("page", String.valueOf(pageNumber));
        // The switch counts as on when nothing was saved, which sends "1".
        boolean willSearchTitle = SharedPreferencesTools.getCommonDataBoolean(SearchActivityV2.Companion.getSearchTitleKey(),true);
        params.put("search_title", willSearchTitle ? "1" : "0");
        params.put("search_type", searchType);
        // The date range picked on the search page; empty strings mean no limit.
        params.put("start_time", SearchActivityV2.Companion.getStartTime());
        params.put("end_time", SearchActivityV2.Companion.getEndTime());
        CgiApi.getApi(SearchApiInterface.class).getSearchResult(params)
                .subscribe(new BaseObserver<NewsListBean>(this,this));
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        loadFail(e.getMessage());
    }

}
