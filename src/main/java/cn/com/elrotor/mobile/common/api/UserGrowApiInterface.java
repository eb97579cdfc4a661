/*
 * Retrofit declarations for the user-grow backend. Each method returns a cold RxJava Observable,
 * so nothing is sent until it is subscribed. The {version} segment comes from the first argument:
 * getAppInfo("v2", id) asks for v2/app/info?client_id=id, relative to the service's base URL.
 * Calls about a user carry the access token; requestPoints is the only form-encoded POST, the rest
 * are GETs with query parameters.
 */
package cn.com.elrotor.mobile.common.api;

import cn.com.elrotor.mobile.common.api.beans.AppPointsInfoResponseData;
import cn.com.elrotor.mobile.common.api.beans.PointsInfoResponseData;
import cn.com.elrotor.mobile.common.api.beans.PointsResponseData;
import cn.com.elrotor.mobile.common.api.beans.TodaySignResponseData;
import cn.com.elrotor.mobile.common.appinfo.AppInfoBean;
import cn.com.elrotor.mobile.common.basicdata.usergrow.cloudpayment.CloudPaymentItem;
import cn.com.elrotor.mobile.common.tuiguang.TuiGuangBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * User-grow endpoints of TuiGuangApi: app info, points rules, points, today's sign-in, cloud
 * payment and promotion. version is "v2"; clientID is the app id (R.string.appid).
 */
public interface UserGrowApiInterface {

    /**
     * Used by AppInfoManager.load; it needs no user token, only the app id.
     */
    @GET("{version}/app/info")
    Observable<AppInfoBean> getAppInfo(@Path("version") String version, @Query("client_id") String clientID);

    @GET("{version}/points/rules")
    Observable<AppPointsInfoResponseData> getAppPointsInfo(@Path("version") String version,
                                                           @Query("client_id") String clientID);

    /**
     * Here the token goes in the query string, whereas requestPoints sends it as a form field.
     */
    @GET("{version}/points/info")
    Observable<PointsInfoResponseData> getPointsInfo(@Path("version") String version,
                                                     @Query("access_token") String accessToken,
                                                     @Query("client_id") String clientID);

    /**
     * Asks for the points of the rule ruleId for the user logged in.
     */
    @FormUrlEncoded
    @POST("{version}/points/request")
    Observable<PointsResponseData> requestPoints(@Path("version") String version,
                                                 @Field("access_token") String accessToken,
                                                 @Field("client_id") String clientID,
                                                 @Field("rule_id") String ruleId);

    /**
     * Same query parameters as getPointsInfo; data.signed tells whether today's sign-in is done.
     */
    @GET("{version}/sign/today")
    Observable<TodaySignResponseData> getTodaySignInfo(@Path("version") String version,
                                                       @Query("access_token") String accessToken,
                                                       @Query("client_id") String clientID);

    /**
     * itemCode picks the cloud payment item asked about, alongside the user token and app id.
     */
    @GET("{version}/payment/cloud")
    Observable<CloudPaymentItem> getCloudPayment(@Path("version") String version,
                                                 @Query("access_token") String accessToken,
                                                 @Query("client_id") String clientID,
                                                 @Query("item_code") String itemCode);

    @GET("{version}/tuiguang/info")
    Observable<TuiGuangBean> getTuiGuangInfo(@Path("version") String version, @QueryMap Map<String, String> params);
}
