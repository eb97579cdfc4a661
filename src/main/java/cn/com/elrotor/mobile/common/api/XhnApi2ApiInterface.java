/*
 * Declares one Retrofit GET endpoint that returns the hot search word list as an RxJava
 * Observable.
 */
package cn.com.elrotor.mobile.common.api;

import cn.com.elrotor.mobile.common.basicdata.hotsearch.HotSearchListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface XhnApi2ApiInterface {

    /**
     * The caller passes the current time in milliseconds as the timestamp query value.
     */
    @GET("xhn/hotword/lists")
    Observable<HotSearchListBean> getHotSearchList(@Query("timestamp") String timestamp);
}
