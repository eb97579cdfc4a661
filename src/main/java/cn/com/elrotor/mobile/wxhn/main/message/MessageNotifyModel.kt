/*
 * Requests the pop-up messages from the TuiGuangApi service, passing "v2" and the saved
 * oauth_token, and relays the observer's outcomes to the caller's callback. The callback receives
 * finish, success or failure in whatever order NetworkObserver calls them.
 */
package cn.com.elrotor.mobile.wxhn.main.message

import android.annotation.SuppressLint
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.model.BaseModel
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.network.observer.NetworkObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi
import cn.com.elrotor.mobile.wxhn.main.bean.MessageDialogInfo

/**
 * 消息中心model
 */
@SuppressLint("CheckResult")
class MessageNotifyModel : BaseModel() {
    fun getMessageDialogInfo(callbackInterface: BaseCallbackInterface<MessageDialogInfo>) {
        // The subscription returned here is not kept. The CheckResult lint suppression on the
        // class covers this.
        TuiGuangApi.getService(MessageNotifyInterface::class.java)
                .getMessageDialogInfo("v2", SharedPreferencesTools.getUserInfo("oauth_token"))
                .subscribe(object : NetworkObserver<MessageDialogInfo>(this) {
                    override fun onFinish() {
                        callbackInterface.onFinish()
                    }

                    override fun onSuccess(value: MessageDialogInfo) {
                        callbackInterface.onSuccess(value)
                    }

                    override fun onFailure(error: BaseBean) {
                        // A failure is rewrapped as a MessageDialogInfo built from the error bean,
                        // so the callback sees one type for both outcomes. The data list of that
                        // object stays null.
                        callbackInterface.onFailure(MessageDialogInfo(error))
                    }


                })

    }
}
