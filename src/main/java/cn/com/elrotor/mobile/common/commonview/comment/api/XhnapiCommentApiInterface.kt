package cn.com.elrotor.mobile.common.commonview.comment.api

import cn.com.elrotor.mobile.common.basicdata.comment.XiangWenAddCommentBean
import cn.com.elrotor.mobile.common.basicdata.comment.XiangWenCommentBean
import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.CommentBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.MyCommentBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.ReplyBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.UploadImageBean
import cn.com.elrotor.mobile.network.beans.BaseBean

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 评论api
 */
interface XhnapiCommentApiInterface {
    /**
     * 获取评论
     */
    @GET("comment/{newsid}")
    fun getCommentList(@Path("newsid") newsid: String, @QueryMap map: Map<String, String>): Observable<CommentBean>

    /**
     * 获取我的评论
     */
    @GET("comment/my")
    fun getMyComments(@QueryMap map: Map<String, String>): Observable<MyCommentBean>

    /**
     * 获取问政评论列表
     */
    @GET("wzcomment/{newsid}")
    fun getWzCommentList(@Path("newsid") newsid: String, @QueryMap map: Map<String, String>): Observable<CommentBean>

    /**
     * 回复评论
     */
    @FormUrlEncoded
    @POST("news/reply")
    fun postNewsReply(@FieldMap map: Map<String, String>): Observable<BaseBean>

    /**
     * 上传图片
     */
    @Multipart
    @POST("upload2")
    fun uploadImages(@Part parts: List<MultipartBody.Part>): Call<UploadImageBean>

    /**
     * 修改评论
     */
    @FormUrlEncoded
    @PUT("comment/update")
    fun updateComment(@FieldMap map: Map<String, String>): Observable<BaseBean>

    /**
     * CommentApi中用于点赞和取消点赞
     */
    @FormUrlEncoded
    @PUT("comment/{newsid}")
    fun editComment(@Path("newsid") newsid: String, @FieldMap map: Map<String, String>): Observable<BaseBean>

    /**
     * 问政评论点赞
     */
    @FormUrlEncoded
    @PUT("wzcomment/comment_thumb")
    fun thumbWzComment(@FieldMap map: Map<String, String>): Observable<BaseBean>

    /**
     * 提交评论
     */
    @FormUrlEncoded
    @POST("newscomment")
    fun postNewsComment(@FieldMap map: Map<String, String>): Observable<BaseBean>

    /**
     * 提交评论，同步调用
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

    /**
     * 获取我的问政评论
     */
    @GET("wzcomment/my")
    fun getMyWzComments(@QueryMap map: Map<String, String>): Observable<MyCommentBean>

    /**
     * 提交问题评论
     */
    @FormUrlEncoded
    @POST("xw/question/addComment")
    fun addXiangWenQuestionComment(
        @Field("id") id: String?,
        @Field("content") content: String?,
        @Field("authToken") token: String?
    ): Observable<XiangWenAddCommentBean>

    /**
     * 提交新闻评论
     */
    @FormUrlEncoded
    @POST("xw/news/addComment")
    fun addXiangWenNewsComment(
        @Field("id") id: String?,
        @Field("content") content: String?,
        @Field("authToken") token: String?
    ): Observable<XiangWenAddCommentBean>

    /**
     * 删除问政评论
     */
    @DELETE("wzcomment/{commentid}")
    fun deleteWzComment(@Path("commentid") commentid: String, @QueryMap map: Map<String, String>): Observable<BaseBean>

    /**
     * 举报评论
     */
    @FormUrlEncoded
    @POST("comment/report")
    fun reportComment(@FieldMap map: Map<String, String>): Observable<BaseBean>

    /**
     * 删除评论
     */
    @DELETE("comment/{commentid}")
    fun deleteComment(@Path("commentid") commentid: String, @QueryMap map: Map<String, String>): Observable<BaseBean>

    /**
     * 获取话题新闻列表
     */
    @GET("huati/news/{classId}")
    fun getTopicNews(
        @Path("classId") classId: String?,
        @Query("page") page: String?,
        @Query("deviceid") deviceid: String?,
        @Query("time") time: String?,
        @Query("hash") hash: String?
    ): Observable<NewsListBean>?

    /**
     * 获取问题评论列表
     */
    @GET("xw/question/commentList")
    fun getXiangWenQuestionComments(
        @Query("page") page: String?,
        @Query("id") id: String?,
        @Query("authToken") token: String?,
        @Query("time") time: String?
    ): Observable<XiangWenCommentBean>

    /**
     * 获取新闻评论列表
     */
    @GET("xw/news/commentList")
    fun getXiangWenNewsComments(
        @Query("page") page: String?,
        @Query("id") id: String?,
        @Query("authToken") token: String?,
        @Query("time") time: String?
    ): Observable<XiangWenCommentBean>
}
