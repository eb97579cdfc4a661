package cn.com.elrotor.mobile.wxhn.main.message

import android.content.Context
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.wxhn.main.bean.MessageDialogInfo

/**
 * 管理消息弹窗的对象
 */

class MessageNotifyManager(){
    companion object {
        fun getMessageDialogInfo(context: Context){
            // Only a logged-in user is queried, since the request sends the stored oauth_token.
            if(SharedPreferencesTools.isLogin()) {
                val messageNotifyModel = MessageNotifyModel()
                messageNotifyModel.getMessageDialogInfo(object : BaseCallbackInterface<MessageDialogInfo> {
                    // The callbacks are empty, so the response is fetched and then dropped.
                    override fun onSuccess(data: MessageDialogInfo) {
                    }

                    override fun onFailure(data: MessageDialogInfo) {
                    }

                    override fun onFinish() {
                    }
                })
            }
        }
    }
}
