/*
 * Routes comment actions (post, reply, like, delete, report, list, upload) to backend services
 * through Retrofit interfaces. Several methods branch on BaseApplication.sIsXinhunan. When it is
 * true they start from XhnapiApi.getParamsMap with a per-endpoint argument and call through
 * XhnapiApi.getService; otherwise they start from ApixhncloudApi.getParamsMap() and
 * ApixhncloudApi.getService, and either way add their own keys. submitComment and
 * getXiangWenComments use TsApi with named fields and the stored oauth_token instead. Observable
 * calls are handed straight to the caller's Observer with no scheduler added here, while
 * postCommentSync and uploadImage block on Retrofit's execute() and return the parsed body.
 */
package cn.com.elrotor.mobile.common.commonview.comment.api

import android.text.TextUtils

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.basicdata.comment.XiangWenCommentBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.CommentBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.MyCommentBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.ReplyBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.UploadImageBean
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.network.xhn.XhnapiApi
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi

import io.reactivex.Observer

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Holds no instance state; every operation is a companion function, so callers use
 * CommentApi.postComment(...) and so on without constructing the class.
 */
class CommentApi {

    companion object {
        /**
         * Posts a top-level comment. id, content and type go into the form map as given, and the
         * Observer receives the BaseBean response or the error.
         */
        fun postComment(id: String, content: String, type: String, gif: String, observer: Observer<BaseBean>) {
            if (BaseApplication.sIsXinhunan) {
                // The seed argument differs between endpoints ("news" for replies, "comment" for
                // likes and lists, "upload" for images), so copying a branch means copying its
                // argument too.
                val map: MutableMap<String, String> = XhnapiApi.getParamsMap("newscomment")
                map["id"] = id
                map["content"] = content
                map["type"] = type
                // imgs is sent only when a gif is given, as in the cloud branch below.
                if (!TextUtils.isEmpty(gif)) {
                    map["imgs"] = gif
                }
                XhnapiApi.getService(XhnapiCommentApiInterface::class.java).postNewsComment(map)
                        .subscribe(observer)
            } else {
                // The cloud base params take no endpoint argument, and the same keys are posted to
                // comment/save via saveComment instead of newscomment.
                val map: MutableMap<String, String> = ApixhncloudApi.getParamsMap()
                map["id"] = id
                map["content"] = content
                map["type"] = type
                if (!TextUtils.isEmpty(gif)) {
                    map["imgs"] = gif
                }
                ApixhncloudApi.getService(XhnapiCommentApiInterface::class.java).saveComment(map)
                        .subscribe(observer)
            }
        }

        /**
         * Replies to comment cid under content id; both ids go as form fields, never in the path.
         * Xinhunan posts to news/reply with base params seeded by "news", and the cloud branch
         * posts to comment/reply.
         */
        fun replyToComment(id: String, cid: String, content: String, type: String, gif: String, observer: Observer<BaseBean>) {
            if (BaseApplication.sIsXinhunan) {
                val map: MutableMap<String, String> = XhnapiApi.getParamsMap("news")
                map["id"] = id
                map["cid"] = cid
                map["content"] = content
                map["type"] = type
                if (!TextUtils.isEmpty(gif)) {
                    map["imgs"] = gif
                }
                XhnapiApi.getService(XhnapiCommentApiInterface::class.java).postNewsReply(map)
                        .subscribe(observer)
            } else {
                val map: MutableMap<String, String> = ApixhncloudApi.getParamsMap()
                map["id"] = id
                map["cid"] = cid
                map["content"] = content
                map["type"] = type
                if (!TextUtils.isEmpty(gif)) {
                    map["imgs"] = gif
                }
                ApixhncloudApi.getService(XhnapiCommentApiInterface::class.java).postCommentReply(map)
                        .subscribe(observer)
            }
        }

        /**
         * Blocking variant of posting: nothing is added to the map here, so it is posted to
         * newscomment exactly as passed, and it goes through XhnapiApi whatever sIsXinhunan is.
         */
        fun postCommentSync(map: Map<String, String>): BaseBean? {
            // execute() runs the HTTP call on the current thread, so this must not be called on
            // the Android main thread; I/O failures are thrown as IOException instead of reaching
            // an Observer.
            val bodyResponse = XhnapiApi.getService(XhnapiCommentApiInterface::class.java).postNewsCommentCall(map).execute()
            // Retrofit's body() is null for a non-2xx response, so callers must handle a null
            // result.
            return bodyResponse.body() as BaseBean?
        }

        /**
         * 点赞
         */
        fun likeComment(id: String, commentID: String, observer: Observer<BaseBean>) {
            // Xinhunan puts the content id in the path (PUT comment/{id}) and sends only cid as a
            // field, with base params seeded by "comment"; the cloud branch sends both id and cid
            // as fields to PUT comment/update.
            if (BaseApplication.sIsXinhunan) {
                val interfaceMap: MutableMap<String, String> = XhnapiApi.getParamsMap("comment")
                interfaceMap["cid"] = commentID
                XhnapiApi.getService(XhnapiCommentApiInterface::class.java).editComment(id, interfaceMap)
                        .subscribe(observer)
            } else {
                val interfaceMap: MutableMap<String, String> = ApixhncloudApi.getParamsMap()
                interfaceMap["cid"] = commentID
                interfaceMap["id"] = id
                ApixhncloudApi.getService(XhnapiCommentApiInterface::class.java).updateComment(interfaceMap)
                        .subscribe(observer)
            }
        }

        /**
         * 取消点赞
         */
        fun cancelLikeComment(id: String, commentID: String, observer: Observer<BaseBean>) {
            // The Xinhunan request is identical to likeComment's: PUT comment/{id} with cid and
            // the "comment" base params.
            if (BaseApplication.sIsXinhunan) {
                val interfaceMap: MutableMap<String, String> = XhnapiApi.getParamsMap("comment")
                interfaceMap["cid"] = commentID
                XhnapiApi.getService(XhnapiCommentApiInterface::class.java)
                        .editComment(id, interfaceMap)
                        .subscribe(observer)
            } else {
                val interfaceMap: MutableMap<String, String> = ApixhncloudApi.getParamsMap()
                interfaceMap["cid"] = commentID
                interfaceMap["id"] = id
                // The cloud branch sends id and cid to PUT wzcomment/comment_thumb via
                // thumbWzComment, a different endpoint from likeComment's comment/update.
                ApixhncloudApi.getService(XhnapiCommentApiInterface::class.java).thumbWzComment(interfaceMap)
                        .subscribe(observer)
            }
        }

        /**
         *
         * @param id 要评论的id
         * @param content 发表的评论内容
         * @param type 为"0"时提交到问题评论，否则提交到新闻评论
         * @param observer 观察感兴趣的事件
         */
        fun submitComment(id: String, content: String, type: String, observer: Observer<BaseBean>) {
            // "0" selects xw/question/addComment; any other value, empty included, goes to
            // xw/news/addComment. The oauth_token is read from SharedPreferencesTools at call time
            // and sent as authToken through TsApi.
            if ("0" == type) {
                TsApi.getService(XhnapiCommentApiInterface::class.java)
                        .addXiangWenQuestionComment(id, content, SharedPreferencesTools.getUserInfo("oauth_token"))
                        .subscribe(observer)
            } else {
                TsApi.getService(XhnapiCommentApiInterface::class.java)
                        .addXiangWenNewsComment(id, content, SharedPreferencesTools.getUserInfo("oauth_token"))
                        .subscribe(observer)
            }
        }

        /**
         * 删除评论
         *
         * @param comment_id 要删除的评论的ID
         * @param observer 观察感兴趣的事件
         */
        fun deleteComment(comment_id: String, observer: Observer<BaseBean>) {
            // No keys are added: comment_id fills {commentid} in DELETE comment/{commentid} and
            // the cloud base params go as query parameters, whatever sIsXinhunan is.
            val interfaceMap: Map<String, String> = ApixhncloudApi.getParamsMap()
            val xcai = ApixhncloudApi.getService(XhnapiCommentApiInterface::class.java)
            xcai.deleteComment(comment_id, interfaceMap)
                    .subscribe(observer)
        }

        /**
         * 举报评论，和删除一样走云服务
         */
        fun reportComment(cid: String, observer: Observer<BaseBean>) {
            // cid is sent as a form field to POST comment/report along with the cloud base params.
            val interfaceMap: MutableMap<String, String> = ApixhncloudApi.getParamsMap()
            interfaceMap["cid"] = cid
            ApixhncloudApi.getService(XhnapiCommentApiInterface::class.java).reportComment(interfaceMap)
                    .subscribe(observer)
        }

        /**
         * 删除问政评论
         */
        fun deleteWzComment(comment_id: String, observer: Observer<BaseBean>) {
            // Same shape as deleteComment but against DELETE wzcomment/{commentid}.
            val interfaceMap: MutableMap<String, String> =
                ApixhncloudApi.getParamsMap()
            val xcai = ApixhncloudApi.getService(XhnapiCommentApiInterface::class.java)
            xcai.deleteWzComment(comment_id, interfaceMap)
                    .subscribe(observer)
        }

        /**
         * 获取评论信息
         *
         * @param id 评论所属内容的id
         * @param page 评论页
         * @param observer 观察感兴趣的事件
         */
        fun getCommentList(id: String, page: Int, observer: Observer<in CommentBean>) {
            // id fills the path of GET comment/{id} and page is sent as a decimal string, so page
            // 3 becomes page=3 in the query.
            if (BaseApplication.sIsXinhunan) {
                val interfaceMap: MutableMap<String, String> = XhnapiApi.getParamsMap("comment")
                interfaceMap["page"] = page.toString()
                XhnapiApi.getService(XhnapiCommentApiInterface::class.java)
                        .getCommentList(id, interfaceMap)
                        .subscribe(observer)
            } else {
                val interfaceMap: MutableMap<String, String> = ApixhncloudApi.getParamsMap()
                interfaceMap["page"] = page.toString()
                ApixhncloudApi.getService(XhnapiCommentApiInterface::class.java)
                        .getCommentList(id, interfaceMap)
                        .subscribe(observer)
            }
        }

        /**
         * 获取我的评论
         *
         * @param page 评论页
         * @param observer 观察感兴趣的事件
         */
        fun getMyComments(page: Int, observer: Observer<in MyCommentBean>) {
            // Only page is added to the base params for GET comment/my.
            if (BaseApplication.sIsXinhunan) {
                val interfaceMap: MutableMap<String, String> = XhnapiApi.getParamsMap("comment")
                interfaceMap["page"] = page.toString()
                XhnapiApi.getService(XhnapiCommentApiInterface::class.java)
                        .getMyComments(interfaceMap)
                        .subscribe(observer)
            } else {
                val interfaceMap: MutableMap<String, String> = ApixhncloudApi.getParamsMap()
                interfaceMap["page"] = page.toString()
                ApixhncloudApi.getService(XhnapiCommentApiInterface::class.java)
                        .getMyComments(interfaceMap)
                        .subscribe(observer)
            }
        }

        /**
         * 获取我的问政回复
         *
         * @param page 评论页
         * @param observer 观察感兴趣的事件
         */
        fun getMyWzComments(page: Int, observer: Observer<in MyCommentBean>) {
            // Cloud only: GET wzcomment/my with page added to the cloud base params.
            val interfaceMap: MutableMap<String, String> = ApixhncloudApi.getParamsMap()
            interfaceMap["page"] = page.toString()
            ApixhncloudApi.getService(XhnapiCommentApiInterface::class.java)
                    .getMyWzComments(interfaceMap)
                    .subscribe(observer)
        }

        /**
         * 获取回复
         *
         * @param aid 评论的id
         * @param page 评论页
         * @param observer 观察感兴趣的事件
         */
        fun getReplies(aid: String, page: Int, observer: Observer<in ReplyBean>) {
            // aid travels as the id query parameter of GET comment/reply together with page, not
            // in the path as in getCommentList.
            if (BaseApplication.sIsXinhunan) {
                val interfaceMap: MutableMap<String, String> = XhnapiApi.getParamsMap("comment")
                interfaceMap["page"] = page.toString()
                interfaceMap["id"] = aid
                XhnapiApi.getService(XhnapiCommentApiInterface::class.java).getReplyList(interfaceMap)
                        .subscribe(observer)
            } else {
                val interfaceMap: MutableMap<String, String> = ApixhncloudApi.getParamsMap()
                interfaceMap["page"] = page.toString()
                interfaceMap["id"] = aid
                ApixhncloudApi.getService(XhnapiCommentApiInterface::class.java).getReplyList(interfaceMap)
                        .subscribe(observer)
            }
        }

        /**
         * 获取问政评论列表，每页10条
         */
        fun getCloudComments(id: String, page: Int, observer: Observer<in CommentBean>) {
            // Unlike the other methods here it goes through XhnCloudCommentApiInterface, asking
            // GET wzcomment/{id} for page with limit fixed at 10.
            val interfaceMap: MutableMap<String, String> = ApixhncloudApi.getParamsMap()
            interfaceMap["page"] = page.toString()
            interfaceMap["limit"] = "10"
            ApixhncloudApi.getService(XhnCloudCommentApiInterface::class.java)
                    .getWzCommentList(id, interfaceMap)
                    .subscribe(observer)
        }

        fun getXiangWenComments(
            id: String,
            page: Int,
            type: String,
            observer: Observer<in XiangWenCommentBean>
        ) {
            // Taken once before branching, so whichever endpoint is called gets the same
            // milliseconds-since-epoch value as its time parameter.
            val currentTimeMillis = System.currentTimeMillis().toString()
            // As in submitComment, "0" picks the question comment list and any other type the news
            // list; page is sent as its decimal string (page 1 gives "1") and the token is read
            // fresh from preferences.
            if ("0" == type) {
                TsApi.getService(XhnapiCommentApiInterface::class.java)
                    .getXiangWenQuestionComments(
                        page.toString() + "",
                        id,
                        SharedPreferencesTools.getUserInfo("oauth_token"),
                        currentTimeMillis
                    )
                    .subscribe(observer)
            } else {
                TsApi.getService(XhnapiCommentApiInterface::class.java)
                    .getXiangWenNewsComments(
                        page.toString() + "",
                        id,
                        SharedPreferencesTools.getUserInfo("oauth_token"),
                        currentTimeMillis
                    )
                    .subscribe(observer)
            }
        }

        /**
         * Uploads one file synchronously as multipart to upload2 through XhnapiApi whatever
         * sIsXinhunan is, blocking the calling thread and throwing IOException on I/O failure.
         */
        fun uploadImage(news_id: String, file: File): UploadImageBean? {
            val interfaceMap: MutableMap<String, String> =
                XhnapiApi.getParamsMap("upload")
            interfaceMap["news_id"] = news_id
            // The file goes in as a byte array, so its whole content is held in memory, labelled
            // application/octet-stream whatever its real type.
            val photo = RequestBody.create("application/octet-stream".toMediaTypeOrNull(), CommonTools.fileToByte(file))
            val parts: MutableList<MultipartBody.Part> = ArrayList<MultipartBody.Part>()
            // Each base param plus news_id becomes its own form-data text part; the !! holds
            // because every key comes from the map being iterated.
            for (key: String in interfaceMap.keys) {
                parts.add(
                    MultipartBody.Part.createFormData(
                        key,
                        interfaceMap[key]!!
                    )
                )
            }
            // The file part is added last, named filename with the fixed file name filename.png
            // for every upload.
            parts.add(MultipartBody.Part.createFormData("filename", "filename.png", photo))
            val bodyResponse = XhnapiApi.getService(XhnapiCommentApiInterface::class.java).uploadImages(parts).execute()
            // A non-2xx response gives null here.
            return bodyResponse.body() as UploadImageBean?
        }
    }
}
