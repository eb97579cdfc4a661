/*
 * Declares two Retrofit GETs on the same wxhnpush.php path. They differ only in the type the
 * answer is parsed into. The options map, not the path, selects what the server returns.
 */
package cn.com.elrotor.mobile.xhnsearch.api;

import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.xhnsearch.api.beans.ServiceActivityZhuantiBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Search requests on wxhnpush.php.
 */
public interface SearchApiInterface {
    @GET("wxhnpush.php")
    Observable<NewsListBean> getSearchResult(@QueryMap Map<String, String> options);

    /**
     * Services, activities and recommendations matching a keyword (action get_search_service).
     */
    @GET("wxhnpush.php")
    Observable<ServiceActivityZhuantiBean> getServiceActivityZhuanti(@QueryMap Map<String, String> options);
}
