/*
 * Builds the parameters for news detail, text and addZan requests on top of ApixhncloudApi's
 * common parameters, then subscribes the caller's observer to the Retrofit call.
 * NewsDetailApiInterface declares the endpoints. Each companion method obtains a service, adds its
 * own keys to the common map and subscribes.
 */
package cn.com.elrotor.mobile.xhnnews.detail.api

import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.xhnnews.detail.bean.DetailTextBean
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailPackage
import io.reactivex.Observable
import io.reactivex.Observer
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * News detail requests: the detail by id (or by id and zt), its text, and liking a news item.
 */
class NewsDetailApi {

    interface NewsDetailApiInterface {
        @GET("news/detail")
        fun getNewsDetail(@QueryMap options: Map<String, String>): Observable<NewsDetailPackage>

        @GET("news/text")
        fun getDetailText(@QueryMap options: Map<String, String>): Observable<DetailTextBean>

        @FormUrlEncoded
        @POST("news/zan")
        fun addZan(@FieldMap options: Map<String, String>): Observable<BaseBean>
    }

    companion object {
        /**
         * Asks ApixhncloudApi for the service on every request.
         */
        private fun service(): NewsDetailApiInterface = ApixhncloudApi.getService(NewsDetailApiInterface::class.java)

        fun getNewsDetailById(id: String, observer: Observer<NewsDetailPackage>) {
            val params = ApixhncloudApi.getCommonParams()
            params["id"] = id
            service().getNewsDetail(params).subscribe(observer)
        }

        fun getNewsDetailByZt(id: String?, zt: String?, what: Int, observer: Observer<NewsDetailPackage>, from: String? = null) {
            val params = ApixhncloudApi.getCommonParams()
            // A null id or zt is sent as an empty string, so both keys are always present.
            params["id"] = id ?: ""
            params["zt"] = zt ?: ""
            // what is sent as its decimal text; for example, 3 becomes "3".
            params["what"] = what.toString()
            // from is added only when it is neither null nor empty. Java callers must pass it
            // explicitly, because the function has no @JvmOverloads.
            if (!from.isNullOrEmpty()) {
                params["from"] = from
            }
            service().getNewsDetail(params).subscribe(observer)
        }

        fun getDetailText(id: String, zt: String, classId: String, observer: Observer<DetailTextBean>) {
            val params = ApixhncloudApi.getCommonParams()
            params["id"] = id
            params["zt"] = zt
            params["classid"] = classId
            service().getDetailText(params).subscribe(observer)
        }

        fun addZan(id: String, observer: Observer<BaseBean>) {
            val params = ApixhncloudApi.getCommonParams()
            params["id"] = id
            service().addZan(params).subscribe(observer)
        }

        /**
         * The like sent from the comment bar (CommentModel.addNewsZan).
         */
        fun getNewsDetail(newsId: String, observer: Observer<BaseBean>) {
            // Sends the same POST to news/zan as addZan, so the observer receives that request's
            // BaseBean.
            addZan(newsId, observer)
        }
    }
}
