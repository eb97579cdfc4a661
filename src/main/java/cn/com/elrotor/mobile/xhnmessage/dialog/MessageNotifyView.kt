/*
 * Bottom popup body that fills in a name, a circular avatar and a tag text in onCreate. The close
 * icon dismisses it, and a card tap routes to the web page with url and messageTagId, then
 * dismisses.
 */
package cn.com.elrotor.mobile.xhnmessage.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnmessage.R
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class MessageNotifyView(context: Context,
                        private val head: String,
                        private val name: String,
                        private val url: String,
                        messageTagId: String?,
                        private val isGovComment: Boolean): BottomPopupView(context) {

    /**
     * Normalised so that a null tag id is routed as an empty string.
     */
    private val messageTagId: String = messageTagId.orEmpty()

    override fun onCreate() {

        findViewById<TextView>(R.id.tvName).text = name

        CommonTools.loadCircleImage(context, head, findViewById(R.id.ivHead), R.drawable.icon_witness_head, R.drawable.icon_witness_head)

        if (isGovComment) {
            // isGovComment chooses between the complaint-reply wording and the plain comment
            // wording.
            findViewById<TextView>(R.id.tvTag).text = "回复了你的投诉"
        }else {
            findViewById<TextView>(R.id.tvTag).text = "评论了你"
        }

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

        findViewById<CardView>(R.id.contentView).setOnClickListener {
            ARouter.getInstance()
                    .build("/xhnnews/web")
                    .withString("url", url)
                    .withString("messageTagId", messageTagId)
                    .navigation()
            // Dismissal runs after navigation is requested.
            dismiss()
        }
    }

    /**
     * XPopup inflates this layout into the bottom container before onCreate, so the findViewById
     * lookups resolve against it.
     */
    override fun getImplLayoutId() = R.layout.item_popup_msg

    fun onPopupDismiss() {}

}
