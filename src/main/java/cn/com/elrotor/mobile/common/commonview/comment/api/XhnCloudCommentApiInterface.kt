/*
 * Declares Retrofit comment endpoints: @Path values fill the braces in the relative URL, @QueryMap
 * entries become query parameters, and with @FormUrlEncoded each @FieldMap entry becomes a form
 * field in the body. Methods returning Observable issue their request when subscribed through the
 * RxJava adapter, while those returning Call run on execute() or enqueue(). Paths resolve against
 * the base URL of whichever Retrofit instance builds the interface; CommentApi.getCloudComments
 * builds it via ApixhncloudApi.getService and calls getWzCommentList. uploadImage sends a raw
 * RequestBody with its parameters in the query, not as multipart parts.
 */
package cn.com.elrotor.mobile.common.commonview.comment.api

import cn.com.elrotor.mobile.common.commonview.comment.bean.CommentBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.MyCommentBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.ReplyBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.UploadImageBean
import cn.com.elrotor.mobile.network.beans.BaseBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * 评论api
 */
interface XhnCloudCommentApiInterface {

    /**
     * 获取问政评论列表
     */
    @GET("wzcomment/{newsid}")
    fun getWzCommentList(@Path("newsid") newsid: String, @QueryMap map: Map<String, String>): Observable<CommentBean>

    /**
     * 上传图片
     */
    @POST("upload")
    fun uploadImage(@QueryMap map: Map<String, String>, @Body body: RequestBody): Call<UploadImageBean>

    /**
     * 发布评论
     */
    @FormUrlEncoded
    @POST("newscomment")
    fun postNewsComment(@FieldMap map: Map<String, String>): Observable<BaseBean>

    /**
     * 回复评论
     */
    @FormUrlEncoded
    @POST("news/reply")
    fun postNewsReply(@FieldMap map: Map<String, String>): Observable<BaseBean>

    /**
     * 发布评论，同步调用
     */
    @FormUrlEncoded
    @POST("newscomment")
    fun postNewsCommentCall(@FieldMap map: Map<String, String>): Call<BaseBean>

    /**
     * 保存评论
     */
    @FormUrlEncoded
    @POST("comment/save")
    fun saveComment(@FieldMap map: Map<String, String>): Observable<BaseBean>

    /**
     * 修改评论
     */
    @FormUrlEncoded
    @PUT("comment/update")
    fun updateComment(@FieldMap map: Map<String, String>): Observable<BaseBean>

    /**
     * newsid replaces {newsid}, URL-encoded by Retrofit's default, so newsid "123" sends PUT
     * comment/123 with the map as form fields, the same path template the comment list reads with
     * GET.
     */
    @FormUrlEncoded
    @PUT("comment/{newsid}")
    fun editComment(@Path("newsid") newsid: String, @FieldMap map: Map<String, String>): Observable<BaseBean>

    /**
     * 删除评论
     */
    @DELETE("comment/{commentid}")
    fun deleteComment(@Path("commentid") commentid: String, @QueryMap map: Map<String, String>): Observable<BaseBean>

    /**
     * 获取我的评论
     */
    @GET("comment/my")
    fun getMyComments(@QueryMap map: Map<String, String>): Observable<MyCommentBean>

    /**
     * 获取评论回复
     */
    @GET("comment/reply")
    fun getReplyList(@QueryMap map: Map<String, String>): Observable<ReplyBean>

    /**
     * 回复评论
     */
    @FormUrlEncoded
    @POST("comment/reply")
    fun postCommentReply(@FieldMap map: Map<String, String>): Observable<BaseBean>
}
