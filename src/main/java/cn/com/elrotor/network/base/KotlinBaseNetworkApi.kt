/*
 * Each subclass supplies the debug switch, both base URLs and an optional interceptor. The first
 * getService call builds one Retrofit from them, and every later call reuses it. The lazy block
 * reads the companion's networkRequiredInfo only once, so init must run before that first call for
 * body logging to take effect. Responses are parsed with Gson and pass through a call adapter that
 * checks them with BasicAppErrorHandler.
 */
package cn.com.elrotor.network.base

import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.mobile.network.base.BasicAppErrorHandler
import cn.com.elrotor.mobile.network.base.VocRxJava2CallAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Base of the Kotlin services: one Retrofit per service object, built on first use against the
 * dev or the release base URL.
 */
abstract class KotlinBaseNetworkApi {

    abstract fun isDebugMode(): Boolean

    abstract fun getDevBaseUrl(): String

    abstract fun getBaseUrl(): String

    abstract fun getInterceptor(): Interceptor?

    private val retrofit: Retrofit by lazy {
        val builder = OkHttpClient.Builder()
            .readTimeout(BaseNetworkApi.DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .connectTimeout(BaseNetworkApi.DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
        getInterceptor()?.let { builder.addInterceptor(it) }
        // Comparing with true also treats info that was never set (null) as not debug.
        if (networkRequiredInfo?.isDebug() == true) {
            builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        Retrofit.Builder()
            .client(builder.build())
            .baseUrl(BaseNetworkApi.localize(if (isDebugMode()) getDevBaseUrl() else getBaseUrl()))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(VocRxJava2CallAdapterFactory.create(BasicAppErrorHandler.checkResponse<Any>()))
            .build()
    }

    /**
     * Each call asks the shared Retrofit for a new service proxy; it never rebuilds the client.
     */
    fun <T> getService(service: Class<T>): T = retrofit.create(service)

    companion object {
        var networkRequiredInfo: INetworkRequiredInfo? = null
            private set

        fun init(info: INetworkRequiredInfo) {
            networkRequiredInfo = info
        }
    }
}
