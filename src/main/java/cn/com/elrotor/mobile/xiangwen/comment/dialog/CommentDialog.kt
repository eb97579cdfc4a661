/*
 * Wraps a CommentPopView in an XPopup popup that opens the soft keyboard, dims the background and
 * destroys itself on dismissal. Each constructor builds and shows the popup at once. The companion
 * functions construct one and then call show again on the same popup view.
 */
package cn.com.elrotor.mobile.xiangwen.comment.dialog

import android.content.Context
import cn.com.elrotor.mobile.common.utils.ICommentCallback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

class CommentDialog {
    private var popView: CommentPopView
    private var popupView: BasePopupView

    constructor(context: Context, listener: ICommentCallback) {
        popView = CommentPopView(context, listener)
        popupView = XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .isDestroyOnDismiss(true)
            .hasShadowBg(true)
            .asCustom(popView)
            .show()
    }

    /**
     * The hint passed here becomes the pop view's placeholder and the prefix of the submitted
     * text.
     */
    constructor(context: Context, listener: ICommentCallback, hintContent: String) {
        popView = CommentPopView(context, listener, hintContent)
        popupView = XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .isDestroyOnDismiss(true)
            .hasShadowBg(true)
            .asCustom(popView)
            .show()
    }

    private fun show(){
        popupView.show()
    }

    companion object {
        fun show3(context: Context, listener: ICommentCallback) {
            CommentDialog(context, listener).show()
        }

        fun showWithHint(context: Context, listener: ICommentCallback, hintContent: String) {
            CommentDialog(context, listener, hintContent).show()
        }
    }
}
