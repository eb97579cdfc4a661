/*
 * Loads the push notification history as a paged news list. It uses the CGI service or the cloud
 * service depending on BaseApplication.sIsXinhunan. The items come from data.value, are parsed
 * under the channel id given to the constructor and are delivered as view models.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.model.apimodels;

import android.annotation.SuppressLint;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnnews.api.CgiNewsListApiInterface;
import cn.com.elrotor.mobile.xhnnews.api.QxrmtApiInterface;
import cn.com.elrotor.mobile.xhnnews.newslist.model.INewsListModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.NewsListConverterUtil;

import java.util.List;

/**
 * 
 * <p>
 * Description 推送页面
 * </p>
 *
 */

public class PushModel extends INewsListModel<NewsListBean, List<BaseViewModel>> {

    /**
     * NewsListModelFactory passes "-1000" here. The value is used only as the channel id when
     * parsing items and is not sent in requests.
     */
    private String pushChannelId ;

    public PushModel(String channelId) {
        // There is no cache key, and paging starts at 0 on the sIsXinhunan backend and at 1
        // otherwise.
        super(NewsListBean.class, true, null, null, BaseApplication.sIsXinhunan ? 0:1);
        this.pushChannelId = channelId;
    }

    /**
     * CheckResult is suppressed because the result of compose is not kept; the observer receives
     * the outcome.
     */
    @SuppressLint("CheckResult")
    @Override
    public void load() {
        if (BaseApplication.sIsXinhunan) {
            // The CGI call identifies the list by the "get_push_list" action and passes null for
            // the third argument.
            CgiApi.getService(CgiNewsListApiInterface.class).getUserNewsList(CgiApi.APP_ID,"get_push_list", null, pageNumber + "")
                    .compose(BaseNetworkApi.applySchedulers(new BaseObserver<>(this, this)));
        } else {
            ApixhncloudApi.getService(QxrmtApiInterface.class).getPushList(BaseNetworkApi.APP_ID, String.valueOf(pageNumber))
                    .compose(BaseNetworkApi.applySchedulers(new BaseObserver<>(this, this)));
        }
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }

    @Override
    public void onSuccess(NewsListBean newsListBean, boolean isRefresh) {
        // Both backends are read from data.value, and a missing response or data passes null on to
        // parseNewsList.
        List<NewsListBean.NewsItem> dataList = null;
        if(null != newsListBean && null != newsListBean.data) {
            dataList = newsListBean.data.value;
        }
        // 解析 并在recyclerview中显示
        notifyResultToListeners(newsListBean, NewsListConverterUtil.toNewsViewModels(News_list.parseNewsList(dataList, pushChannelId, false)), isRefresh);

    }

    @Override
    public void handleItemClick(BaseViewModel item) {
    }

}
