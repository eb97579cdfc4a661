/*
 * Retrofit service description. addZan posts id and appid as form fields to wz/zan, and
 * getWZDetail sends them as query parameters to wz/detail. Both return RxJava Observables, so
 * nothing is sent until they are subscribed.
 */
package cn.com.elrotor.mobile.zhengwu.api;

import cn.com.elrotor.mobile.common.beans.WZDetailBean;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Government questions (wenzheng): detail and likes.
 */
public interface ZhengWuApiInterface {
    @FormUrlEncoded
    @POST("wz/zan")
    Observable<BaseBean> addZan(@Field("id") String id, @Field("appid") String appId);

    @GET("wz/detail")
    Observable<WZDetailBean> getWZDetail(@Query("id") String id, @Query("appid") String appId);
}
