/*
 * Opens the comment input popup through XPopup, with dragging turned off and a dimmed background
 * behind it. The hint overload always raises the keyboard and focuses the text field. The other
 * overload does so only when showEmoji is false. A null context shows nothing.
 */
package cn.com.elrotor.mobile.common.views.emojicomment

import android.annotation.SuppressLint
import android.content.Context
import cn.com.elrotor.mobile.common.views.emojicomment.ui.CommentDialogPopView
import com.lxj.xpopup.XPopup

@SuppressLint("ValidFragment")
class CommentDialogV2() {

    companion object {
        var content: String = ""
        fun show(
            context: Context?,
            listener: IEmojiCommentCallback,
            hintContent: String
        ) {
            if (context != null) {
                XPopup.Builder(context)
                    .enableDrag(false)
                    .hasShadowBg(true)
                    .autoOpenSoftInput(true)
                    .autoFocusEditText(true)
                    .asCustom(
                        CommentDialogPopView(
                            context,
                            listener,
                            hintContent,
                            false
                        )
                    )
                    .show()
            }
        }

        /**
         * Keyboard and focus are the inverse of showEmoji: true opens with the keyboard closed,
         * and false opens it with the keyboard up.
         */
        fun show(
            context: Context?,
            listener: IEmojiCommentCallback,
            showEmoji: Boolean
        ) {
            if (context != null) {
                XPopup.Builder(context)
                    .enableDrag(false)
                    .hasShadowBg(true)
                    .autoOpenSoftInput(!showEmoji)
                    .autoFocusEditText(!showEmoji)
                    .asCustom(
                        CommentDialogPopView(context, listener, showEmoji)
                    )
                    .show()
            }
        }
    }
}
