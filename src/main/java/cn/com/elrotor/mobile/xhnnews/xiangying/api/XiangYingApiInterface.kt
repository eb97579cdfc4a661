/*
 * Declares the Retrofit endpoints, all against the same wxhnpush.php path, so the action entry in
 * each map decides the operation. GET calls put the map in the query string, and the form POSTs
 * send it as url-encoded fields. Methods returning Call run only when executed; those returning
 * Observable run only when subscribed.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.api

import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingPackage
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingShowBean
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingTypeBean
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingUploadImageBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface XiangYingApiInterface{
    @FormUrlEncoded
    @POST("wxhnpush.php")
    fun postForm(@FieldMap map: Map<String, String>):Call<BaseBean>

    @FormUrlEncoded
    @POST("wxhnpush.php")
    fun addZan(@FieldMap map: Map<String, String>): Observable<BaseBean>

    @GET("wxhnpush.php")
    fun getMain(@QueryMap map: Map<String, String>): Observable<XiangYingPackage>

    @GET("wxhnpush.php")
    fun getClassList(@QueryMap map: Map<String, String>): Observable<XiangYingTypeBean>

    @GET("wxhnpush.php")
    fun getList(@QueryMap map: Map<String, String>): Observable<XiangYingShowBean>

    /**
     * Not form-encoded, so the map goes into the query string and the body is sent exactly as
     * built.
     */
    @POST("wxhnpush.php")
    fun uploadImage(
        @QueryMap map: Map<String, String>,
        @Body body: RequestBody
    ):Call<XiangYingUploadImageBean>
}
