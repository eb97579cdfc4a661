/*
 * Opens the comment list for one news item and reports its visibility through a
 * CommentShowCallBack. The companion show does this with a CommentListPopupDialog shown through
 * the activity's support fragment manager, and it ties callback.dismiss to that dialog's
 * destruction. An instance instead wraps a CommentListPopupView in an XPopup popup whose show and
 * dismiss callbacks forward to the same CommentShowCallBack.
 */
package cn.com.elrotor.mobile.common.commonview.comment.pop

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.com.elrotor.mobile.common.router.comment.CommentShowCallBack
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

class CommentListDialog private constructor(
    context: Context,
    newsId: String,
    callback: CommentShowCallBack
) {
    private val popView: CommentListPopupView = CommentListPopupView(
        context,
        newsId
    )
    /**
     * XPopup is asked to destroy the popup once it is dismissed and to draw a shadow behind it;
     * the callback object below only forwards onShow and onDismiss.
     */
    private val dialog: BasePopupView =
        XPopup.Builder(context)
            .moveUpToKeyboard(false) // keep the comment popup from moving above the soft keyboard
            .isDestroyOnDismiss(true)
            .hasShadowBg(true).setPopupCallback(object : XPopupCallback {
            override fun onCreated(popupView: BasePopupView?) {
            }

            override fun beforeShow(popupView: BasePopupView?) {}
            override fun onShow(popupView: BasePopupView?) {
                callback.show()
            }

            override fun onDismiss(popupView: BasePopupView?) {
                callback.dismiss()
            }

            override fun beforeDismiss(popupView: BasePopupView?) {
            }

            // Returning false leaves the back press unclaimed, so XPopup's default handling
            // applies.
            override fun onBackPressed(popupView: BasePopupView?): Boolean {
                return false
            }

            override fun onKeyBoardStateChanged(height: Int) {}
        }).asCustom(popView)

    private fun show() {
        dialog.show()
    }

    companion object {

        /**
         * Opens a CommentListPopupDialog with zt 0 and calls callback.show right away, and
         * callback.dismiss once the dialog is closed. The context must be a FragmentActivity or
         * the cast throws ClassCastException.
         */
        fun show(context: Context, newsId: String, callback: CommentShowCallBack){
            val dialog = CommentListPopupDialog(newsId, 0)
            dialog.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    callback.dismiss()
                }
            })
            // The tag embeds newsId, so each news item gets its own tag, such as
            // CommentListPopupDialog-42 for newsId 42.
            dialog.show((context as FragmentActivity).supportFragmentManager,"CommentListPopupDialog-$newsId")
            callback.show()
        }
    }
}
