/*
 * Chains two requests into one feed. The first load fetches the detail of the opened news, keeps
 * it with its video card in data, and only then asks for page one of the channel. Every later
 * load, whether next page or refresh, skips the detail and asks for a page at once. Each page's
 * rows are filtered into data.items, and listeners always receive the same data object, so they
 * see the whole feed so far. The lasttime returned by a refresh is sent with each later page.
 */
package com.evnedor.wxhn.newslist.recommendedVideos;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.beans.VideoPackage;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnnews.api.QxrmtApiInterface;
import cn.com.elrotor.mobile.xhnnews.detail.api.NewsDetailApi;
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailPackage;

import com.evnedor.wxhn.newslist.newslistfragment.views.video.VideoViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the recommended-video feed: first the detail of the news the screen was opened for (its
 * video plays at the top), then the videos of its channel page by page (pages from 1), each page
 * added to the one RecommendedVideoData the listeners get. A page without news ends the feed.
 */
public class RecommendedVideoModel extends MvvmBaseModel<NewsListBean, List<BaseViewModel>> {
    private final String newsId;
    private final String classId;
    private final String from;
    /**
     * Stays null until the detail arrives, and load uses it to tell the first call from later
     * ones. A failed detail request is therefore made again on the next load.
     */
    private RecommendedVideoData data;
    /**
     * Stays empty until a refresh page answers. While it is empty, or during a refresh, no time is
     * sent.
     */
    private String lastTime = "";

    public RecommendedVideoModel(String newsId, String classId, String from) {
        // true with 1 means the model is paged and pageNumber, which loadPage sends, starts at 1.
        super(true, null, null, 1);
        this.newsId = newsId;
        this.classId = classId;
        this.from = from;
    }

    @Override
    public void load() {
        if (data != null) {
            loadPage();
            return;
        }
        // Detail failures go through loadFail just like page failures, so the screen has one error
        // path for both requests.
        NewsDetailApi.Companion.getNewsDetailById(newsId, new BaseObserver<>(this, new MvvmNetworkObserver<NewsDetailPackage>() {
            @Override
            public void onSuccess(NewsDetailPackage detail, boolean isFromCache) {
                RecommendedVideoData loaded = new RecommendedVideoData();
                // The detail is turned into a row first, because both the top card and the filter
                // in onSuccess work on News_list.
                loaded.news_list = toNewsList(detail.data);
                loaded.baseViewModel = toVideoViewModel(loaded.news_list);
                // Assigned before loadPage, because onSuccess appends to data.items and compares
                // rows against data.news_list.
                data = loaded;
                loadPage();
            }

            @Override
            public void onFailure(ResponseThrowable e) {
                loadFail(e.getMessage());
            }
        }));
    }

    private void loadPage() {
        // pageNumber is sent as a string. An empty lastTime or from is sent as null, and a refresh
        // never sends lastTime. For example, after a refresh has set lastTime, page 2 sends it,
        // while a new refresh sends null and takes a fresh value.
        ApixhncloudApi.getService(QxrmtApiInterface.class).getNewsList(BaseNetworkApi.APP_ID, classId, String.valueOf(pageNumber),
                TextUtils.isEmpty(lastTime) || isRefresh() ? null : lastTime, TextUtils.isEmpty(from) ? null : from)
                .compose(BaseNetworkApi.applySchedulers(new BaseObserver<>(this, this)));
    }

    @Override
    public void onSuccess(NewsListBean newsListBean, boolean isFromCache) {
        // A refresh drops the old rows and takes this answer's lasttime; later pages keep both.
        if (isRefresh()) {
            lastTime = newsListBean.data.lasttime;
            data.items.clear();
        }
        List<News_list> page = News_list.parseNewsList(newsListBean.data.data, classId, false);
        for (News_list news : page) {
            // the feed holds the other videos of the channel, those with a video to play
            if (news.videoPackage.video != null && !TextUtils.isEmpty(news.videoPackage.video.url)
                    && !news.newsID.equals(data.news_list.newsID)) {
                data.items.add(toVideoViewModel(news));
            }
        }
        // the first page always shows the news at the top; an empty later page ends the feed
        List<BaseViewModel> result = new ArrayList<>();
        // page is tested before filtering. A page of 10 rows, none with a video, adds nothing to
        // items yet still delivers data, so the feed goes on. Only a later page with no rows at
        // all delivers an empty list.
        if (!page.isEmpty() || isRefresh()) {
            result.add(data);
        }
        // The raw answer travels beside result, because the notify call takes both.
        notifyResultToListeners(newsListBean, result, isFromCache);
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        loadFail(e.getMessage());
    }

    /**
     * The news of the detail as a news list row, with the fields the screen shows and stores.
     */
    private static News_list toNewsList(NewsDetailPackage.DataBean detail) {
        News_list news = new News_list();
        news.newsID = detail.ID;
        news.title = detail.title;
        news.ClassID = detail.ClassID;
        news.ClassCn = detail.ClassCn;
        news.absContent = detail.absContent;
        news.Url = detail.Url;
        news.pic = detail.pic;
        news.zt = detail.zt;
        news.isreply = detail.isreply;
        news.IsAtlas = detail.IsAtlas;
        news.PublishTime = detail.PublishTime;
        // support becomes a string here, the form that zanCount takes in the card.
        news.support = String.valueOf(detail.support);
        news.replynumber = detail.replynumber;
        // Only a video that is present and not JSON null is serialized and parsed. Otherwise video
        // and videoPackage keep News_list's defaults.
        if (detail.video != null && !detail.video.isJsonNull()) {
            news.video = GsonUtils.toJson(detail.video);
            news.videoPackage = VideoPackage.parser(news.video);
            // Gives the package the same title as the row.
            news.videoPackage.title = news.title;
        }
        return news;
    }

    private static VideoViewModel toVideoViewModel(News_list news) {
        VideoViewModel viewModel = new VideoViewModel();
        viewModel.id = news.newsID;
        viewModel.news_id = news.newsID;
        // the list row shows the plain title of its superclass, the top of the screen this one
        viewModel.title.append(news.title);
        ((cn.com.elrotor.mobile.xhnnews.newslist.views.video.VideoViewModel) viewModel).title = news.title;
        viewModel.pic = news.pic;
        viewModel.url = news.Url;
        viewModel.videoPackage = news.videoPackage;
        viewModel.ClassID = news.ClassID;
        viewModel.ClassCn = news.ClassCn;
        viewModel.ClassIcon = news.ClassIcon;
        viewModel.IsAtlas = news.IsAtlas;
        viewModel.isreply = news.isreply;
        viewModel.publish_time = news.PublishTime;
        // The counts are copied from the row's support and replynumber strings as they are.
        viewModel.zanCount = news.support;
        viewModel.commentCount = news.replynumber;
        // Every field of the row travels with the card as JSON, not just the fields copied above.
        viewModel.newsListString = GsonUtils.toJson(news);
        return viewModel;
    }
}
