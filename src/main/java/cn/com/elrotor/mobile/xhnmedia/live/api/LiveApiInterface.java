/*
 * Retrofit service for the live video lists with three GET endpoints. Each takes every query
 * parameter from a string map and returns an RxJava Observable of the parsed response bean.
 */
package cn.com.elrotor.mobile.xhnmedia.live.api;

import cn.com.elrotor.mobile.xhnmedia.live.bean.VideoLiveHomeBean;
import cn.com.elrotor.mobile.xhnmedia.live.bean.VideoLivingBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface LiveApiInterface {

    @GET("xhn/live/lists")
    Observable<VideoLivingBean> getLivingList(@QueryMap Map<String, String> map);

    /*
    获取直播预告
    */
    @GET("xhn/live/preLists")
    Observable<VideoLivingBean> getPreLiveList(@QueryMap Map<String, String> map);

    /*
    获取直播首页
   */
    @GET("xhn/live/liveLists")
    Observable<VideoLiveHomeBean> getLiveLists(@QueryMap Map<String, String> map);
}
