/*
 * Provides the bottom-sheet content for writing a comment. onCreate wires the close and submit
 * buttons and sets the input placeholder. submitComment reads the text, checks it, then passes it
 * to the callback and dismisses the popup. Empty text or text over 500 characters gets a toast and
 * leaves the popup open for editing.
 */
package cn.com.elrotor.mobile.xiangwen.comment.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import cn.com.elrotor.mobile.base.util.Logcat
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.utils.ICommentCallback
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import cn.com.elrotor.mobile.xiangwen.R
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class CommentPopView : BottomPopupView {
    /**
     * Empty means the default placeholder is shown; a non-empty value is used as the placeholder
     * and as a prefix of the sent text.
     */
    private var hintText: String =""
    /**
     * Overwritten from the input on every submit attempt, including ones that are rejected.
     */
    private var content: String = ""
    private var callback: ICommentCallback?

    constructor(context: Context, listener: ICommentCallback) : super(context) {
        this.callback = listener
    }

    constructor(context: Context, listener: ICommentCallback, hintContent: String) : super(context) {
        this.callback = listener
        this.hintText = hintContent
    }

    override fun getImplLayoutId(): Int {
        return R.layout.item_xiangwen_comment_dialog
    }

    override fun onCreate() {
        // The close button records the comment_page_off event before dismissing.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener{
            Monitor.getManager().trackEvent("comment_page_off")
            dismiss()
        }
        findViewById<Button>(R.id.btn_ok).setOnClickListener{
            submitComment()
        }
        if (!TextUtils.isEmpty(hintText)){
            findViewById<EditText>(R.id.edit_content).hint = hintText
        } else {
            findViewById<EditText>(R.id.edit_content).hint = "留下你的评论..."
        }
    }

    private fun submitComment() {
        content = findViewById<EditText>(R.id.edit_content).text.toString()
        if (TextUtils.isEmpty(content)) {
            MyToast.show(context, "评论内容不能为空")
            return
        }
        // The limit counts only the typed text, with 500 characters accepted and 501 rejected. The
        // hint prefix is added afterwards, so a 10-character hint plus 500 typed characters sends
        // 510.
        if (content.length > 500) {
            MyToast.show(context, "请输入500字以内的评论")
            return
        }
        Logcat.I("评论内容：$content")
        // Both constructors assign a non-null listener; if it were null, nothing would be sent,
        // tracked or dismissed.
        if (callback != null) {
            // The hint text, when set, is sent as a prefix of the comment
            callback?.onCommentSubmit(if (hintText.isNotEmpty()) "$hintText$content" else content )
            Monitor.getManager().trackEvent("comment_page_publish")
            dismiss()
        }
    }

}
