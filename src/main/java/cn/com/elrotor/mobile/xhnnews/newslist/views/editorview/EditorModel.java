/*
 * Fetches a page of editor picks and turns it into banner view models. loadData builds the request
 * parameters from the current page, id and channelId, and sends them through the list API with the
 * one shared NewsListNetworkObserver. That observer's callbacks work on the same model: onSuccess
 * advances page and hands the converted items to callback, while failures and the finish signal
 * are passed on to it. Because page lives on the model, each successful load moves the next
 * loadData call one page further.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.editorview;

import android.text.Spannable;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnnews.api.CgiNewsListApiInterface;
import cn.com.elrotor.mobile.xhnnews.dingyue.DingyueListModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.NewsListConverterUtil;
import cn.com.elrotor.mobile.xhnnews.newslist.views.editorbanner.EditorBannerItemViewModel;
import cn.com.elrotor.mobile.common.views.RoundedBackgroundSpan;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EditorModel extends BaseModel {

    private String id;
    private BaseCallbackInterface callback;
    private NewsListNetworkObserver observer = new NewsListNetworkObserver(this);
    private String channelId;
    /**
     * Page to request next; callers may overwrite it before loadData, and onSuccess advances or
     * resets it.
     */
    public int page = 1;

    public EditorModel(String channelId, String id, BaseCallbackInterface callback) {
        this.id = id;
        this.callback = callback;
        this.channelId = channelId;
    }

    public void loadData() {
        // The common parameters come from CgiApi or ApixhncloudApi depending on
        // BaseApplication.sIsXinhunan; the editor keys below are added on top of them.
        Map<String, String> map = BaseApplication.sIsXinhunan ? CgiApi.getCommonParams() : ApixhncloudApi.getCommonParams();
        map.put("action", "get_index_editor");
        map.put("version", CgiApi.version);
        map.put("page", String.valueOf(page));
        map.put("ID", id);
        map.put("channelid", channelId);
        map.put("adviceid", DingyueListModel.getAdviceId());
        Observable observable = CgiApi.getService(CgiNewsListApiInterface.class).getNewsListByParams(map);
        // When getService yields no observable the request is skipped, so none of the observer's
        // callbacks run.
        if (observable != null) {
            observable.compose(BaseNetworkApi.applySchedulers(observer));
        }
    }

    public class NewsListNetworkObserver extends NetworkObserver<NewsListBean> {
        public NewsListNetworkObserver(BaseModel model) {
            super(model);
        }

        @Override
        public void onSuccess(NewsListBean data) {
            if (callback != null && data != null && data.data != null) {
                List<News_list> newsLists = News_list.parseNewsList(data.data.value, channelId, false);
                page+=1;
                // 翻到最后一页后从头开始
                if (!TextUtils.isEmpty(data.data.totalpages)&&page>=Integer.valueOf(data.data.totalpages)) {
                    page=0;
                }
                List<EditorBannerItemViewModel> viewModels = new ArrayList<>();
                for (News_list news_list : newsLists) {
                    EditorBannerItemViewModel editorBannerItemViewModel = new EditorBannerItemViewModel();
                    // The tag is appended first so the rounded span covers exactly its characters,
                    // e.g. tag "HOT" spans 0..3; SPAN_EXCLUSIVE_EXCLUSIVE keeps the headline
                    // appended after it out of the span.
                    if (!TextUtils.isEmpty(news_list.titleTag)) {
                        editorBannerItemViewModel.title.append(news_list.titleTag);
                        editorBannerItemViewModel.title.setSpan(new RoundedBackgroundSpan(news_list.titleTagColor, news_list.titleTagBackgroundColor), 0, news_list.titleTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    editorBannerItemViewModel.title.append(news_list.title);
                    editorBannerItemViewModel.picUrl = news_list.pic;
                    editorBannerItemViewModel.newsId = news_list.newsID;
                    editorBannerItemViewModel.location = news_list.location;
                    editorBannerItemViewModel.className = news_list.ClassCn;
                    editorBannerItemViewModel.replyNumber = news_list.replynumber;
                    editorBannerItemViewModel.tag = news_list.biaoqian;
                    editorBannerItemViewModel.router = NewsListConverterUtil.getRouter(news_list);
                    viewModels.add(editorBannerItemViewModel);
                }
                callback.onSuccess(viewModels);
            } else {
                callback.onFailure(data);
            }

        }

        @Override
        public void onFailure(BaseBean baseBean) {
            if (callback != null) {
                callback.onFailure(baseBean);
            }

        }

        @Override
        public void onFinish() {
            // super.onFinish runs before callback.onFinish; with no callback only the base
            // handling happens.
            super.onFinish();
            if (callback != null) {
                callback.onFinish();
            }
        }
    }
}
