/*
 * Loads a channel's topic news from the Xhnapi service, page by page, passing signed request
 * parameters. Each response is parsed into News_list rows, converted to view models and delivered
 * to the registered listeners.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.model.apimodels;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.XhnapiApi;
import cn.com.elrotor.mobile.xhnnews.api.XhnapiInterface;
import cn.com.elrotor.mobile.xhnnews.newslist.model.INewsListModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.NewsListConverterUtil;

import java.util.List;
import java.util.Map;

/**
 * 
 * <p>
 * Description 话题数据
 * </p>
 *
 */

public class HuatiModel extends INewsListModel<NewsListBean, List<BaseViewModel>> {

    private String channelId;
    public HuatiModel(String channelId) {
        // There is no preference or disk cache key, and paging starts at page 1.
        super(NewsListBean.class,true, null, null, 1);
        this.channelId = channelId;
    }

    @Override
    public void load() {
        // The "huati" signature map provides the deviceid, time and hash values sent with the
        // topic request.
        Map<String, String> map = XhnapiApi.getSignParams("huati");
        XhnapiApi.getService(XhnapiInterface.class).getTopicNews(channelId, pageNumber+"", map.get("deviceid"), map.get("time"), map.get("hash"))
                .compose(BaseNetworkApi.applySchedulers(new BaseObserver<>(this, this)));
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }

    @Override
    public void onSuccess(NewsListBean newsListBean, boolean isRefresh) {
        // The list stays null when the response or its data is missing, and that null is passed on
        // to parseNewsList as is.
        List<NewsListBean.NewsItem> dataList = null;
        if(null != newsListBean && null != newsListBean.data) {
            dataList = newsListBean.data.value;
        }
        // 解析 并在recyclerview中显示
        notifyResultToListeners(newsListBean, NewsListConverterUtil.toNewsViewModels(News_list.parseNewsList(dataList, channelId, false)), isRefresh);
    }

    @Override
    public void handleItemClick(BaseViewModel item) {
      
    }
}
