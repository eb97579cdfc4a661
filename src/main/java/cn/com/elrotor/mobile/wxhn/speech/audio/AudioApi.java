/*
 * Wraps one Retrofit call: getTodayNews builds the service from the cloud API client, asks for the
 * given page and subscribes the caller's observer, which is what starts the request.
 */
package cn.com.elrotor.mobile.wxhn.speech.audio;

import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.wxhn.speech.audio.bean.TodayNewsPackage;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Today's news for the audio list on the cloud api, one batch per page.
 */
public class AudioApi {

    public interface AudioApiInterface {
        @GET("audio/todaynews")
        Observable<TodayNewsPackage> getTodayNews(@Query("page") int page);
    }

    public static void getTodayNews(int page, NetworkObserver<TodayNewsPackage> observer) {
        ApixhncloudApi.getApi(AudioApiInterface.class).getTodayNews(page).subscribe(observer);
    }
}
