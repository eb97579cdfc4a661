/*
 * Sends "like" and "detail" requests for a given id through the ZhengWuApiInterface obtained from
 * ApixhncloudApi. Each request sends the id together with BaseApplication.sAppId. If the id is
 * empty, no request is made and no callback fires at all, not even onFinish. Successes are passed
 * to the caller as they are, without an extra onFinish call. Failures are passed on as the raw
 * BaseBean for likes, but wrapped in a WZDetailBean for details.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.model

import android.annotation.SuppressLint
import android.text.TextUtils
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.model.BaseModel
import cn.com.elrotor.mobile.common.beans.WZDetailBean
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.network.observer.NetworkObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.zhengwu.api.ZhengWuApiInterface

/**
 * Silences the lint warning about the ignored return value of subscribe, since both methods
 * discard the subscription.
 */
@SuppressLint("CheckResult")
class WenZhengDetailModel : BaseModel() {

    /**
     * 点赞
     */
    fun addZan(id: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        // Callers that wait for onFinish before hiding a loading state get no signal when the id
        // is empty.
        if (!TextUtils.isEmpty(id)) {
            ApixhncloudApi.getApi<ZhengWuApiInterface>(ZhengWuApiInterface::class.java)
                .addZan(id, BaseApplication.sAppId).subscribe(object : NetworkObserver<BaseBean>(this) {
                    // Only passes on the result; any onFinish the caller sees comes from the
                    // observer's own onFinish below.
                    override fun onSuccess(value: BaseBean) {
                        callbackInterface.onSuccess(value)
                    }

                    override fun onFinish() {
                        callbackInterface.onFinish()
                    }

                    override fun onFailure(error: BaseBean) {
                        callbackInterface.onFailure(error!!)
                    }
                })
        }
    }

    /**
     * 获取问政详情
     */
    fun getWZDetail(id: String, callbackInterface: BaseCallbackInterface<WZDetailBean>) {
        if (!TextUtils.isEmpty(id)) {
            ApixhncloudApi.getApi<ZhengWuApiInterface>(ZhengWuApiInterface::class.java)
                .getWZDetail(id, BaseApplication.sAppId).subscribe(object : NetworkObserver<WZDetailBean>(this) {
                    override fun onSuccess(value: WZDetailBean) {
                        callbackInterface.onSuccess(value)
                    }

                    override fun onFinish() {
                        callbackInterface.onFinish()
                    }

                    override fun onFailure(error: BaseBean) {
                        // Wrapping the error in a WZDetailBean lets it fit the WZDetailBean-typed
                        // callback, so callers tell failure apart from success by which method is
                        // called.
                        callbackInterface.onFailure(WZDetailBean(error))
                    }
                })
        }
    }

}
