/*
 * Connects the witness detail screen's requests to the network layer. Each method calls one static
 * function on WitnessDetailApi or WitnessApi and passes it an anonymous NetworkObserver built with
 * this model. That observer forwards onSuccess, onFailure and onFinish to the caller's
 * BaseCallbackInterface, so every request reaches the caller through the same three callbacks. On
 * failure, most methods build a new instance of the callback's result type from the error
 * BaseBean; addZan instead forwards the error unchanged. The class declares no fields of its own.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.model.BaseModel
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.network.observer.NetworkObserver
import cn.com.elrotor.mobile.xhnmedia.witness.api.WitnessApi
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessVideoListBean
import cn.com.elrotor.mobile.xhnmedia.witness.detail.api.WitnessDetailApi
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessCommentPackage
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessReplyPackage

/**
 * 微记者详情页Model
 */
class WitnessDetailModel : BaseModel() {
    //添加评论
    fun addComment(id: String, content: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        // The comment is sent for item id, and the success bean reaches the caller unchanged.
        WitnessDetailApi.addComment(id, content, object : NetworkObserver<BaseBean>(this) {
            override fun onSuccess(data: BaseBean) {
                callbackInterface.onSuccess(data)
            }

            override fun onFailure(error: BaseBean) {
                // Builds a new BaseBean from the error before handing it on, the same way the
                // other methods convert errors into their own result type.
                callbackInterface.onFailure(BaseBean(error))
            }

            override fun onFinish() {
                // onFinish is forwarded as its own call, separate from success and failure.
                callbackInterface.onFinish()
            }
        })
    }

    //增加回复
    fun addCommentReply(id: String, cid: String, content: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        // Same forwarding as addComment, with cid passed to the API between id and content.
        WitnessDetailApi.addCommentReply(id, cid, content, object : NetworkObserver<BaseBean>(this) {
            override fun onSuccess(data: BaseBean) {
                callbackInterface.onSuccess(data)
            }

            override fun onFailure(error: BaseBean) {
                callbackInterface.onFailure(BaseBean(error))
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }
        })
    }

    //评论点赞
    fun addCommentZan(id: String, commentID: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        // Sends both the item id and commentID, and results and errors come back exactly as in
        // addComment.
        WitnessDetailApi.addCommentZan(id, commentID, object : NetworkObserver<BaseBean>(this) {
            override fun onSuccess(data: BaseBean) {
                callbackInterface.onSuccess(data)
            }

            override fun onFailure(error: BaseBean) {
                callbackInterface.onFailure(BaseBean(error))
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }
        })
    }

    //点赞
    fun addZan(id: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        // The global BaseApplication.sIsXinhunan flag is read on every call and picks the
        // endpoint: addZan when true, addZanForOtherApps otherwise. Both branches forward results
        // the same way, so only the request differs.
        if (BaseApplication.sIsXinhunan) {
            WitnessDetailApi.addZan(id, object : NetworkObserver<BaseBean>(this) {
                // Unlike the other methods, these overrides take nullable beans and pass the value
                // to the callback as given, so the caller must be ready for null.
                override fun onSuccess(value: BaseBean?) {
                    callbackInterface.onSuccess(value)
                }

                override fun onFailure(error: BaseBean?) {
                    // The error is handed on as is, not rebuilt into a new BaseBean as in the
                    // methods above.
                    callbackInterface.onFailure(error)
                }

                override fun onFinish() {
                    callbackInterface.onFinish()
                }
            })
        } else {
            // Mirror of the branch above, so any change to the forwarding has to be made in both
            // branches.
            WitnessDetailApi.addZanForOtherApps(id, object : NetworkObserver<BaseBean>(this) {
                override fun onSuccess(value: BaseBean?) {
                    callbackInterface.onSuccess(value)
                }

                override fun onFailure(error: BaseBean?) {
                    callbackInterface.onFailure(error)
                }

                override fun onFinish() {
                    callbackInterface.onFinish()
                }
            })
        }

    }

    //获取微记者评论内容
    fun getCommentData(id: String, page: Int, callbackInterface: BaseCallbackInterface<WitnessCommentPackage>) {
        // Requests one page of comments for the item, and page goes to the API with no range check
        // here.
        WitnessDetailApi.getCommentData(id, page, object : NetworkObserver<WitnessCommentPackage>(this) {
            override fun onSuccess(data: WitnessCommentPackage) {
                callbackInterface.onSuccess(data)
            }

            override fun onFailure(error: BaseBean) {
                // The callback is typed to WitnessCommentPackage, so the error bean is wrapped in
                // one before it is handed on.
                callbackInterface.onFailure(WitnessCommentPackage(error))
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }
        })
    }

    //获取回复内容
    fun getReplyData(id: String, page: Int, callbackInterface: BaseCallbackInterface<WitnessReplyPackage>) {
        // Same paging pattern as getCommentData, but results come back as WitnessReplyPackage.
        WitnessDetailApi.getReplyData(id, page, object : NetworkObserver<WitnessReplyPackage>(this) {
            override fun onSuccess(data: WitnessReplyPackage) {
                callbackInterface.onSuccess(data)
            }

            override fun onFailure(error: BaseBean) {
                // The error is wrapped in a WitnessReplyPackage to match the callback's type.
                callbackInterface.onFailure(WitnessReplyPackage(error))
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }
        })
    }

    /**
     * 我的爆料
     */
    fun getWitnessManageVideoList(
        page: Int,
        status: Int,
        callbackInterface: BaseCallbackInterface<WitnessVideoListBean>
    ) {
        // Uses WitnessApi rather than WitnessDetailApi, and page and status go to the request
        // unchanged.
        WitnessApi.getWitnessManageVideoList(page, status, object : NetworkObserver<WitnessVideoListBean>(this) {
            override fun onSuccess(data: WitnessVideoListBean) {
                callbackInterface.onSuccess(data)
            }

            override fun onFailure(error: BaseBean) {
                // From here on, every list method converts errors into a WitnessVideoListBean, so
                // all list callers share one result type for both outcomes.
                callbackInterface.onFailure(WitnessVideoListBean(error))
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }
        })
    }

    /**
     * 获取微记者关联新闻列表
     */
    fun getWitnessNewsVideoList(
        page: Int,
        witnessId: String,
        callbackInterface: BaseCallbackInterface<WitnessVideoListBean>
    ) {
        // Page comes before witnessId here, the reverse of the personal list's uId-then-page
        // order, so take care when copying calls between methods.
        WitnessApi.getWitnessNewsVideoList(page, witnessId, object : NetworkObserver<WitnessVideoListBean>(this) {
            override fun onSuccess(data: WitnessVideoListBean) {
                callbackInterface.onSuccess(data)
            }

            override fun onFailure(error: BaseBean) {
                callbackInterface.onFailure(WitnessVideoListBean(error))
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }
        })
    }

    /**
     * 获取我的信息
     */
    fun getWitnessPersonalVideoList(
        uId: String,
        page: Int,
        rTime: String,
        callbackInterface: BaseCallbackInterface<WitnessVideoListBean>
    ) {
        // uId, page and rTime are forwarded in that order, and rTime stays a String that is not
        // parsed here.
        WitnessApi.getWitnessPersonalVideoList(uId, page, rTime, object : NetworkObserver<WitnessVideoListBean>(this) {
            override fun onSuccess(data: WitnessVideoListBean) {
                callbackInterface.onSuccess(data)
            }

            override fun onFailure(error: BaseBean) {
                callbackInterface.onFailure(WitnessVideoListBean(error))
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }
        })
    }

    /**
     * 搜索微记者视频列表
     */
    fun getWitnessSearchVideoList(
        word: String,
        page: Int,
        callbackInterface: BaseCallbackInterface<WitnessVideoListBean>
    ) {
        // The first API argument is always the fixed string "1", and only the search word and page
        // come from the caller.
        WitnessApi.getWitnessSearchVideoList("1", word, page, object : NetworkObserver<WitnessVideoListBean>(this) {
            override fun onSuccess(data: WitnessVideoListBean) {
                callbackInterface.onSuccess(data)
            }

            override fun onFailure(error: BaseBean) {
                callbackInterface.onFailure(WitnessVideoListBean(error))
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }
        })
    }

    /**
     * 微记者视频列表
     */
    fun getWitnessVideoList(
        classId: String,
        order: String,
        page: Int,
        rTime: String,
        callbackInterface: BaseCallbackInterface<WitnessVideoListBean>
    ) {
        // All four query values pass straight through. classId, order and rTime are all Strings,
        // so swapping two of them would still compile, and the argument order must match
        // WitnessApi.getWitnessVideoList.
        WitnessApi.getWitnessVideoList(classId, order, page, rTime, object : NetworkObserver<WitnessVideoListBean>(this) {
            override fun onSuccess(data: WitnessVideoListBean) {
                callbackInterface.onSuccess(data)
            }

            override fun onFailure(error: BaseBean) {
                callbackInterface.onFailure(WitnessVideoListBean(error))
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }
        })
    }
}
