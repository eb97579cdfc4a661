/*
 * Keeps one shared client for the complaint service and hands out service interfaces built on it
 * by the base class. getInstance creates the instance lazily with double-checked locking, and
 * getService, getApi and getApiService all go through it. Every caller therefore shares one
 * client, with the common response check and no extra interceptor.
 */
package cn.com.elrotor.mobile.network.xhn;

import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.base.BasicAppErrorHandler;

import io.reactivex.functions.Function;

import okhttp3.Interceptor;

/**
 * The XiangWen complaint service (xw/...).
 */
public class TsApi extends BaseNetworkApi {
    /**
     * Declared volatile so that a thread which sees a non-null instance also sees it fully
     * constructed.
     */
    private static volatile TsApi sInstance;

    private TsApi() {
        super();
    }

    public static TsApi getInstance() {
        if (sInstance == null) {
            // The class lock is taken only while the instance is still missing. The second null
            // check stops two threads that both passed the first check from each making an
            // instance.
            synchronized (TsApi.class) {
                if (sInstance == null) {
                    sInstance = new TsApi();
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

    public static <T> T getApiService(Class<T> service) {
        return getService(service);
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
        return "https://ts.news.example/ts/";
    }

    @Override
    public String getTestUrl() {
        return "https://test.ts.news.example/ts/";
    }
}
