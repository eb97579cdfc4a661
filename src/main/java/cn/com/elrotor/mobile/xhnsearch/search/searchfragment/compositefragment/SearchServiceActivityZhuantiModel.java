/*
 * Fetches the composite search's top block for one keyword and turns the reply into a flat list of
 * view models. searchKeyword stores the keyword and calls refresh. load builds the request from
 * the common parameters plus action and word, and subscribes a BaseObserver built with this model.
 * onSuccess builds the list in a fixed order: one services block, then each activity, then each
 * recommendation. It hands the list to the listeners even when it is empty; onFailure passes on
 * only the error message.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.compositefragment;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.xhnsearch.api.SearchApiInterface;
import cn.com.elrotor.mobile.xhnsearch.api.beans.ServiceActivityZhuantiBean;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.activityview.ActivityViewModel;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.recommendview.RecommendViewModel;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.serviceview.SearchResultServiceViewModel;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.serviceview.serviceitemview.ServiceItemViewViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The composite search's top block: services (entrance), activities (square) and recommendations
 * matching the keyword, one request, no paging.
 */
public class SearchServiceActivityZhuantiModel extends MvvmBaseModel<ServiceActivityZhuantiBean, List<BaseViewModel>> {

    private String keyword;

    public SearchServiceActivityZhuantiModel(IBaseModelListener listener) {
        super(listener, false, null, null);
    }

    public void searchKeyword(String keyword) {
        // Stored first: load() and onSuccess both read this field.
        this.keyword = keyword;
        refresh();
    }

    @Override
    public void load() {
        Map<String, String> params = CgiApi.getCommonParams();
        params.put("action", "get_search_service");
        params.put("word", keyword);
        CgiApi.getApi(SearchApiInterface.class).getServiceActivityZhuanti(params)
                .subscribe(new BaseObserver<ServiceActivityZhuantiBean>(this, this));
    }

    @Override
    public void onSuccess(ServiceActivityZhuantiBean bean, boolean isFromCache) {
        List<BaseViewModel> result = new ArrayList<>();
        ServiceActivityZhuantiBean.Data data = bean.data;
        // The services block appears only with at least one entrance, so an empty entrance list
        // adds no heading.
        if (data != null && data.entrance != null && data.entrance.size() > 0) {
            SearchResultServiceViewModel services = new SearchResultServiceViewModel();
            services.title = "服务";
            for (ServiceActivityZhuantiBean.Entrance entrance : data.entrance) {
                ServiceItemViewViewModel item = new ServiceItemViewViewModel();
                item.title = entrance.name;
                // The searched text, coloured in the title.
                item.channelName = keyword;
                item.imageUrl = entrance.icon;
                item.url = entrance.url;
                services.items.add(item);
            }
            result.add(services);
        }
        // Every activity is a separate entry; a null square or datum list adds none.
        if (data != null && data.square != null && data.square.datums != null) {
            for (ServiceActivityZhuantiBean.Datum datum : data.square.datums) {
                ActivityViewModel activity = new ActivityViewModel(datum.name);
                activity.startTime = datum.startTime;
                activity.endTime = datum.endTime;
                activity.url = datum.url;
                // A missing state becomes 0.
                activity.status = datum.state == null ? 0 : datum.state;
                result.add(activity);
            }
        }
        if (data != null && data.recommend != null) {
            for (ServiceActivityZhuantiBean.Recommend recommend : data.recommend) {
                RecommendViewModel item = new RecommendViewModel();
                item.title = recommend.title;
                item.recommend = recommend;
                result.add(item);
            }
        }
        // Example: two entrances, three activities and one recommendation give five view models,
        // the first holding two items; null data gives an empty list.
        notifyResultToListeners(bean, result, isFromCache);
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        // Only the message reaches loadFail.
        loadFail(e.getMessage());
    }
}
