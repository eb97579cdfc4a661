package cn.com.elrotor.mobile.xhnsearch.api;

import cn.com.elrotor.mobile.common.beans.NewsListBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * News search (action get_news_search on wxhnpush.php).
 */
public interface SearchApiInterface {
    @GET("wxhnpush.php")
    Observable<NewsListBean> getSearchResult(@QueryMap Map<String, String> options);
}
