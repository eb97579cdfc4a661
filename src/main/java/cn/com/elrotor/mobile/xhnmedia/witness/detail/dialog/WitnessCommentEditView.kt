/*
 * Bottom popup with a text box, a close icon and a send button. `onCreate` wires the clicks and
 * the placeholder text. Send reads the box, rejects empty or overlong input with a toast, then
 * hands the text to the ICommentCallback, logs an analytics event and dismisses.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import cn.com.elrotor.mobile.base.util.Logcat
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.utils.ICommentCallback
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import cn.com.elrotor.mobile.xhnmedia.R
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class WitnessCommentEditView : BottomPopupView {
    private var listener: ICommentCallback? = null
    private var text = ""
    /**
     * An empty value selects the default placeholder and means no prefix is added on submit.
     */
    private var hintContent: String = ""

    constructor(context: Context, listener: ICommentCallback) : super(context) {
        this.listener = listener
    }

    constructor(context: Context, listener: ICommentCallback, hintContent: String) : super(context) {
        this.listener = listener
        this.hintContent = hintContent
    }

    override fun getImplLayoutId(): Int {
        return R.layout.witness_dialog_comment
    }

    override fun onCreate() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this::onCloseClick)
        findViewById<Button>(R.id.btn_ok).setOnClickListener(this::onOkClick)
        // Example: a hintContent of "Reply A: " shows that string as the placeholder. An empty one
        // falls back to the built-in prompt.
        if (!TextUtils.isEmpty(hintContent)) {
            findViewById<EditText>(R.id.edit_content).hint = hintContent
        } else {
            findViewById<EditText>(R.id.edit_content).hint = "留下你的评论..."
        }
    }

    private fun onCloseClick(view: View) {
        // The close event is recorded before dismissing, and nothing is sent.
        Monitor.getManager().onEvent("comment_page_off")
        dismiss()
    }

    private fun onOkClick(view: View) {
        submitComment()
    }

    /**
     * The checks run in order: first empty, then over 500 characters. Failing either one leaves
     * the popup open with the typed text intact.
     */
    private fun submitComment() {
        text = findViewById<EditText>(R.id.edit_content).text.toString()
        if (TextUtils.isEmpty(text)) {
            MyToast.show(context, "评论内容不能为空")
            return
        }

        // 设置发送限制
        if (text.length > 500) {
            MyToast.show(context, "请输入500字以内的评论")
            return
        }
        Logcat.I("评论内容：$text")
        // With no listener nothing is sent, no publish event fires and the popup stays open.
        listener?.let {
            // Example: hint "Reply A: " plus text "ok" sends "Reply A: ok". Without a hint, only
            // "ok" is sent.
            it.onComment(if (hintContent.isNotEmpty()) (hintContent + text) else text)
            Monitor.getManager().onEvent("comment_page_publish")
            dismiss()
        }
    }
}
