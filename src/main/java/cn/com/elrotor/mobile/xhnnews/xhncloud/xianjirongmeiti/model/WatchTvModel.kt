/*
 * Relays four television-related requests from callers to WatchTvApi and turns each reply into
 * calls on a caller-supplied BaseCallbackInterface. Each method builds an anonymous
 * NetworkObserver, typed to its package class and constructed with this model. The observer
 * forwards success, failure and finish events to the caller's callback. All four methods share the
 * same relay shape and differ only in the request arguments and the package type.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.model

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.model.BaseModel
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.network.observer.NetworkObserver
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvEntrancePackage
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvIndexPackage
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvLivePackage
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchVideoCastPackage
import unnamed.WatchTvApi

/**
 * Extends BaseModel, and each method passes this instance to the NetworkObserver it creates.
 */
class WatchTvModel: BaseModel() {
    companion object {
        const val TV_ICON = "tv_icon"
        const val TV_LIVE_ICON = "tv_live_icon"
        const val RADIO_LIVE_ICON = "radio_live_icon"
    }

    fun getEntranceData(
        sign: String,
        callbackInterface: BaseCallbackInterface<WatchTvEntrancePackage>
    ) {
        // The sign argument goes to the API as given, with no check for empty or null-like
        // content.
        WatchTvApi.getEntranceData(sign, object : NetworkObserver<WatchTvEntrancePackage>(this) {
            // The error BaseBean is wrapped in the package's own constructor, so the caller's
            // onFailure receives the same type as onSuccess.
            override fun onFailure(error: BaseBean) {
                callbackInterface.onFailure(WatchTvEntrancePackage(error))
            }

            // Only this override forwards onFinish on the failure path, because onFailure above
            // does not call it itself.
            override fun onFinish() {
                callbackInterface.onFinish()
            }

            // The caller gets onSuccess first and onFinish second, in that order, inside this
            // handler.
            override fun onSuccess(data: WatchTvEntrancePackage) {
                callbackInterface.onSuccess(data)
                callbackInterface.onFinish()
            }
        })
    }

    fun getIndexData(
        callbackInterface: BaseCallbackInterface<WatchTvIndexPackage>
    ) {
        WatchTvApi.getIndexData(object : NetworkObserver<WatchTvIndexPackage>(this) {
            override fun onFailure(error: BaseBean) {
                callbackInterface.onFailure(WatchTvIndexPackage(error))
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }

            override fun onSuccess(data: WatchTvIndexPackage) {
                callbackInterface.onSuccess(data)
                callbackInterface.onFinish()
            }
        })
    }

    /**
     * The page and type strings pass through unchanged, so any paging or validation happens on the
     * API side of the call.
     */
    fun getLiveData(page: String, type: String, callbackInterface: BaseCallbackInterface<WatchTvLivePackage>) {
        WatchTvApi.getLiveData(page, type, object : NetworkObserver<WatchTvLivePackage>(this) {
            override fun onFailure(error: BaseBean) {
                callbackInterface.onFailure(WatchTvLivePackage(error))
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }

            override fun onSuccess(data: WatchTvLivePackage) {
                callbackInterface.onSuccess(data)
                callbackInterface.onFinish()
            }
        })
    }

    /**
     * This follows the same relay pattern as the methods above, with only the type argument sent
     * along.
     */
    fun getVideoCastData(type: String, callbackInterface: BaseCallbackInterface<WatchVideoCastPackage>) {
        WatchTvApi.getVideoCastData(type, object : NetworkObserver<WatchVideoCastPackage>(this) {
            override fun onFailure(error: BaseBean) {
                callbackInterface.onFailure(WatchVideoCastPackage(error))
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }

            override fun onSuccess(data: WatchVideoCastPackage) {
                callbackInterface.onSuccess(data)
                callbackInterface.onFinish()
            }
        })
    }
}
