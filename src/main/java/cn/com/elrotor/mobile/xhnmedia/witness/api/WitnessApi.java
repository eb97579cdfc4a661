/*
 * Wraps the witness endpoints. Each public method starts from ApixhncloudApi.getCommonParams, adds
 * its own query or form fields with numbers sent as decimal text, calls the Retrofit interface
 * from service(), and subscribes the caller's NetworkObserver, which receives the reply. Listing
 * calls take a page number. The channel and author lists also take an rTime, which
 * WitnessVideoListBean returns with each page for asking the following ones. Only deleteWitness
 * posts a form; the rest are GET queries.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.api;

import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.ChannelListBean;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessVideoListBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Witness (我是证人) channels and video lists of the cloud api; pages count from 1.
 */
public class WitnessApi {

    public interface WitnessApiInterface {
        @GET("witness/channels")
        Observable<ChannelListBean> getChannelList(@QueryMap Map<String, String> options);

        @GET("witness/list")
        Observable<WitnessVideoListBean> getVideoList(@QueryMap Map<String, String> options);

        @GET("witness/personal")
        Observable<WitnessVideoListBean> getPersonalVideoList(@QueryMap Map<String, String> options);

        @GET("witness/manage")
        Observable<WitnessVideoListBean> getManageVideoList(@QueryMap Map<String, String> options);

        @GET("witness/news")
        Observable<WitnessVideoListBean> getNewsVideoList(@QueryMap Map<String, String> options);

        @GET("witness/search")
        Observable<WitnessVideoListBean> getSearchVideoList(@QueryMap Map<String, String> options);

        @FormUrlEncoded
        @POST("witness/delete")
        Observable<BaseBean> deleteWitness(@FieldMap Map<String, String> fields);
    }

    /**
     * Asks ApixhncloudApi for the interface on every call; nothing is cached in this class.
     */
    private static WitnessApiInterface service() {
        return ApixhncloudApi.getService(WitnessApiInterface.class);
    }

    /**
     * Sends only the common parameters, as VideoApi's channel call does, but to witness/channels.
     */
    public static void getChannelList(NetworkObserver<ChannelListBean> observer) {
        service().getChannelList(ApixhncloudApi.getCommonParams()).subscribe(observer);
    }

    /**
     * A channel's videos (classId "0": every channel) in the order "0" latest or "1" hot.
     */
    public static void getWitnessVideoList(String classId, String order, int page, String rTime,
                                           NetworkObserver<WitnessVideoListBean> observer) {
        // For example, classId "0", order "1", page 2 and the rTime from page 1 ask for the second
        // page of hot videos across every channel.
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        params.put("classid", classId);
        params.put("order", order);
        params.put("page", String.valueOf(page));
        params.put("rTime", rTime);
        service().getVideoList(params).subscribe(observer);
    }

    public static void getWitnessPersonalVideoList(String uId, int page, String rTime,
                                                   NetworkObserver<WitnessVideoListBean> observer) {
        // The author is picked by uid alone; no order or class is sent.
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        params.put("uid", uId);
        params.put("page", String.valueOf(page));
        params.put("rTime", rTime);
        service().getPersonalVideoList(params).subscribe(observer);
    }

    /**
     * The logged-in user's own videos in one review status.
     */
    public static void getWitnessManageVideoList(int page, int status, NetworkObserver<WitnessVideoListBean> observer) {
        // Unlike the channel and author lists, no rTime is sent, so each page is asked on its own.
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("status", String.valueOf(status));
        service().getManageVideoList(params).subscribe(observer);
    }

    /**
     * The witness videos that go with a news item.
     */
    public static void getWitnessNewsVideoList(int page, String witnessId, NetworkObserver<WitnessVideoListBean> observer) {
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        params.put("page", String.valueOf(page));
        // The news item's id goes under the key "id", the same key deleteWitness uses for a video.
        params.put("id", witnessId);
        service().getNewsVideoList(params).subscribe(observer);
    }

    /**
     * Deletes one of the logged-in user's videos.
     */
    public static void deleteWitness(String id, NetworkObserver<BaseBean> observer) {
        // These are form fields rather than a query, since this endpoint is a @FormUrlEncoded
        // POST; the common parameters travel in the body too.
        Map<String, String> fields = ApixhncloudApi.getCommonParams();
        fields.put("id", id);
        service().deleteWitness(fields).subscribe(observer);
    }

    public static void getWitnessSearchVideoList(String type, String word, int page,
                                                 NetworkObserver<WitnessVideoListBean> observer) {
        // No rTime is sent, so later search pages are asked without one.
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        params.put("type", type);
        params.put("keyword", word);
        params.put("page", String.valueOf(page));
        service().getSearchVideoList(params).subscribe(observer);
    }
}
