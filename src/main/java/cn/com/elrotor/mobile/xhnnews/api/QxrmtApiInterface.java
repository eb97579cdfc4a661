/*
 * Retrofit service whose methods each return an Observable of NewsListBean; every parameter, page
 * included, is sent as a query string value.
 */
package cn.com.elrotor.mobile.xhnnews.api;

import cn.com.elrotor.mobile.common.beans.NewsListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The cloud build's news lists: by channel, pushed news and topic news. Pages count from 1.
 */
public interface QxrmtApiInterface {
    @GET("news/list")
    Observable<NewsListBean> getNewsList(@Query("appid") String appId,
                                         @Query("classid") String classId,
                                         @Query("page") String page);

    /**
     * Same endpoint as the shorter overload, with rtime and from added. Retrofit leaves out a
     * query parameter whose value is null, so passing null for both sends the same request as the
     * three-argument form.
     */
    @GET("news/list")
    Observable<NewsListBean> getNewsList(@Query("appid") String appId,
                                         @Query("classid") String classId,
                                         @Query("page") String page,
                                         @Query("rtime") String lastTime,
                                         @Query("from") String from);

    @GET("news/push")
    Observable<NewsListBean> getPushList(@Query("appid") String appId,
                                         @Query("page") String page);

    /**
     * The argument order differs from getNewsList: from comes before page, and the topic id is
     * sent as classid.
     */
    @GET("news/topic")
    Observable<NewsListBean> getNewsListFrom(@Query("appid") String appId,
                                             @Query("classid") String topicId,
                                             @Query("from") String from,
                                             @Query("page") String page);
}
