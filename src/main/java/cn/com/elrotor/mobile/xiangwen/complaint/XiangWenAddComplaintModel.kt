/*
 * Submits a new complaint to the server and relays the outcome to the caller. addComplaint passes
 * its string arguments unchanged and in order to submitComplaint on the service obtained from
 * TsApi. It appends the "oauth_token" value read from SharedPreferencesTools as the final
 * argument. The response is handled by a NetworkObserver tied to this model, which forwards
 * success, failure and finish to the supplied BaseCallbackInterface.
 */
package cn.com.elrotor.mobile.xiangwen.complaint

import android.annotation.SuppressLint

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.model.BaseModel
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.network.observer.NetworkObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface

/**
 * The subscription handle returned by subscribe is not kept, which is what the CheckResult lint
 * check would report.
 */
@SuppressLint("CheckResult")
class XiangWenAddComplaintModel :BaseModel(){
    fun addComplaint(
        cid: String,
        title: String,
        content: String,
        name: String,
        mobile: String,
        realmId: String,
        areaId: String,
        allowContact: String,
        unit: String,
        photo: String,
        video: String,
        callbackInterface: BaseCallbackInterface<BaseBean>
    ) {
        // The token is read at call time, so the request uses whatever token is stored when
        // addComplaint runs.
        TsApi.getService(XiangWenApiInterface::class.java)
            .submitComplaint(
                cid,
                title,
                content,
                name,
                mobile,
                realmId,
                areaId,
                allowContact,
                unit,
                photo,
                video,
                SharedPreferencesTools.getUserInfo("oauth_token")
            )
            .subscribe(object : NetworkObserver<BaseBean>(this@XiangWenAddComplaintModel) {
                override fun onFailure(error: BaseBean) {
                    // The caller receives a new BaseBean built from the error, not the error
                    // instance itself.
                    callbackInterface.onFailure(BaseBean(error))
                }

                override fun onFinish() {
                    callbackInterface.onFinish()
                }

                override fun onSuccess(value: BaseBean) {
                    callbackInterface.onSuccess(value)
                }
            })
    }
}
