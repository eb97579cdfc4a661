/*
 * Declares the two GET endpoints that return upload settings, getS3Config and getUploadConfig,
 * each with a static wrapper. A wrapper gets the Retrofit service from ApixhncloudApi.getApi and
 * subscribes the caller's observer at once. Neither call takes parameters, and nothing about the
 * answer is kept here; it goes only to the observer.
 */
package unnamed;

import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.qiniu.bean.PLUploadConfigPackage;
import cn.com.elrotor.mobile.qiniu.bean.S3UploadConfigPackage;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * Video upload settings on the cloud api: the S3 upload config and the Qiniu (PL) upload token;
 * each call subscribes the given observer.
 */
public class QiNiuVideoApi {

    public interface QiNiuVideoApiInterface {
        @GET("video/upload/s3config")
        Observable<S3UploadConfigPackage> getS3Config();

        @GET("video/upload/config")
        Observable<PLUploadConfigPackage> getUploadConfig();
    }

    public static void getS3Config(NetworkObserver<S3UploadConfigPackage> observer) {
        ApixhncloudApi.getApi(QiNiuVideoApiInterface.class).getS3Config().subscribe(observer);
    }

    public static void getUploadConfig(NetworkObserver<PLUploadConfigPackage> observer) {
        ApixhncloudApi.getApi(QiNiuVideoApiInterface.class).getUploadConfig().subscribe(observer);
    }
}
