/*
 * Singleton BaseNetworkApi for the CGI news service, with its base URLs, BasicAppErrorHandler's
 * response check and no interceptor of its own. getService, and its alias getApi, builds a
 * Retrofit service. getCommonParams, and its alias getParams, starts each request's parameter map,
 * and callers then add action and the rest.
 */
package cn.com.elrotor.mobile.network.xhn;

import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.base.BasicAppErrorHandler;

import io.reactivex.functions.Function;

import java.util.Map;

import okhttp3.Interceptor;

/**
 * The wxhnpush.php news service; requests tell their kind apart by "action".
 */
public class CgiApi extends BaseNetworkApi {
    /**
     * Sent as "version" by the news, push and editor lists.
     */
    public static final String version = "1";
    /**
     * Same value as version, "1".
     */
    public static final String APP_ID = version;
    /**
     * Sent as "version" by the topic and leader lists.
     */
    public static final String CGI_APP_ID = "2";
    /**
     * volatile so that the double-checked locking in getInstance never hands out a half-built
     * instance.
     */
    private static volatile CgiApi sInstance;

    private CgiApi() {
        super();
    }

    public static CgiApi getInstance() {
        if (sInstance == null) {
            synchronized (CgiApi.class) {
                if (sInstance == null) {
                    sInstance = new CgiApi();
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
     * The parameters every wxhnpush.php request carries; callers add action and the rest.
     */
    public static Map<String, String> getCommonParams() {
        Map<String, String> params = commonParams();
        // put replaces any "version" that commonParams may hold, so the topic and leader lists
        // that send CGI_APP_ID have to put it after this call.
        params.put("version", version);
        return params;
    }

    public static Map<String, String> getParams() {
        return getCommonParams();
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
        return "https://cgi.news.example/cgi/";
    }

    @Override
    public String getTestUrl() {
        return "https://test.cgi.news.example/cgi/";
    }
}
