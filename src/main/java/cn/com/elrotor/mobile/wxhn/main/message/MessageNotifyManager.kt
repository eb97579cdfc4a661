/*
 * Fetches pending message pop-ups for a logged-in user through MessageNotifyModel and opens one
 * MessageNotifyDialog for each returned item. Failures and completion are ignored, so nothing
 * appears when the request fails.
 */
package cn.com.elrotor.mobile.wxhn.main.message

import android.content.Context
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.wxhn.main.bean.MessageDialogInfo
import cn.com.elrotor.mobile.xhnmessage.dialog.MessageNotifyDialog

/**
 * 管理消息弹窗的对象
 */

class MessageNotifyManager(){
    companion object {
        fun getMessageDialogInfo(context: Context){
            // When the user is not logged in, no request is sent at all.
            if(SharedPreferencesTools.isLogin()) {
                val messageNotifyModel = MessageNotifyModel()
                messageNotifyModel.getMessageDialogInfo(object : BaseCallbackInterface<MessageDialogInfo> {
                    // Each fetched message is shown in the pop-up that a push message opens.
                    override fun onSuccess(data: MessageDialogInfo) {
                        data.data?.forEach {
                            // A missing avatar, name, link or tag is passed as an empty string.
                            // The last argument is true only when message_type_id equals "3"
                            // exactly.
                            MessageNotifyDialog.showDialog(context, it.app_param?.avatar.orEmpty(), it.app_param?.username.orEmpty(),
                                    it.jump_url.orEmpty(), it.tag_type_id.orEmpty(), "3" == it.message_type_id)
                        }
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
