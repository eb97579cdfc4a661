/*
 * Builds a WitnessCommentListPopupView either for a witness's top-level comments or for one
 * comment's replies. It wraps the view in an XPopup that stays put when the keyboard opens, has no
 * shadow and is destroyed on dismiss. Both constructors are private, so the companion functions
 * are the only way in. They build the popup and then call `dismissPopup`, which calls `show()` on
 * it.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog

import android.content.Context
import com.lxj.xpopup.XPopup.Builder
import com.lxj.xpopup.core.BasePopupView

/**
 * description：见证评论列表
 */
class WitnessCommentListDialog {
    private val listPopupView: WitnessCommentListPopupView

    // 一级评论列表弹窗
    private constructor(context: Context, witnessId: String) {
        listPopupView = WitnessCommentListPopupView(context, witnessId)
        // 弹窗不随软键盘上移
        popupView = Builder(context).moveUpToKeyboard(false).isDestroyOnDismiss(true).hasShadowBg(false).asCustom(listPopupView)
    }

    // 回复列表弹窗
    private constructor(context: Context, witnessId: String, commentId: String, isReplyList: Boolean) {
        // `commentId` and `isReplyList` are passed unchanged to the list view, which decides what
        // to load.
        listPopupView = WitnessCommentListPopupView(context, witnessId, commentId, isReplyList)
        // 弹窗不随软键盘上移
        popupView = Builder(context).moveUpToKeyboard(false).isDestroyOnDismiss(true).hasShadowBg(false).asCustom(listPopupView)
    }

    /**
     * Assigned in both constructors. It is created without being shown, unlike the edit dialog.
     */
    private val popupView: BasePopupView

    private fun dismissPopup() {
        popupView.show()
    }

    companion object {
        // 一级评论列表弹窗
        fun show(context: Context, witnessId: String) {
            WitnessCommentListDialog(context, witnessId).dismissPopup()
        }

        // 回复列表弹窗
        fun showReplies(context: Context, witnessId: String, commentId: String, isReplyList: Boolean) {
            WitnessCommentListDialog(context, witnessId, commentId, isReplyList).dismissPopup()
        }
    }
}
