/*
 * Gives one shared client for the promotion service, created lazily with double-checked locking.
 * getService and getApi build service interfaces on that client through the base class.
 * getTuiGuangParams returns the base class's common parameter map, and callers fill in the rest of
 * the request.
 */
package cn.com.elrotor.mobile.network.xhn;

import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.base.BasicAppErrorHandler;

import io.reactivex.functions.Function;

import java.util.Map;

import okhttp3.Interceptor;

/**
 * The user-grow service: points, promotion, emoji config and messages.
 */
public class TuiGuangApi extends BaseNetworkApi {
    /**
     * Declared volatile so that the double-checked read in getInstance never sees a partly built
     * instance.
     */
    private static volatile TuiGuangApi sInstance;

    private TuiGuangApi() {
        super();
    }

    public static TuiGuangApi getInstance() {
        if (sInstance == null) {
            synchronized (TuiGuangApi.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and taking the lock.
                if (sInstance == null) {
                    sInstance = new TuiGuangApi();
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
     * The parameters of the promotion request; the caller adds user_code and device_id.
     */
    public static Map<String, String> getTuiGuangParams() {
        // Adds no keys of its own: the map is exactly the base class's common set.
        return commonParams();
    }

    @Override
    protected Interceptor getCustomInterceptor() {
        return null;
    }

    @Override
    protected <T> Function<T, T> getErrorHandler() {
        // Uses the same shared response check as the other services.
        return BasicAppErrorHandler.checkResponse();
    }

    @Override
    public String getReleaseUrl() {
        return "https://tuiguang.news.example/tuiguang/";
    }

    @Override
    public String getTestUrl() {
        return "https://test.tuiguang.news.example/tuiguang/";
    }
}
