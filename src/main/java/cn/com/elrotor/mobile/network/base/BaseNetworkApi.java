/*
 * Builds the Retrofit services for one backend: each subclass supplies release and test URLs, a
 * custom interceptor and an error handler, and the constructor builds an OkHttp client from them.
 * initHosts stores the shared hosts and copies the saved environment switch. A subclass built
 * before initHosts runs uses the release URL, because the flag starts as true and initClient reads
 * it only once per instance. createService then turns a service interface into a cached proxy
 * bound to that client and base URL. localize and commonParams are static helpers for URLs and
 * request parameters built outside the proxies.
 */
package cn.com.elrotor.mobile.network.base;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.network.environment.EnvironmentActivity;
import cn.com.elrotor.mobile.network.environment.IEnvironment;
import cn.com.elrotor.mobile.network.interceptor.ResponseInterceptor;

import com.hjq.gson.factory.GsonFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseNetworkApi implements IEnvironment {
    /**
     * Read and connect timeouts, in seconds, for every client built here.
     */
    public static final int DEFAULT_TIMEOUT = 30;
    /**
     * Built once in initClient; every proxy that createService makes on this instance shares it.
     */
    public OkHttpClient client;

    /**
     * Starts true, so until initHosts copies the saved switch, every client picks the release URL.
     */
    private static boolean isReleaseEnvironment = true;

    public static String apiHost = "";
    public static String staticHost = "";
    protected static String imageHost;
    /**
     * The app id sent with the cloud requests; initHosts sets it from the app id it is given.
     */
    public static String APP_ID = "";
    /**
     * Points every service at another server, e.g. "http://127.0.0.1:8080": each base URL keeps
     * its path and only scheme, host and port are replaced. Read from the system property
     * network.base.url, or set before the first service is built. Empty means the real hosts.
     */
    public static String localBaseUrl = System.getProperty("network.base.url", "");
    private String baseUrl;
    /**
     * Proxies keyed by service class name joined with baseUrl; as a WeakHashMap it may drop an
     * entry once no other reference holds its key, after which the next call builds a new proxy.
     */
    private WeakHashMap<String, Object> serviceCache = new WeakHashMap<>();

    protected BaseNetworkApi() {
        // Runs the subclass's overrides during construction, before the subclass's own field
        // initializers have run, so those overrides must not depend on its instance fields.
        initClient(true);
    }

    protected BaseNetworkApi(boolean isNeedResponseInterceptor) {
        initClient(isNeedResponseInterceptor);
    }

    public static void initHosts(String apiHost, String staticHost, String imageHost) {
        BaseNetworkApi.apiHost = apiHost;
        BaseNetworkApi.staticHost = staticHost;
        BaseNetworkApi.imageHost = imageHost;
        BaseNetworkApi.APP_ID = staticHost;
        BaseNetworkApi.isReleaseEnvironment = EnvironmentActivity.isReleaseEnvironment();
    }

    public static boolean isReleaseEnvironment() {
        return BaseNetworkApi.isReleaseEnvironment;
    }

    /**
     * The url itself, or, while localBaseUrl is set, the same path on that server.
     */
    public static String localize(String url) {
        if (TextUtils.isEmpty(localBaseUrl) || TextUtils.isEmpty(url)) {
            return url;
        }
        // For a url whose text after :// is host:port/v1/, the path is /v1/; trailing slashes on
        // localBaseUrl are stripped, so the result is localBaseUrl plus /v1/ with a single slash
        // between them. A url with no :// or no slash after the host maps to the server root /.
        int hostStart = url.indexOf("://");
        int pathStart = hostStart < 0 ? -1 : url.indexOf('/', hostStart + 3);
        String path = pathStart < 0 ? "/" : url.substring(pathStart);
        return localBaseUrl.replaceAll("/+$", "") + path;
    }

    /**
     * A new map with the parameters each service sends: appid, and authToken while a user is
     * logged in.
     */
    protected static Map<String, String> commonParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appid", APP_ID);
        // Read on each call, so a token saved after login is picked up without rebuilding any
        // service.
        String token = SharedPreferencesTools.getUserInfo("oauth_token");
        if (!TextUtils.isEmpty(token)) {
            params.put("authToken", token);
        }
        return params;
    }

    /**
     * Subscribes the observer to the request, which runs on the io scheduler and reports on the
     * main thread.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final Observer<T> observer) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                // Subscribing happens here, when the transformer is applied, so the observer gets
                // the result even if the returned observable is never subscribed to.
                observable.subscribe(observer);
                return observable;
            }
        };
    }

    /**
     * @param isNeedResponseInterceptor:
     * 是否添加responseBody大字段拦截器
     */
    protected void initClient(boolean isNeedResponseInterceptor) {
        // An empty test URL falls back to release even when the test environment is chosen.
        if (isReleaseEnvironment || TextUtils.isEmpty(getTestUrl())) {
            baseUrl=getReleaseUrl();
        }else{
            baseUrl =getTestUrl();
        }
        // Applied after the choice, so localBaseUrl overrides both the release and the test host.
        baseUrl = localize(baseUrl);
        OkHttpClient.Builder builder  = new OkHttpClient().newBuilder()
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .cache(null);
        // Interceptors run in the order added, so the custom one sees the request first, and the
        // logging one, added last, logs the request after the others have changed it.
        if (getCustomInterceptor() != null)
            builder.addInterceptor(getCustomInterceptor());
        if (isNeedResponseInterceptor) {
            builder.addInterceptor(new ResponseInterceptor());
        }
        if (BaseApplication.INSTANCE.isDebug()) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // 包含header、body数据
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(httpLoggingInterceptor);
        }
        client = builder.build();
    }

    /**
     * 返回自定义拦截器
     *
     * @return 拦截器
     */
    protected abstract Interceptor getCustomInterceptor();

    protected abstract <T> Function<T, T> getErrorHandler();

    public String getBaseUrl(){
        return baseUrl;
    }

    public synchronized Object createService(Class service) {
        if (service != null) {
            // The key joins the interface's full class name with this instance's baseUrl.
            String url = service.getName()+baseUrl;
            Object serviceCacheObj = serviceCache.get(url);
            if (serviceCacheObj == null) {
                // Each new proxy gets its own Retrofit, which shares this client and wraps calls
                // with the subclass's error handler through the custom call adapter.
                Retrofit retrofit = new Retrofit.Builder()
                        .client(client)
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
                        .addCallAdapterFactory(VocRxJava2CallAdapterFactory.create(getErrorHandler()))
                        .build();
                serviceCacheObj = retrofit.create(service);
                serviceCache.put(url, serviceCacheObj);
            }
            return serviceCacheObj;
        }
        // A null service class yields null rather than an exception.
        return null;

    }
}
