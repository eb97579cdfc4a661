/*
 * Wraps the comment endpoints of CommentApi, plus the news service loaded through
 * VocServiceLoader, for posting, replying, liking, deleting, reporting and fetching comments. Each
 * method passes a NetworkObserver built with this model and forwards its onFailure, onSuccess and
 * onFinish to the caller's BaseCallbackInterface. Most failures are rewrapped into a new bean of
 * the callback's type, and most successes are re-emitted with Observable.just so they reach the
 * caller on the Android main thread. Like actions first store the liked id through
 * SharedPreferencesTools on an io thread, and list fetches turn the raw data field into a typed
 * dataBean. The companion object validates comment text with toasts and routes a few server error
 * codes to screens.
 */
package cn.com.elrotor.mobile.common.commonview.comment.model

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.model.BaseModel
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.rxbus.RxBus
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.commonview.comment.api.CommentApi
import cn.com.elrotor.mobile.common.commonview.comment.bean.CommentBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.MyCommentBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.ReplyBean
import cn.com.elrotor.mobile.common.commonview.comment.view.Comment
import cn.com.elrotor.mobile.common.router.xhnnews.INewsService
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.network.observer.NetworkObserver
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray

/**
 * The Disposables returned by the subscribe calls below are not kept, so the lint warning about
 * ignored results is suppressed for the whole class.
 */
@SuppressLint("CheckResult")
class CommentModel : BaseModel() {
    //添加评论
    fun addCommentNoGif(id: String, content: String, type: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
       // Shares the gif variant's request path by passing an empty gif argument.
       addCommentWithGif(id,content,type,"",callbackInterface)
    }

    //添加带gif的评论
    fun addCommentWithGif(id: String, content: String, type: String,gif:String,callbackInterface: BaseCallbackInterface<BaseBean>) {
        CommentApi.postComment(id, content, type,gif, object : NetworkObserver<BaseBean>(this) {
            override fun onFailure(error: BaseBean) {
                // The caller receives a new BaseBean built from the error, not the error object
                // itself.
                val commentBean = BaseBean(error)
                callbackInterface.onFailure(commentBean)
            }

            override fun onSuccess(data: BaseBean) {
                // Hops to the main thread so the caller's onSuccess can touch views whatever
                // thread the observer ran on.
                Observable.just(data).observeOn(AndroidSchedulers.mainThread()).subscribe { commentBean ->
                    callbackInterface.onSuccess(commentBean)
                }

            }

            // onFinish is forwarded straight away, while onSuccess above is posted to the main
            // thread, so a caller can see onFinish before onSuccess and should not rely on that
            // order.
            override fun onFinish() {
                callbackInterface.onFinish()
            }
        })
    }

    fun addCommentReplyNoGif(id: String, cid:String,content: String, type: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        // Same empty-gif delegation as addCommentNoGif, keeping the target id and cid.
        addCommentReplyWithGif(id,cid,content,type,"",callbackInterface)
    }


    //添加评论回复
    fun addCommentReplyWithGif(id: String, cid:String,content: String, type: String,gif:String,callbackInterface: BaseCallbackInterface<BaseBean>) {
        // cid is sent together with id, so a reply names both the commented item and the comment
        // answered.
        CommentApi.replyToComment(id, cid,content, type, gif, object : NetworkObserver<BaseBean>(this) {
            override fun onFailure(error: BaseBean) {
                val commentBean = BaseBean(error)
                callbackInterface.onFailure(commentBean)
            }

            override fun onSuccess(data: BaseBean) {
                Observable.just(data).observeOn(AndroidSchedulers.mainThread()).subscribe { commentBean ->
                    callbackInterface.onSuccess(commentBean)
                }
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }

        })
    }

    /**
     * 给评论点赞
     */
    fun addCommentZan(id: String, commentID: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        // Only a successful response marks the comment as liked locally; failures leave the stored
        // likes untouched.
        CommentApi.likeComment(id, commentID, object : NetworkObserver<BaseBean>(this) {
            override fun onFailure(error: BaseBean) {
                callbackInterface.onFailure(BaseBean(error))
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }

            override fun onSuccess(value: BaseBean) {
                // The preference write runs on an io thread and finishes before the main-thread
                // hop, so by the time the caller's onSuccess runs, setCommentZan has already
                // recorded commentID.
                Observable.just(value).observeOn(Schedulers.io()).doOnNext {
                    SharedPreferencesTools.setCommentZan(BaseApplication.INSTANCE, commentID)
                }.observeOn(AndroidSchedulers.mainThread()).subscribe { bean ->
                    callbackInterface.onSuccess(bean)
                }
            }
        })
    }

    fun addWZCommentZan(id: String, commentID: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        // This calls cancelLikeComment but on success stores commentID with setCommentZan exactly
        // as addCommentZan does.
        CommentApi.cancelLikeComment(id, commentID, object : NetworkObserver<BaseBean>(this) {
            override fun onFailure(error: BaseBean) {
                callbackInterface.onFailure(BaseBean(error))
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }

            override fun onSuccess(value: BaseBean) {
                Observable.just(value).observeOn(Schedulers.io()).doOnNext {
                    SharedPreferencesTools.setCommentZan(BaseApplication.INSTANCE, commentID)
                }.observeOn(AndroidSchedulers.mainThread()).subscribe { bean ->
                    callbackInterface.onSuccess(bean)
                }
            }
        })
    }

    fun addXWComment(id: String, content: String, type: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        // Unlike the postComment path, submitComment takes no gif argument.
        CommentApi.submitComment(id, content, type, object : NetworkObserver<BaseBean>(this) {
            override fun onFailure(error: BaseBean) {
                val commentBean = BaseBean(error)
                callbackInterface.onFailure(commentBean)
            }
            override fun onSuccess(data: BaseBean) {
                Observable.just(data).observeOn(AndroidSchedulers.mainThread()).subscribe { commentBean ->
                    callbackInterface.onSuccess(commentBean)
                }

            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }
        })
    }

    /**
     * 添加新闻点赞
     */
    fun addNewsZan(id: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        // The news service is looked up on every call rather than cached in a field.
        VocServiceLoader.load(INewsService::class.java).subscribeNews(id, object : NetworkObserver<BaseBean>(this) {
            override fun onFailure(error: BaseBean) {
                // The error bean goes to the caller unchanged here, unlike the other methods,
                // which wrap it in a new bean.
                callbackInterface.onFailure(error)
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }

            override fun onSuccess(value: BaseBean) {
                Observable.just(value).observeOn(Schedulers.io()).doOnNext {
                    // The news id, not a comment id, is what gets recorded as liked.
                    SharedPreferencesTools.setNewsZan(BaseApplication.INSTANCE, id)
                }.observeOn(AndroidSchedulers.mainThread()).subscribe { bean ->
                    callbackInterface.onSuccess(bean)
                }
            }
        })
    }

    /**
     * 删除评论
     */
    fun deleteComment(commentID: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        // Deletion only forwards the result; no local like state is cleared.
        CommentApi.deleteComment(commentID, object : NetworkObserver<BaseBean>(this) {
            override fun onFailure(error: BaseBean) {
                callbackInterface.onFailure(BaseBean(error))
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }

            override fun onSuccess(data: BaseBean) {
                Observable.just(data).observeOn(AndroidSchedulers.mainThread()).subscribe { bean ->
                    callbackInterface.onSuccess(bean)
                }
            }
        })
    }

    /**
     * 举报评论
     */
    fun reportComment(commentID: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        // Reporting changes no local state; the response is only relayed on the main thread.
        CommentApi.reportComment(commentID, object : NetworkObserver<BaseBean>(this) {
            override fun onFailure(error: BaseBean) {
                callbackInterface.onFailure(BaseBean(error))
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }

            override fun onSuccess(data: BaseBean) {
                Observable.just(data).observeOn(AndroidSchedulers.mainThread()).subscribe { bean ->
                    callbackInterface.onSuccess(bean)
                }
            }
        })
    }

    fun deleteWZComment(commentID: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        // Same flow as deleteComment but against deleteWzComment.
        CommentApi.deleteWzComment(commentID, object : NetworkObserver<BaseBean>(this) {
            override fun onFailure(error: BaseBean) {
                callbackInterface.onFailure(BaseBean(error))
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }

            override fun onSuccess(data: BaseBean) {
                Observable.just(data).observeOn(AndroidSchedulers.mainThread()).subscribe { bean ->
                    callbackInterface.onSuccess(bean)
                }
            }
        })
    }


    /**
     * 根据id获取评论
     */
    fun getCommentData(id: String, page: Int, zt: String, callbackInterface: BaseCallbackInterface<CommentBean>) {

        // Only id and page reach the request; zt is not passed on.
        CommentApi.getCommentList(id, page, object : NetworkObserver<CommentBean>(this) {
            override fun onFailure(error: BaseBean) {
                val commentBean = CommentBean(error)
                callbackInterface.onFailure(commentBean)
            }

            override fun onSuccess(data: CommentBean) {
                // Parsing happens on an io thread so the Gson round trip stays off the main
                // thread; the caller then gets the bean with dataBean filled.
                Observable.just(data).observeOn(Schedulers.io()).map { bean ->
                    parseDataBean(bean)
                }.observeOn(AndroidSchedulers.mainThread()).subscribe { bean -> callbackInterface.onSuccess(bean) }
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }
        })
    }

    fun parseDataBean(data: CommentBean): CommentBean {
        // The untyped data field is serialized back to JSON and read again as CommentDataBean,
        // which converts generic maps into the typed class.
        val dataBean = GsonUtils.fromLocalJson(GsonUtils.toJson(data.data), CommentBean.CommentDataBean::class.java)
        // If the parse gives null, an empty CommentDataBean is stored, so dataBean is non-null
        // after this call; the same bean is changed and returned.
        data.dataBean = if (dataBean == null) CommentBean.CommentDataBean() else dataBean
        return data
    }

    /**
     * 获取我的评论数据
     */
    fun getMyCommentData(page: Int, callbackInterface: BaseCallbackInterface<MyCommentBean>) {
        // onSuccess is called directly with no thread switch, so it runs on whatever thread the
        // NetworkObserver uses.
        CommentApi.getMyComments(page, object : NetworkObserver<MyCommentBean>(this) {
            override fun onFailure(error: BaseBean) {
                val myCommentBean = MyCommentBean(error)
                callbackInterface.onFailure(myCommentBean)
            }

            override fun onSuccess(data: MyCommentBean) {
                callbackInterface.onSuccess(data)
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }
        })
    }

    fun getMyWZCommentData(page: Int, callbackInterface: BaseCallbackInterface<MyCommentBean>) {
        // Mirrors getMyCommentData, including the direct onSuccess without a main-thread hop.
        CommentApi.getMyWzComments(page, object : NetworkObserver<MyCommentBean>(this) {
            override fun onFailure(error: BaseBean) {
                val myCommentBean = MyCommentBean(error)
                callbackInterface.onFailure(myCommentBean)
            }

            override fun onSuccess(data: MyCommentBean) {
                callbackInterface.onSuccess(data)
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }
        })
    }

    /**
     * 获取评论回复
     */
    fun getReplyData(id: String, page: Int, callbackInterface: BaseCallbackInterface<ReplyBean>) {
        // Replies are paged by id and page and delivered without any parsing step.
        CommentApi.getReplies(id, page, object : NetworkObserver<ReplyBean>(this) {
            override fun onFailure(error: BaseBean) {
                val replyBean = ReplyBean(error)
                callbackInterface.onFailure(replyBean)
            }

            override fun onSuccess(data: ReplyBean) {
                Observable.just(data)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe { replyBean ->
                            callbackInterface.onSuccess(replyBean)
                        }
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }
        })
    }

    fun getWZCommentData(id: String, page: Int, callbackInterface: BaseCallbackInterface<CommentBean>) {
        // Loads a different comment source but reuses parseDataBean, so callers read dataBean
        // exactly as with getCommentData.
        CommentApi.getCloudComments(id, page, object : NetworkObserver<CommentBean>(this) {
            override fun onFailure(error: BaseBean) {
                val commentBean = CommentBean(error)
                callbackInterface.onFailure(commentBean)
            }

            override fun onSuccess(data: CommentBean) {
                Observable.just(data).observeOn(Schedulers.io()).map { bean ->
                    parseDataBean(bean)
                }.observeOn(AndroidSchedulers.mainThread()).subscribe { bean ->
                    callbackInterface.onSuccess(bean)
                }
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }
        })
    }

    /**
     * Builds dataBean by hand from data.data, which must serialize to a JSON array of objects; a
     * non-array makes the JSONArray constructor throw.
     */
    fun parseCommentList(data: CommentBean): CommentBean {
        val array = JSONArray(GsonUtils.toJson(data.data))
        val list = ArrayList<Comment>()
        // Any earlier dataBean is replaced, so the list filled below holds only the comments from
        // this array.
        data.dataBean = CommentBean.CommentDataBean()
        if (array.length() > 0) {
            for (i in 0 until array.length()) {
                val obj = array.getJSONObject(i)
                val comment = Comment()
                // getString throws JSONException when a key is missing, so each element must carry
                // id, title, content, author and time.
                comment.ID = obj.getString("id")
                comment.Title = obj.getString("title")
                comment.Content = obj.getString("content")
                comment.UserName = obj.getString("author")
                // time must be a numeric string: "1700000000" gives AddTime 1700000000L, while a
                // non-numeric value throws NumberFormatException and aborts the whole parse.
                comment.AddTime = obj.getString("time").toLong()
                list.add(comment)
            }
        }
        // The parsed comments are appended in array order to the new bean's list.
        data.dataBean.list.data.addAll(list)
        return data
    }

    /**
     * The helpers here keep no state and need no CommentModel instance.
     */
    companion object {
        /**
         * 区分是否有有效评论内容
         */
        fun isValidContent(content: String): Boolean {
            // 去掉首尾的空白字符
            val start = 0
            // For an empty string end is -1, the loop is skipped and the substring below is empty,
            // which leads to the empty-content toast.
            val end = content.length - 1
            var startPos = start
            var endPos = end
            var flag = false
            var isEmoji = false
            // The loop first advances startPos past leading characters with code 32 or less, then,
            // once flag is set, moves endPos back past trailing ones.
            while (startPos <= endPos) {
                // isEmoji is true for any character with code 32 or less, that is space and
                // control characters, whatever its name suggests.
                isEmoji = content[if (!flag) startPos else endPos].toInt() <= 32
                if (!flag) {
                    if (!isEmoji) {
                        flag = true
                    } else {
                        startPos++
                    }
                } else {
                    if (!isEmoji) {
                        break
                    }
                    endPos--
                }

            }
            // Trace for "  a ": startPos stops at 2, endPos drops from 3 to 2, giving "a". For "
            // " startPos ends at 3 past endPos 2, giving an empty string.
            val contents = content.subSequence(startPos, endPos + 1).toString()
            if (TextUtils.isEmpty(contents)) {
                MyToast.show(BaseApplication.INSTANCE, BaseApplication.INSTANCE.resources.getString(R.string.comm_empty))
            } else {
                // At least two characters must remain after trimming: "ab" passes, while "a" shows
                // the too-short toast.
                if (contents.length > 1) {
                    return true
                } else
                    MyToast.show(BaseApplication.INSTANCE, BaseApplication.INSTANCE.getString(R.string.comm_short))
            }
            // Every failing path has already shown its toast before returning false, so callers
            // need not show their own message.
            return false
        }
        /****
         * 根据错误code处理相应逻辑
         */
        fun handleErrorCode(context: Context, errorID: Int) {
            // Codes not listed here are ignored without any action.
            when (errorID) {
                20000 -> {
                    //未登录
                    ARouter.getInstance().build("/user/login").navigation()
                }
                20001 -> {
                    //token过期
                    SharedPreferencesTools.clearUserInfo(context)
                    RxBus.getDefault().post(LoginEvent(false))//过期token 到登陆界面进行登录
                    ARouter.getInstance().build("/user/login").navigation()
                }
                20002 -> {
                    //未绑定手机
                    ARouter.getInstance().build("/user/bandlephone").navigation()
                }
                // Handled the same way as 20002, opening the same phone-binding route.
                20003 -> {
                    //未绑定手机
                    ARouter.getInstance().build("/user/bandlephone").navigation()
                }
            }
        }

    }
}
