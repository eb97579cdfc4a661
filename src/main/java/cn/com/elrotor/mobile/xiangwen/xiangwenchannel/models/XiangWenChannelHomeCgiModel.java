/*
 * Loads the first page of the channel's news and turns it into the ordered view models of the
 * channel's top block. load only starts the request; its result comes back through onSuccess or
 * onFailure on this model. onSuccess sorts items into headlines and videos and adds each block
 * only when it has enough items. It then always appends the three fixed rows and hands the bean
 * and the list to listeners together.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.models;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.commonview.titlelableview.TitleLabelViewModel;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.xhnnews.api.CgiNewsListApiInterface;
import cn.com.elrotor.mobile.xhnnews.newslist.views.NewsListConverterUtil;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.gotocomplaint.GoToComplaintViewModel;
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.loadmore.XiangwenLoadMoreViewModel;
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwentoutiao.XiangWenTouTiaoViewModel;
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwenvideoview.XiangWenVideoViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The top block of the xiangwen channel (classid 2638), from the first page (0) of the channel's
 * news on the news CGI: the headlines (shown as big pictures), a pair of complaint videos, the
 * go-to-complaint entry, the label over the latest complaints that follow and the row that opens
 * all of them.
 */
public class XiangWenChannelHomeCgiModel extends MvvmBaseModel<NewsListBean, List<BaseViewModel>> {
    /**
     * The single class id used for the request and for parsing, and also stored as the video
     * block's id.
     */
    private static final String XIANGWEN_CLASS_ID = "2638";

    public XiangWenChannelHomeCgiModel() {
        super(false, "xiangwen_channel_home_cgi_pref", null);
    }

    @Override
    public void load() {
        // The request is composed with a BaseObserver built on this model, so completion is
        // reported back to this same instance.
        CgiApi.getService(CgiNewsListApiInterface.class).getNewsListByClassAndAdvice(CgiApi.APP_ID, "get_news_list",
                XIANGWEN_CLASS_ID, "0", null, null, null)
                .compose(BaseNetworkApi.applySchedulers(new BaseObserver<>(this, this)));
    }

    @Override
    public void onSuccess(NewsListBean bean, boolean isFromCache) {
        // Starts empty, so a null bean, data or value still yields the fixed rows below instead of
        // failing.
        List<News_list> news = new ArrayList<>();
        if (bean != null && bean.data != null && bean.data.value != null) {
            news = News_list.parseNewsList(bean.data.value, XIANGWEN_CLASS_ID, false);
        }
        List<News_list> headlines = new ArrayList<>();
        List<News_list> videos = new ArrayList<>();
        // Example: items with IsAtlas 4, 0, 1, 4, 4 give videos of the 1st, 4th and 5th items and
        // one headline, the 2nd; the item with 1 is dropped.
        for (News_list item : news) {
            if (item.IsAtlas == 4) {
                videos.add(item);
            } else if (item.IsAtlas != 1) {
                // Marks the parsed item itself for big-picture display before it is converted.
                item.IsBigPic = 1;
                headlines.add(item);
            }
        }
        ArrayList<BaseViewModel> viewModels = new ArrayList<>();
        // With no headlines, the headline block is left out entirely rather than shown empty.
        if (!headlines.isEmpty()) {
            XiangWenTouTiaoViewModel touTiao = new XiangWenTouTiaoViewModel();
            touTiao.items = NewsListConverterUtil.toNewsViewModels(headlines);
            viewModels.add(touTiao);
        }
        // A single video is not shown because the block needs two; any videos beyond the second
        // are ignored.
        if (videos.size() >= 2) {
            XiangWenVideoViewModel video = new XiangWenVideoViewModel();
            video.id = XIANGWEN_CLASS_ID;
            video.video1 = videos.get(0);
            video.video2 = videos.get(1);
            viewModels.add(video);
        }
        // These three rows are added on every success, in this order, so the list is never empty
        // even when the page has no items.
        viewModels.add(new GoToComplaintViewModel());
        viewModels.add(new TitleLabelViewModel(BaseApplication.INSTANCE.getString(R.string.xw_latest_complaints), true));
        viewModels.add(new XiangwenLoadMoreViewModel());
        // Cached and fresh results take the same path; isFromCache is passed on so listeners can
        // tell them apart.
        notifyResultToListeners(bean, viewModels, isFromCache);
    }

    @Override
    public void onFailure(ResponseThrowable throwable) {
        // Only the throwable's message reaches loadFail; the throwable itself is not kept.
        loadFail(throwable.getMessage());
    }
}
