/*
 * Supplies the shared network base with fixed dev and release base URLs, reports debug mode as
 * off, and adds an interceptor that puts a Source header on each outgoing request.
 */
package cn.com.elrotor.network

import cn.com.elrotor.network.base.KotlinBaseNetworkApi
import okhttp3.Interceptor
import okhttp3.Response

object VocRmtApi : KotlinBaseNetworkApi() {

    override fun isDebugMode(): Boolean {
        return false
    }

    override fun getDevBaseUrl(): String {
        return "https://dev.news-api.example/"
    }

    override fun getBaseUrl(): String {
        return "https://news-api.example/"
    }

    override fun getInterceptor(): Interceptor? {
        return Interceptor { chain -> addSourceHeader(chain) }
    }

    /**
     * Builds a copy of the request with the header added and passes it down the chain. addHeader
     * appends, so any existing Source value is kept alongside it.
     */
    private fun addSourceHeader(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        builder.addHeader("Source","source")
        return chain.proceed(builder.build())
    }
}
