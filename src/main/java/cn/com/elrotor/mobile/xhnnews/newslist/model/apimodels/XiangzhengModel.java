/*
 * Loads leader news for one category from the CGI service with the get_leader_list action, paging
 * by page number plus a time value. A refresh response stores result.data.lasttime in lastTime,
 * and later non-refresh requests send that stored value as their time argument, while refreshes
 * send null. Items from result.data.value are parsed, converted and handed to
 * notifyResultToListeners.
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
import cn.com.elrotor.mobile.xhnnews.newslist.model.INewsListModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.NewsListConverterUtil;

import java.util.List;

public class XiangzhengModel extends INewsListModel<NewsListBean, List<BaseViewModel>> {
    private String categoryId;
    /**
     * Empty until a refresh succeeds; while empty, load sends null as the time argument.
     */
    private String lastTime = "";
    public XiangzhengModel(String categoryId) {
        super(NewsListBean.class, true, null,null,0);
        this.categoryId = categoryId;
    }

    @Override
    public void onSuccess(NewsListBean result, boolean isFirstPage) {
        // Only refresh responses update lastTime, so later pages keep the value from the latest
        // refresh; a null lasttime is stored as it is.
        if (isRefresh() && null != result && null != result.data) {
            lastTime = result.data.lasttime;
        }
        // A null result or data yields a null list for parsing.
        List<BaseViewModel> list = NewsListConverterUtil.toNewsViewModels(News_list.parseNewsList(null == result || null == result.data ? null : result.data.value,categoryId,false));
        notifyResultToListeners(result,list,isFirstPage);
    }

    @Override
    public void load() {
        // Time argument: null when lastTime is empty or isRefresh() is true, otherwise lastTime;
        // for example an empty lastTime with isRefresh() false still sends null.
        CgiApi.getService(CgiNewsListApiInterface.class)
                .getNewsListByIdAndTime(CgiApi.CGI_APP_ID,"get_leader_list",categoryId, String.valueOf(pageNumber),TextUtils.isEmpty(lastTime) || isRefresh()?null:lastTime)
                .compose(BaseNetworkApi.applySchedulers(new BaseObserver(this,this)));
    }

    @Override
    public void onFailure(Throwable e) {
        // Only the exception message is forwarded, and it may be null.
        loadFail(e.getMessage());
    }

    @Override
    public void handleItemClick(BaseViewModel viewModel) {

    }
}
