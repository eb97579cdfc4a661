/*
 * Fetches two kinds of upload configuration through QiNiuVideoApi and relays each NetworkObserver
 * result to a caller's BaseCallbackInterface. The observer is built with this model as its
 * argument. Failures are wrapped in the same package type as successes, so callers get one type
 * either way, with data left null. On success the caller gets onSuccess followed directly by
 * onFinish.
 */
package cn.com.elrotor.mobile.qiniu.api

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.model.BaseModel
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.network.observer.NetworkObserver
import cn.com.elrotor.mobile.qiniu.bean.PLUploadConfigPackage
import cn.com.elrotor.mobile.qiniu.bean.S3UploadConfigPackage
import unnamed.QiNiuVideoApi

class QiNiuModel : BaseModel() {
    fun getS3Config(callbackInterface: BaseCallbackInterface<S3UploadConfigPackage>) {
        QiNiuVideoApi.getS3Config(object : NetworkObserver<S3UploadConfigPackage>(this@QiNiuModel) {
            override fun onFailure(error: BaseBean) {
                // The error BaseBean goes through the package's copy constructor, so data stays
                // null and only the base fields describe the failure.
                callbackInterface.onFailure(S3UploadConfigPackage(error))
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }

            override fun onSuccess(data: S3UploadConfigPackage) {
                callbackInterface.onSuccess(data)
                callbackInterface.onFinish()
            }
        })
    }

    /**
     * Same relay pattern as getS3Config, for the PL configuration type.
     */
    fun getUploadConfig(callbackInterface: BaseCallbackInterface<PLUploadConfigPackage>) {
        QiNiuVideoApi.getUploadConfig(object : NetworkObserver<PLUploadConfigPackage>(this@QiNiuModel) {
            override fun onFailure(error: BaseBean) {
                callbackInterface.onFailure(PLUploadConfigPackage(error))
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }

            override fun onSuccess(data: PLUploadConfigPackage) {
                callbackInterface.onSuccess(data)
                callbackInterface.onFinish()
            }
        })
    }
}
