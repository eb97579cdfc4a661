/*
 * Retrofit service declaration. Each method maps one endpoint and returns an RxJava Observable
 * that sends the request when it is subscribed. Reads are GETs with query parameters, and writes
 * (complaint, comment, reply) are form-encoded POSTs. Every parameter is a String, so page
 * numbers, ids and flags travel as text, and a null argument leaves that parameter out of the
 * request.
 */
package cn.com.elrotor.mobile.xiangwen.api;

import cn.com.elrotor.mobile.common.basicdata.comment.XiangWenAddCommentBean;
import cn.com.elrotor.mobile.common.basicdata.comment.XiangWenCommentBean;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenCityTypeBean;
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenHomeBean;
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenInteractBean;
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenMessageBean;
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenRealmBean;
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenRegionBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * XiangWen complaints (TsApi, xw/...): lists, dictionaries, submitting, comments and replies.
 * getMyMessageList goes through TuiGuangApi.
 */
public interface XiangWenApiInterface {
    /**
     * Free-text search over complaints, one page per call, with page as the page number in text
     * form.
     */
    @GET("xw/complaint/search")
    Observable<XiangWenHomeBean> searchComplaints(@Query("keyword") String keyword, @Query("page") String page);

    @GET("xw/city/list")
    Observable<XiangWenCityTypeBean> getCityList();

    /**
     * cid selects the city whose realms are listed.
     */
    @GET("xw/realm/list")
    Observable<XiangWenRealmBean> getRealmList(@Query("cid") String cid);

    @GET("xw/region/list")
    Observable<XiangWenRegionBean> getRegionList();

    /**
     * One type of the complaint list (0 all, 1 by city, 2 featured, 3 department replies, 4
     * complaints), filtered by city area, realm and region; sort "1" puts the most replied first.
     */
    @GET("xw/complaint/list")
    Observable<XiangWenHomeBean> getComplaintList(@Query("type") String type, @Query("areaId") String areaId,
                                                  @Query("realmId") String realmId, @Query("region") String region,
                                                  @Query("sort") String sort, @Query("page") String page,
                                                  @Query("authToken") String authToken);

    /**
     * Sends both page and lastId; either may be null to leave it out of the query.
     */
    @GET("xw/complaint/my")
    Observable<XiangWenHomeBean> getMyComplaints(@Query("page") String page, @Query("lastId") String lastId,
                                                 @Query("authToken") String authToken);

    @GET("xw/complaint/latest")
    Observable<XiangWenHomeBean> getLatestFeedback(@Query("page") String page, @Query("lastId") String lastId,
                                                   @Query("authToken") String authToken);

    /**
     * Sends category, page, sort and region as query text and answers with the shared
     * XiangWenHomeBean page type.
     */
    @GET("xw/protection/list")
    Observable<XiangWenHomeBean> getCustomerProtectionList(@Query("category_id") String categoryId,
                                                           @Query("page") String page,
                                                           @Query("sort") String sortType,
                                                           @Query("region") String region,
                                                           @Query("authToken") String authToken);

    /**
     * Returns its own bean rather than XiangWenHomeBean: a flat list of id and name pairs.
     */
    @GET("xw/protection/type")
    Observable<CustomerProtectionTypeBean> getCustomerProtectionType(@Query("type") String type,
                                                                     @Query("authToken") String authToken);

    /**
     * All twelve values go as plain form fields. photo and video are each one text value, not file
     * parts, so this call uploads no file content itself.
     */
    @FormUrlEncoded
    @POST("xw/complaint/add")
    Observable<BaseBean> submitComplaint(@Field("cid") String cid,
                                         @Field("title") String title,
                                         @Field("content") String content,
                                         @Field("name") String name,
                                         @Field("mobile") String mobile,
                                         @Field("realm_id") String realmId,
                                         @Field("area_id") String areaId,
                                         @Field("allow_contact") String allowContact,
                                         @Field("unit") String unit,
                                         @Field("photo") String photo,
                                         @Field("video") String video,
                                         @Field("authToken") String authToken);

    /**
     * Replies and messages share the XiangWenInteractBean page type and differ only in path.
     */
    @GET("xw/interact/reply")
    Observable<XiangWenInteractBean> getInteractReplyList(@Query("page") String page, @Query("authToken") String authToken);

    @GET("xw/interact/message")
    Observable<XiangWenInteractBean> getInteractMessageList(@Query("page") String page, @Query("authToken") String authToken);

    /**
     * {version} is filled from the version argument as a path segment, so this route does not
     * start with xw/. It authenticates with access_token instead of authToken.
     */
    @GET("{version}/message/list")
    Observable<XiangWenMessageBean> getMyMessageList(@Path("version") String version, @Query("type") String type,
                                                     @Query("category") String category,
                                                     @Query("access_token") String accessToken);

    /**
     * Comments on a question ("0" in the callers); getReplyList lists those on a news item.
     */
    @GET("xw/question/commentList")
    Observable<XiangWenCommentBean> getCommentList(@Query("page") String page, @Query("id") String id,
                                                   @Query("authToken") String authToken, @Query("time") String time);

    /**
     * Takes the same parameters and gives the same response type as getCommentList.
     */
    @GET("xw/news/commentList")
    Observable<XiangWenCommentBean> getReplyList(@Query("page") String page, @Query("id") String id,
                                                 @Query("authToken") String authToken, @Query("time") String time);

    /**
     * The result comes back as an XiangWenAddCommentBean; addReply does the same for news items.
     */
    @FormUrlEncoded
    @POST("xw/question/addComment")
    Observable<XiangWenAddCommentBean> addComment(@Field("id") String id, @Field("content") String content,
                                                  @Field("authToken") String authToken);

    @FormUrlEncoded
    @POST("xw/news/addComment")
    Observable<XiangWenAddCommentBean> addReply(@Field("id") String id, @Field("content") String content,
                                                @Field("authToken") String authToken);
}
