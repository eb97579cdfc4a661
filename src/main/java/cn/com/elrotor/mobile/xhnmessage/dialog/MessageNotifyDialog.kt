/*
 * Shows a bottom notification popup built around MessageNotifyView, either from a JSON message
 * payload or from explicit fields. The companion show parses the payload and builds the dialog
 * only when the jump URL, avatar and username are all non-empty. Building the object creates and
 * shows the XPopup at once.
 */
package cn.com.elrotor.mobile.xhnmessage.dialog

import android.content.Context
import android.text.TextUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.json.JSONObject

class MessageNotifyDialog(context: Context,
                          head: String,
                          name: String,
                          url: String,
                          messageTagId: String?,
                          isGovComment: Boolean){

    private val view = MessageNotifyView(context, head, name, url, messageTagId, isGovComment)

    /**
     * Touch-outside and back-press dismissal are off, so the view's close icon and card tap remain
     * its dismiss paths; destroy-on-dismiss releases the popup after it closes.
     */
    private val popupView: BasePopupView = XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .hasShadowBg(false)
            .asCustom(view)
            .show()


    private fun dismissPopup(){
        popupView.show()
    }

    companion object{

        fun show(context: Context, params: String) {
            try {
                // A missing required key or malformed JSON throws and is caught below, so no popup
                // appears.
                val jsonObject = JSONObject(params)
                val jumpUrl = jsonObject.getString("jump_url").orEmpty()
                val head = jsonObject.getJSONObject("app_param").getString("avatar").orEmpty()
                val name = jsonObject.getJSONObject("app_param").getString("username").orEmpty()
                // True only when message_type_id is the string "3"; the view uses this flag to
                // pick its tag text.
                val isGovComment = "3" == jsonObject.getString("message_type_id")
                var zhengwuBundleId = ""
                // tag_type_id is optional; when it is absent, an empty id is passed on.
                if (jsonObject.has("tag_type_id")) zhengwuBundleId = jsonObject.getString("tag_type_id").orEmpty()
                if (!TextUtils.isEmpty(jumpUrl) && !TextUtils.isEmpty(head) && !TextUtils.isEmpty(name)) {
                    MessageNotifyDialog(context, head, name, jumpUrl, zhengwuBundleId, isGovComment).dismissPopup()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun showDialog(context: Context, head: String, name: String, url: String, messageTagId: String, isGovComment: Boolean){
            MessageNotifyDialog(context, head, name, url, messageTagId, isGovComment).dismissPopup()
        }
    }


}
