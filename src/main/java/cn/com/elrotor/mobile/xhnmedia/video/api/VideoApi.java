/*
 * Fetches the video channel list. Retrofit builds VideoApiInterface through
 * ApixhncloudApi.getService, the common parameters go out as the query string, and the reply goes
 * straight to the caller's NetworkObserver.
 */
package cn.com.elrotor.mobile.xhnmedia.video.api;

import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.ChannelListBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Video channels of the cloud api.
 */
public class VideoApi {

    public interface VideoApiInterface {
        @GET("video/channels")
        Observable<ChannelListBean> getChannelList(@QueryMap Map<String, String> options);
    }

    /**
     * Sends only the common parameters; no channel-specific query is added.
     */
    public static void getChannelList(NetworkObserver<ChannelListBean> observer) {
        ApixhncloudApi.getService(VideoApiInterface.class)
                .getChannelList(ApixhncloudApi.getCommonParams())
                .subscribe(observer);
    }
}
