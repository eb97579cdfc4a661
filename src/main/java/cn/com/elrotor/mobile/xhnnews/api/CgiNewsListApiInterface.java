/*
 * Declares the Retrofit endpoints that fetch news lists and the subscribed-channel catalogue, each
 * returning an RxJava Observable of the parsed response. Every method calls the same relative
 * path, wxhnpush.php. They differ only in the parameters they send, and the action parameter is
 * one of them. Each call builds a request that runs only when its Observable is subscribed. Null
 * arguments to @Query or @Field parameters are left out of the request.
 */
package cn.com.elrotor.mobile.xhnnews.api;

import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.xhnnews.api.beans.DingyueListBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CgiNewsListApiInterface {
    /**
     * Sends every map entry as a query parameter, so callers can pass any mix of keys the other
     * methods fix by name.
     */
    @GET("wxhnpush.php")
    Observable<NewsListBean> getNewsListByParams(
            @QueryMap Map<String, String> options);


    /**
     * Fetches one page of a class's list, and sends the page number as a string.
     */
    @GET("wxhnpush.php")
    Observable<NewsListBean> getNewsListByClass(
            @Query("version") String version,
            @Query("action") String action,
            @Query("classid") String classid,
            @Query("page") String page
    );

    /**
     * Selects by ID rather than classid and adds rtime alongside the page.
     */
    @GET("wxhnpush.php")
    Observable<NewsListBean> getNewsListByIdAndTime(
            @Query("version") String version,
            @Query("action") String action,
            @Query("ID") String ID,
            @Query("page") String page,
            @Query("rtime") String rtime
    );

    /**
     * Sends the broadest fixed parameter set: classid, page and rtime, plus adviceid and from.
     */
    @GET("wxhnpush.php")
    Observable<NewsListBean> getNewsListByClassAndAdvice(
            @Query("version") String version,
            @Query("action") String action,
            @Query("classid") String classid,
            @Query("page") String page,
            @Query("rtime") String rtime,
            @Query("adviceid") String adviceid,
            @Query("from") String from
    );

    /**
     * Parses the same path into DingyueListBean instead of NewsListBean, so the action in the map
     * must select a response with that shape.
     */
    @GET("wxhnpush.php")
    Observable<DingyueListBean> getDingyueList(@QueryMap Map<String, String> options);


    /**
     * Pages through the list tied to a userid rather than a classid.
     */
    @GET("wxhnpush.php")
    Observable<NewsListBean> getUserNewsList(@Query("version") String version,
                                             @Query("action") String action,
                                             @Query("userid") String userid,
                                             @Query("page") String page

    );


    /**
     * Unlike the GET methods, these values travel as a form-encoded POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("wxhnpush.php")
    Observable<NewsListBean> postNewsListWithRobot(@Field("version") String version,
                                                   @Field("action") String action,
                                                   @Field("classid") String classid,
                                                   @Field("page") String page,
                                                   @Field("adviceid") String adviceid,
                                                   @Field("robot") String robot,
                                                   @Field("readdid") String readdid

    );
}
