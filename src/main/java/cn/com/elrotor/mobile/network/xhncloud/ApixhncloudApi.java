/*
 * Holds the single client for the cloud service, created on first use with double-checked locking.
 * Service interfaces come from getService or its alias getApi, both of which build them through
 * the base class. getCommonParams, getBaseParams and getParamsMap are three names for the same
 * call: each returns the base class's common parameter map. Callers put their own keys into that
 * map before sending.
 */
package cn.com.elrotor.mobile.network.xhncloud;

import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.base.BasicAppErrorHandler;

import io.reactivex.functions.Function;

import java.util.Map;

import okhttp3.Interceptor;

/**
 * The REST service of the cloud build: news lists, comments, app config and zhengwu.
 */
public class ApixhncloudApi extends BaseNetworkApi {
    /**
     * Declared volatile so that a thread skipping the lock in getInstance sees the finished
     * object.
     */
    private static volatile ApixhncloudApi sInstance;

    private ApixhncloudApi() {
        super();
    }

    public static ApixhncloudApi getInstance() {
        if (sInstance == null) {
            synchronized (ApixhncloudApi.class) {
                // The second check under the lock keeps two racing first calls from creating two
                // clients.
                if (sInstance == null) {
                    sInstance = new ApixhncloudApi();
                }
            }
        }
        return sInstance;
    }

    public static <T> T getService(Class<T> service) {
        return (T) getInstance().createService(service);
    }

    public static <T> T getApi(Class<T> service) {
        return getService(service);
    }

    /**
     * The parameters every request carries; callers add their own.
     */
    public static Map<String, String> getCommonParams() {
        // Returns the common set unchanged; this service adds no signature or keys of its own.
        return commonParams();
    }

    public static Map<String, String> getBaseParams() {
        return commonParams();
    }

    public static Map<String, String> getParamsMap() {
        return commonParams();
    }

    @Override
    protected Interceptor getCustomInterceptor() {
        // No interceptor specific to this service is supplied.
        return null;
    }

    @Override
    protected <T> Function<T, T> getErrorHandler() {
        return BasicAppErrorHandler.checkResponse();
    }

    @Override
    public String getReleaseUrl() {
        return "https://cloud.news.example/cloud/";
    }

    @Override
    public String getTestUrl() {
        return "https://test.cloud.news.example/cloud/";
    }
}
