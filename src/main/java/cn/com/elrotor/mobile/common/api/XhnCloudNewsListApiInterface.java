/*
 * A single Retrofit GET of app/config whose query parameters all come from the options map; the
 * JSON is read into AppConfigBean.
 */
package cn.com.elrotor.mobile.common.api;

import cn.com.elrotor.mobile.common.beans.AppConfigBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The cloud build's app configuration.
 */
public interface XhnCloudNewsListApiInterface {
    @GET("app/config")
    Observable<AppConfigBean> getAppConfig(@QueryMap Map<String, String> options);
}
