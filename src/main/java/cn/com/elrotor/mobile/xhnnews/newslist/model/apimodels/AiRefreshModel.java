/*
 * Fetches the AI-recommended news stream for a channel, page by page, sending previously seen
 * article ids with each request. The first page sends the persisted read list, and later pages
 * send the ids of the previous page. Each non-empty page is converted to view models with header
 * items prepended, and its ids are saved as the new "last page". It is then handed to listeners.
 * The lastItemAtlas flag remembers whether the previous page ended with an item whose isAtlas
 * equals "98". If the next page ends the same way, an empty list is delivered instead.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.model.apimodels;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.xhnnews.api.CgiNewsListApiInterface;
import cn.com.elrotor.mobile.xhnnews.dingyue.DingyueListModel;
import cn.com.elrotor.mobile.xhnnews.newslist.ai.AiRefreshReadDidUtil;
import cn.com.elrotor.mobile.xhnnews.newslist.model.INewsListModel;
import cn.com.elrotor.mobile.xhnnews.newslist.model.NewsListModelFactory;
import cn.com.elrotor.mobile.xhnnews.newslist.views.NewsListConverterUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * <p>
 * Description  AI刷新的model
 * </p>
 */
public class AiRefreshModel extends INewsListModel<NewsListBean, List<BaseViewModel>> {

    private boolean lastItemAtlas = false;
    private final String atlasValue = "98";
    private String channelId;

    public AiRefreshModel(String channelId) {
        // There is no preference or disk cache key, and paging starts at page 0.
        super(NewsListBean.class, true, null, null, 0);
        this.channelId = channelId;
    }

    @Override
    public void load() {
        // The user label is sent only when it is non-empty; otherwise null is passed.
        String userLable = null;
        if(!TextUtils.isEmpty(DingyueListModel.getUserLabel())){
            userLable = DingyueListModel.getUserLabel();
        }
        // Page 0 sends the whole stored read list, and later pages send only the previous page's
        // ids. Either value can be null when nothing is stored.
        CgiApi.getService(CgiNewsListApiInterface.class).postNewsListWithRobot(CgiApi.APP_ID,"get_news_robot", channelId, pageNumber + "", userLable, "1",
                pageNumber == 0 ? AiRefreshReadDidUtil.getReadDids() : AiRefreshReadDidUtil.getLastPagedDids())
                .compose(BaseNetworkApi.applySchedulers(new BaseObserver(this, this)));
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }

    @Override
    public void refresh() {
        // The flag is reset first, so a new refresh is never suppressed by how the previous page
        // ended.
        lastItemAtlas = false;
        super.refresh();
    }

    @Override
    public void onSuccess(NewsListBean newsListBean, boolean isRefresh) {
        // For an empty or missing response, listeners get an empty list and lastItemAtlas keeps
        // its previous value.
        if(newsListBean == null || newsListBean.data == null || newsListBean.data.value == null || newsListBean.data.value.size() == 0){
            notifyResultToListeners(newsListBean, new ArrayList<>(), isRefresh);
            return;
        }
        // If both the previous and the current page end with an atlas item ("98", compared
        // ignoring case), the whole page is delivered as empty. The page ids are not saved and the
        // flag stays true.
        if(lastItemAtlas && atlasValue.equalsIgnoreCase(newsListBean.data.value.get(newsListBean.data.value.size() - 1).isAtlas)){
            notifyResultToListeners(newsListBean, new ArrayList<>(), isRefresh);
        }else{
            // Header items from buildHomeList are prepended only when the converted page is
            // non-empty.
            ArrayList<BaseViewModel> newsList = NewsListConverterUtil.toNewsViewModels(News_list.parseNewsList(newsListBean.data.value, channelId, false));

            ArrayList<BaseViewModel> newsAiRefreshList = NewsListConverterUtil.buildHomeList(true, channelId,
                    NewsListModelFactory.NewsListType.News, newsListBean);
            if(newsList != null && newsList.size() > 0){
                newsList.addAll(0, newsAiRefreshList);
            }

            // The page ids are saved before listeners are notified. This replaces the earlier
            // page's ids, and the next load with pageNumber above 0 sends them.
            AiRefreshReadDidUtil.saveLastPagedDids(newsList);
            // 解析 并在recyclerview中显示
            notifyResultToListeners(newsListBean, newsList, isRefresh);

            // The flag is set from this page's last raw item after notifying, for use on the next
            // response.
            lastItemAtlas = atlasValue.equalsIgnoreCase(newsListBean.data.value.get(newsListBean.data.value.size() - 1).isAtlas);
        }
    }

    @Override
    public void handleItemClick(BaseViewModel item) {

    }
}
