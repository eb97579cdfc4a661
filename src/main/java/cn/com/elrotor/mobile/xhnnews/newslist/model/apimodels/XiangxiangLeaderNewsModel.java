/*
 * Loads one category's news list page by page from the cloud news API and turns each response into
 * view models for the list's listeners. load requests the page held in the inherited pageNumber
 * for the stored categoryId, composed with BaseNetworkApi.applySchedulers around a BaseObserver
 * that is given this model for both its arguments. Results arrive in onSuccess and errors in
 * onFailure.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.model.apimodels;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.api.QxrmtApiInterface;
import cn.com.elrotor.mobile.xhnnews.newslist.model.INewsListModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.NewsListConverterUtil;

import java.util.ArrayList;
import java.util.List;

public class XiangxiangLeaderNewsModel extends INewsListModel<NewsListBean, List<BaseViewModel>> {
    /**
     * Sent as the category parameter of each request and passed again to News_list.parseNewsList
     * with every response.
     */
    private String categoryId;

    public XiangxiangLeaderNewsModel(String categoryId) {
        super(NewsListBean.class, true, null,null,1);
        this.categoryId = categoryId;
    }

    @Override
    public void onSuccess(NewsListBean result, boolean isFirstPage) {
        // Items are read from result.data.data; a response without data yields an empty list.
        if (result.data == null || result.data.data == null) {
            notifyResultToListeners(result, new ArrayList<BaseViewModel>(), isFirstPage);
            return;
        }
        // Parses the raw items with false as the last flag (ZhuantiModel passes true), then
        // converts them to list view models.
        List<BaseViewModel> list = NewsListConverterUtil.toNewsViewModels(News_list.parseNewsList(result.data.data,categoryId,false));
        notifyResultToListeners(result,list,isFirstPage);
    }

    @Override
    public void load() {
        // The app id comes from the R.string.appid resource and the page number is sent as text;
        // nothing here advances pageNumber.
        ApixhncloudApi.getService(QxrmtApiInterface.class)
                .getNewsList(BaseApplication.INSTANCE.getString(R.string.appid), categoryId, String.valueOf(pageNumber))
                .compose(BaseNetworkApi.applySchedulers(new BaseObserver(this,this)));
    }

    @Override
    public void onFailure(Throwable e) {
        // Only the exception message reaches loadFail, and it may be null.
        loadFail(e.getMessage());
    }

    @Override
    public void handleItemClick(BaseViewModel viewModel) {

    }
}
