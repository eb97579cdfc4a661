/*
 * Builds and sends the media-account requests on the xhnapi service. Retrofit turns
 * XhnhApiInterface into calls: GET calls take their options as query parameters, and POST calls
 * send them as form fields. The companion's static wrappers start from XhnapiApi's base parameters
 * for "xhnh" and add the page or ids. Each wrapper then hands the Observable and the caller's
 * Observer to BaseNetworkApi.applySchedulers. Results and errors reach the caller only through
 * that Observer.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh.api

import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.network.xhn.XhnapiApi
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhBean
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhDetailBean
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhFollowBean
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhFollowTypeBean
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhNoFollowBean
import io.reactivex.Observable
import io.reactivex.Observer
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Media accounts (xhnh) on the xhnapi service: the article feed, one account's articles, the
 * accounts followed and not followed, the account types, following, and recommending an article.
 */
class XhnhApi {

    interface XhnhApiInterface {
        @GET("xhnh/main")
        fun getMain(@QueryMap options: Map<String, String>): Observable<XhnhBean>

        @GET("xhnh/detail")
        fun getDetail(@QueryMap options: Map<String, String>): Observable<XhnhDetailBean>

        @GET("xhnh/follow")
        fun getMyFollow(@QueryMap options: Map<String, String>): Observable<XhnhFollowBean>

        @GET("xhnh/nofollow")
        fun getNoFollow(@QueryMap options: Map<String, String>): Observable<XhnhNoFollowBean>

        @GET("xhnh/type")
        fun getFollowType(@QueryMap options: Map<String, String>): Observable<XhnhFollowTypeBean>

        @FormUrlEncoded
        @POST("xhnh/subscribe")
        fun setSubscribe(@FieldMap options: Map<String, String>): Observable<BaseBean>

        @FormUrlEncoded
        @POST("xhnh/recommend")
        fun submitRecommend(@FieldMap options: Map<String, String>): Observable<BaseBean>
    }

    companion object {
        /**
         * Asks XhnapiApi for the service on every call instead of holding one here.
         */
        private fun service(): XhnhApiInterface = XhnapiApi.getService(XhnhApiInterface::class.java)

        /**
         * Adds "page" only when one is given. For example, params(2) gives the base entries plus
         * page=2, and params() gives the base entries alone.
         */
        private fun params(page: Int? = null): MutableMap<String, String> {
            val params = XhnapiApi.getBaseParams("xhnh")
            if (page != null) {
                params["page"] = page.toString()
            }
            return params
        }

        @JvmStatic
        fun getMain(page: Int, observer: Observer<XhnhBean>) {
            // The composed Observable is not kept. The observer passed into applySchedulers is
            // where the answer arrives.
            service().getMain(params(page)).compose(BaseNetworkApi.applySchedulers(observer))
        }

        @JvmStatic
        fun getXhnhDetail(id: String, page: Int, observer: Observer<XhnhDetailBean>) {
            val params = params(page)
            // id names the account whose articles are listed. It is put after the base entries, so
            // it replaces any id key they hold.
            params["id"] = id
            service().getDetail(params).compose(BaseNetworkApi.applySchedulers(observer))
        }

        @JvmStatic
        fun getMyFollow(page: Int, observer: Observer<XhnhFollowBean>) {
            service().getMyFollow(params(page)).compose(BaseNetworkApi.applySchedulers(observer))
        }

        @JvmStatic
        fun getNoFollow(page: Int, observer: Observer<XhnhNoFollowBean>) {
            service().getNoFollow(params(page)).compose(BaseNetworkApi.applySchedulers(observer))
        }

        @JvmStatic
        fun getFollowType(observer: Observer<XhnhFollowTypeBean>) {
            // The type list is not paged, so no page entry is sent.
            service().getFollowType(params()).compose(BaseNetworkApi.applySchedulers(observer))
        }

        @JvmStatic
        fun setSubscribe(id: String, state: String, observer: Observer<BaseBean>) {
            val params = params()
            params["id"] = id
            // state is passed through unchanged as text; this method does not check its value.
            params["state"] = state
            service().setSubscribe(params).compose(BaseNetworkApi.applySchedulers(observer))
        }

        @JvmStatic
        fun submitRecommend(title: String, user: String, absContent: String, url: String, img: String, id: String, observer: Observer<BaseBean>) {
            val params = params()
            // All six fields are sent as given, so an empty argument goes out as an empty field.
            params["title"] = title
            params["user"] = user
            params["absContent"] = absContent
            params["url"] = url
            params["img"] = img
            params["id"] = id
            service().submitRecommend(params).compose(BaseNetworkApi.applySchedulers(observer))
        }
    }
}
