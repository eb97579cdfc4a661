/*
 * Wraps the witness detail endpoints with one pattern. params(id) takes the common parameters and
 * adds the target id as "id", each method adds its own fields, and the Retrofit call from
 * service() is subscribed with the caller's NetworkObserver. Writes (comments, replies, likes) go
 * as url-encoded form posts; the comment and reply lists go as GET queries with a page number.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.api;

import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessCommentPackage;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessReplyPackage;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * A witness video's likes, comments and replies on the cloud api; comment pages count from 1.
 */
public class WitnessDetailApi {

    public interface WitnessDetailApiInterface {
        @FormUrlEncoded
        @POST("witness/comment/add")
        Observable<BaseBean> addComment(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("witness/comment/reply")
        Observable<BaseBean> addCommentReply(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("witness/comment/zan")
        Observable<BaseBean> addCommentZan(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("witness/zan")
        Observable<BaseBean> addZan(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("witness/upvote")
        Observable<BaseBean> addZanForOtherApps(@FieldMap Map<String, String> fields);

        @GET("witness/comment/list")
        Observable<WitnessCommentPackage> getCommentData(@QueryMap Map<String, String> options);

        @GET("witness/comment/replies")
        Observable<WitnessReplyPackage> getReplyData(@QueryMap Map<String, String> options);
    }

    private static WitnessDetailApiInterface service() {
        return ApixhncloudApi.getService(WitnessDetailApiInterface.class);
    }

    /**
     * The "id" key carries whatever the caller passes; getReplyData passes a comment id there.
     */
    private static Map<String, String> params(String id) {
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        params.put("id", id);
        return params;
    }

    public static void addComment(String id, String content, NetworkObserver<BaseBean> observer) {
        Map<String, String> fields = params(id);
        fields.put("content", content);
        service().addComment(fields).subscribe(observer);
    }

    /**
     * id and cid go as two separate fields, so swapping the arguments sends each value under the
     * wrong key.
     */
    public static void addCommentReply(String id, String cid, String content, NetworkObserver<BaseBean> observer) {
        Map<String, String> fields = params(id);
        fields.put("cid", cid);
        fields.put("content", content);
        service().addCommentReply(fields).subscribe(observer);
    }

    /**
     * Sends the same id and cid pair as addCommentReply, but with no content, and posts it to
     * witness/comment/zan.
     */
    public static void addCommentZan(String id, String commentID, NetworkObserver<BaseBean> observer) {
        Map<String, String> fields = params(id);
        fields.put("cid", commentID);
        service().addCommentZan(fields).subscribe(observer);
    }

    /**
     * addZan and addZanForOtherApps send identical fields; only the path differs, witness/zan
     * against witness/upvote.
     */
    public static void addZan(String id, NetworkObserver<BaseBean> observer) {
        service().addZan(params(id)).subscribe(observer);
    }

    public static void addZanForOtherApps(String id, NetworkObserver<BaseBean> observer) {
        service().addZanForOtherApps(params(id)).subscribe(observer);
    }

    /**
     * page goes as decimal text, so the second page of comments for video 42 sends id "42" and
     * page "2".
     */
    public static void getCommentData(String id, int page, NetworkObserver<WitnessCommentPackage> observer) {
        Map<String, String> options = params(id);
        options.put("page", String.valueOf(page));
        service().getCommentData(options).subscribe(observer);
    }

    /**
     * The replies to a comment (id: the comment's id).
     */
    public static void getReplyData(String id, int page, NetworkObserver<WitnessReplyPackage> observer) {
        // Uses the same params(id) as the video calls, so the comment id travels under the key
        // "id", not "cid".
        Map<String, String> options = params(id);
        options.put("page", String.valueOf(page));
        service().getReplyData(options).subscribe(observer);
    }
}
