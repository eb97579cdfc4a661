/*
 * Fetches the xiangzheng leader data from the service ApixhncloudApi provides. Retrofit builds
 * XiangZhengApiInterface, whose three GET calls take all options as query parameters. The
 * companion's static wrappers start each request from ApixhncloudApi's common parameters. They
 * then pass the Observable and the caller's Observer to BaseNetworkApi.applySchedulers, through
 * which the answer arrives.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng.api

import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.xhnnews.xiangzheng.bean.XhnCloudGovBean
import cn.com.elrotor.mobile.xhnnews.xiangzheng.bean.XhnCloudXiangZhengLeadBean
import cn.com.elrotor.mobile.xhnnews.xiangzheng.bean.XiangZhengLeadBean
import io.reactivex.Observable
import io.reactivex.Observer
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Local leaders (乡政): the leaders with their related news, the government list, and the leaders
 * of one government.
 */
class XiangZhengApi {

    interface XiangZhengApiInterface {
        @GET("xiangzheng/leaders")
        fun getLeaders(@QueryMap options: Map<String, String>): Observable<XiangZhengLeadBean>

        @GET("xiangzheng/govs")
        fun getGovList(@QueryMap options: Map<String, String>): Observable<XhnCloudGovBean>

        @GET("xiangzheng/gov/leaders")
        fun getGovLeaders(@QueryMap options: Map<String, String>): Observable<XhnCloudXiangZhengLeadBean>
    }

    companion object {
        /**
         * Asks ApixhncloudApi for the service on every call instead of caching one here.
         */
        private fun service(): XiangZhengApiInterface = ApixhncloudApi.getService(XiangZhengApiInterface::class.java)

        @JvmStatic
        fun getXiangZhengLeaders(observer: Observer<XiangZhengLeadBean>) {
            // Sends the common parameters alone, with no entry specific to this call.
            service().getLeaders(ApixhncloudApi.getCommonParams())
                .compose(BaseNetworkApi.applySchedulers<XiangZhengLeadBean>(observer))
        }

        @JvmStatic
        fun getXhnCloudGovList(observer: Observer<XhnCloudGovBean>) {
            service().getGovList(ApixhncloudApi.getCommonParams())
                .compose(BaseNetworkApi.applySchedulers<XhnCloudGovBean>(observer))
        }

        @JvmStatic
        fun getXhnCloudXiangZhengLeaders(leaderGov: Int, observer: Observer<XhnCloudXiangZhengLeadBean>) {
            val params = ApixhncloudApi.getCommonParams()
            // The government id goes out as decimal text under gov_id, so 12 becomes "12". It is
            // added to the map that getCommonParams returned.
            params["gov_id"] = leaderGov.toString()
            service().getGovLeaders(params)
                .compose(BaseNetworkApi.applySchedulers<XhnCloudXiangZhengLeadBean>(observer))
        }
    }
}
