/*
 * Lazily builds one Retrofit that every service from getService shares, with BaseNetworkApi's
 * timeout in seconds and RxJava2 call adapters. Its only converter turns a response body into a
 * String, so service methods here should return String, wrapped in an Rx type, and name their full
 * URL.
 */
package cn.com.elrotor.mobile.network;

import cn.com.elrotor.mobile.network.base.BaseNetworkApi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Fetches files by absolute URL (the news-detail CSS and JS named by the app config) as text.
 */
public class CustomApi {
    private static Retrofit retrofit;

    /**
     * synchronized so that two first callers cannot each build a Retrofit.
     */
    public static synchronized <T> T getService(Class<T> service) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(BaseNetworkApi.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .connectTimeout(BaseNetworkApi.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .build();
            // The base URL is never used: every request names its full URL.
            retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(BaseNetworkApi.localize("https://static.news.example/"))
                    .addConverterFactory(new Converter.Factory() {
                        @Override
                        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                            // Returning null for other types sends Retrofit to other factories,
                            // and with none here it rejects such a method when the service method
                            // is created. ResponseBody::string reads the whole body into memory.
                            return type == String.class ? (Converter<ResponseBody, String>) ResponseBody::string : null;
                        }
                    })
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
