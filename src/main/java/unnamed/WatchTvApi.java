/*
 * Declares four GET endpoints of the cloud api for the watch-TV tab, each with a static wrapper. A
 * wrapper gets the Retrofit service from ApixhncloudApi.getApi and subscribes the caller's
 * observer at once, so the request starts right away and its answer or error goes only to that
 * observer. Paging appears only in getLiveData; the other calls return their whole result in one
 * answer.
 */
package unnamed;

import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvEntrancePackage;
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvIndexPackage;
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvLivePackage;
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchVideoCastPackage;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Watch-TV tab on the cloud api: entrance icons by sign, the replay/preview index, a page of
 * lives of one type and the video casts of one type; each call subscribes the given observer.
 */
public class WatchTvApi {

    public interface WatchTvApiInterface {
        @GET("tv/entrance")
        Observable<WatchTvEntrancePackage> getEntranceData(@Query("sign") String sign);

        @GET("tv/index")
        Observable<WatchTvIndexPackage> getIndexData();

        /**
         * page and type are strings and are sent exactly as given.
         */
        @GET("tv/live")
        Observable<WatchTvLivePackage> getLiveData(@Query("page") String page, @Query("type") String type);

        @GET("tv/videocast")
        Observable<WatchVideoCastPackage> getVideoCastData(@Query("type") String type);
    }

    public static void getEntranceData(String sign, NetworkObserver<WatchTvEntrancePackage> observer) {
        ApixhncloudApi.getApi(WatchTvApiInterface.class).getEntranceData(sign).subscribe(observer);
    }

    public static void getIndexData(NetworkObserver<WatchTvIndexPackage> observer) {
        ApixhncloudApi.getApi(WatchTvApiInterface.class).getIndexData().subscribe(observer);
    }

    public static void getLiveData(String page, String type, NetworkObserver<WatchTvLivePackage> observer) {
        ApixhncloudApi.getApi(WatchTvApiInterface.class).getLiveData(page, type).subscribe(observer);
    }

    public static void getVideoCastData(String type, NetworkObserver<WatchVideoCastPackage> observer) {
        ApixhncloudApi.getApi(WatchTvApiInterface.class).getVideoCastData(type).subscribe(observer);
    }
}
