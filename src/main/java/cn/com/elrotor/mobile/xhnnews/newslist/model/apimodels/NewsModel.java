/*
 * Loads the regular news list for a channel from one of two backends, chosen by
 * BaseApplication.sIsXinhunan. The CGI service receives the user label, and the cloud service
 * receives a subscription source. A lasttime cursor taken from refresh responses is sent when
 * paging. Each response saves the channel menu, prepends header items to the converted articles
 * and notifies listeners.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.model.apimodels;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.db.tables.NewsMenu;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnnews.api.CgiNewsListApiInterface;
import cn.com.elrotor.mobile.xhnnews.api.QxrmtApiInterface;
import cn.com.elrotor.mobile.xhnnews.dingyue.DingyueListModel;
import cn.com.elrotor.mobile.xhnnews.newslist.model.INewsListModel;
import cn.com.elrotor.mobile.xhnnews.newslist.model.NewsListModelFactory;
import cn.com.elrotor.mobile.xhnnews.newslist.views.NewsListConverterUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * <p>
 * Description 常规新闻列表model
 * </p>
 *
 */

public class NewsModel extends INewsListModel<NewsListBean, List<BaseViewModel>> {
    /**
     * Combined with channelId, this forms a per-channel preference key passed to the base model;
     * for example, channel "12" uses "news_pref_key_12".
     */
    private static final String prefKeyPrefix = "news_pref_key_";

    private String channelId;
    private String sourceFrom;
    /**
     * This cursor is empty until the first refresh response supplies data.lasttime.
     */
    private String lastTime = "";

    public NewsModel(String channelId, String sourceFrom) {

        // Paging starts at page 0 on the sIsXinhunan backend and at page 1 otherwise.
        super(NewsListBean.class, true, prefKeyPrefix + channelId, null, BaseApplication.sIsXinhunan ? 0:1);
        this.channelId = channelId;
        this.sourceFrom = sourceFrom;
    }

    @Override
    public void load() {
        if (BaseApplication.sIsXinhunan) {
            String label = null;
            if(!TextUtils.isEmpty(DingyueListModel.getUserLabel())){
                label = DingyueListModel.getUserLabel();
            }
            // The cursor is sent only when it is set and this is not a refresh, so a refresh
            // always asks for the newest items without it.
            CgiApi.getService(CgiNewsListApiInterface.class).getNewsListByClassAndAdvice(CgiApi.APP_ID,"get_news_list", channelId, pageNumber + "",
                    TextUtils.isEmpty(lastTime) || isRefresh() ? null :lastTime, label,
                    !TextUtils.isEmpty(sourceFrom) ? sourceFrom : null)
                    .compose(BaseNetworkApi.applySchedulers(new BaseObserver<>(this, this)));
        } else {
            String from = null;
            //支持直接主动点频道 不是从订阅或本地频道点进来的
            Dingyue_list dingyueList = DingyueListModel.getDingyue(BaseApplication.INSTANCE, Integer.valueOf(channelId));
            if (dingyueList != null) {
                from = String.valueOf(dingyueList.getFrom());
            } else if (!TextUtils.isEmpty(sourceFrom)) {
                from = sourceFrom;
            }
            ApixhncloudApi.getService(QxrmtApiInterface.class).getNewsList(BaseNetworkApi.APP_ID, String.valueOf(channelId), String.valueOf(pageNumber),
                    TextUtils.isEmpty(lastTime) || isRefresh() ? null :lastTime, from)
                    .compose(BaseNetworkApi.applySchedulers(new BaseObserver<>(this,this)));
        }
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }



    @Override
    public void onSuccess(NewsListBean newsListBean, boolean isRefresh) {
        // A response without data yields an empty list.
        if (newsListBean == null || newsListBean.data == null) {
            notifyResultToListeners(newsListBean, new ArrayList<BaseViewModel>(), isRefresh);
            return;
        }
        // The cursor changes only on refresh, so every later page reuses the lasttime from the
        // most recent refresh.
        if (isRefresh()) {
            this.lastTime = newsListBean.data.lasttime;
        }

        // The sIsXinhunan backend returns items in data.value, and the other backend returns them
        // in data.data.
        List<News_list> data = News_list.parseNewsList(BaseApplication.sIsXinhunan ? newsListBean.data.value : newsListBean.data.data, channelId, false);

        // 解析 并在recyclerview中显示
        // 保存菜单
        NewsMenu.replaceByColumnId(newsListBean.data.menu, channelId);

        ArrayList<BaseViewModel> newsList = NewsListConverterUtil.toNewsViewModels(data);

        // 顶部滚动view
        ArrayList<BaseViewModel> topRollingItemList = NewsListConverterUtil.buildHomeList(false, channelId,
                NewsListModelFactory.NewsListType.News, newsListBean);
        // Header items are added only when the page has articles, so an empty page stays empty.
        if(newsList != null && newsList.size() > 0){
            newsList.addAll(0, topRollingItemList);
        }

        notifyResultToListeners(newsListBean, newsList, isRefresh);


    }

    @Override
    public void handleItemClick(BaseViewModel item) {
        
    }
}
