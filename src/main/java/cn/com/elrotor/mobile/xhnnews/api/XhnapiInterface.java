/*
 * Declares a Retrofit endpoint that fetches one page of news for a topic from a path-templated
 * URL. It pairs deviceid and time with a hash the caller supplies.
 */
package cn.com.elrotor.mobile.xhnnews.api;

import cn.com.elrotor.mobile.common.beans.NewsListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface XhnapiInterface {

    /**
     * The topicId argument fills the {classId} placeholder, and Retrofit URL-encodes it by
     * default.
     */
    @GET("huati/news/{classId}")
    public Observable<NewsListBean> getTopicNews(@Path("classId") String topicId,
                                                 @Query("page") String page,
                                                 @Query("deviceid") String deviceid,
                                                 @Query("time") String time,
                                                 @Query("hash") String hash

    );



}
