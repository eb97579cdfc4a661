/*
 * Singleton BaseNetworkApi for the live service. It supplies its base URLs, no interceptor of its
 * own and BasicAppErrorHandler's response check, and getService builds a Retrofit service from
 * them.
 */
package cn.com.elrotor.mobile.network.live;

import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.base.BasicAppErrorHandler;

import io.reactivex.functions.Function;

import okhttp3.Interceptor;

/**
 * The live and hot-word service (xhn/live/..., xhn/hotword/...).
 */
public class XhnLiveApi extends BaseNetworkApi {
    /**
     * volatile so that the double-checked locking in getInstance never hands out a half-built
     * instance.
     */
    private static volatile XhnLiveApi sInstance;

    private XhnLiveApi() {
        super();
    }

    public static XhnLiveApi getInstance() {
        if (sInstance == null) {
            synchronized (XhnLiveApi.class) {
                if (sInstance == null) {
                    sInstance = new XhnLiveApi();
                }
            }
        }
        return sInstance;
    }

    public static <T> T getService(Class<T> service) {
        // Unchecked cast of createService's result to the requested type.
        return (T) getInstance().createService(service);
    }

    @Override
    protected Interceptor getCustomInterceptor() {
        return null;
    }

    @Override
    protected <T> Function<T, T> getErrorHandler() {
        return BasicAppErrorHandler.checkResponse();
    }

    @Override
    public String getReleaseUrl() {
        return "https://live.news.example/live/";
    }

    @Override
    public String getTestUrl() {
        return "https://test.live.news.example/live/";
    }
}
