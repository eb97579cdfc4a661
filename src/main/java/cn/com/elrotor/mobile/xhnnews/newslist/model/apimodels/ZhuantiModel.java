/*
 * Loads a topic's news list from one of two backends chosen by BaseApplication.sIsXinhunan: the
 * CGI service with the get_zhtnews action, or the cloud API with a source value. The same flag
 * chooses the last super constructor argument, 0 for the CGI path and 1 for the cloud path.
 * Responses from either backend are parsed from result.data.value with topicId, then converted to
 * view models for the listeners.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.model.apimodels;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnnews.api.CgiNewsListApiInterface;
import cn.com.elrotor.mobile.xhnnews.api.QxrmtApiInterface;
import cn.com.elrotor.mobile.xhnnews.dingyue.DingyueListModel;
import cn.com.elrotor.mobile.xhnnews.newslist.model.INewsListModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.NewsListConverterUtil;

import java.util.List;

/**
 * @Description: 专题或订阅列表页面接口
 */
public class ZhuantiModel extends INewsListModel<NewsListBean, List<BaseViewModel>> {
    /**
     * Sent as the id for both backends; in the cloud branch it must be numeric text, or
     * Integer.valueOf throws NumberFormatException before any request is made.
     */
    private String topicId;
    /**
     * Fallback source value, read only by the cloud branch when no stored subscription matches
     * topicId.
     */
    private String from;

    public ZhuantiModel(String topicId, String from) {
        super(NewsListBean.class, true, null, null, BaseApplication.sIsXinhunan ? 0 : 1);
        this.topicId = topicId;
        this.from = from;
    }

    @Override
    public void onSuccess(NewsListBean result, boolean isFirstPage) {
        // Passes true as the last parsing flag, where the category models pass false.
        List<BaseViewModel> list = NewsListConverterUtil.toNewsViewModels(News_list.parseNewsList(null == result || null == result.data ? null : result.data.value, topicId,true));
        notifyResultToListeners(result, list, isFirstPage);
    }

    @SuppressLint("CheckResult")
    @Override
    public void load() {
        if (BaseApplication.sIsXinhunan) {
            CgiApi.getService(CgiNewsListApiInterface.class).getNewsListByClass(CgiApi.CGI_APP_ID, "get_zhtnews", topicId, String.valueOf(pageNumber))
                    .compose(BaseNetworkApi.applySchedulers(new BaseObserver(this, this)));
        } else {
            // 云
            Dingyue_list dingyue_list = DingyueListModel.getDingyue(BaseApplication.INSTANCE, Integer.valueOf(topicId));
            // Source precedence: the stored subscription's getFrom(), then the constructor's from
            // if non-empty, else an empty string; for example no stored row and a null from sends
            // "". This local hides the field.
            String from=dingyue_list != null ? String.valueOf(dingyue_list.getFrom()) : !TextUtils.isEmpty(this.from) ? this.from : "";
            // The app id here is BaseNetworkApi.APP_ID, unlike the string resource used by
            // XiangxiangLeaderNewsModel.
            ApixhncloudApi.getService(QxrmtApiInterface.class).getNewsListFrom(BaseNetworkApi.APP_ID,topicId,from, String.valueOf(pageNumber))
                    .compose(BaseNetworkApi.applySchedulers(new BaseObserver(this, this)));
        }
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }

    @Override
    public void handleItemClick(BaseViewModel viewModel) {

    }
}
