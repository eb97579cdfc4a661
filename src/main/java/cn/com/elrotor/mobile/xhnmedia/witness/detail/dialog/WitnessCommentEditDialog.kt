/*
 * Opens a bottom comment-input popup. Each constructor wraps a WitnessCommentEditView in an XPopup
 * that opens the soft keyboard automatically, has no shadow and is destroyed on dismiss. It then
 * shows the popup straight away, inside the constructor. The companion functions are the intended
 * entry points and keep no reference to the instance.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog

import android.annotation.SuppressLint
import android.content.Context
import cn.com.elrotor.mobile.common.utils.ICommentCallback
import com.lxj.xpopup.XPopup.Builder
import com.lxj.xpopup.core.BasePopupView

@SuppressLint("ValidFragment")
class WitnessCommentEditDialog {
    constructor(context: Context, listener: ICommentCallback) {
        // The edit view must exist before the builder runs, because `asCustom` takes it as the
        // popup content.
        editView = WitnessCommentEditView(context, listener)
        popupView = Builder(context)
                .autoOpenSoftInput(true)
                .isDestroyOnDismiss(true)
                .hasShadowBg(false)
                .asCustom(editView)
                .show()
    }

    /**
     * Variant with a hint. The view shows `hintContent` as the placeholder and also prefixes it to
     * the submitted text.
     */
    constructor(context: Context, listener: ICommentCallback, hintContent: String) {
        editView = WitnessCommentEditView(context, listener, hintContent)
        popupView = Builder(context)
                .autoOpenSoftInput(true)
                .isDestroyOnDismiss(true)
                .hasShadowBg(false)
                .asCustom(editView)
                .show()
    }

    /**
     * Both vals are assigned in every constructor, so any new constructor must set them too.
     */
    private val editView: WitnessCommentEditView
    private val popupView: BasePopupView

    private fun dismissPopup() {
        popupView.show()
    }

    companion object {
        /**
         * The callback is passed straight through to the view, which calls it once on a valid
         * submit.
         */
        fun show2(context: Context, listener: ICommentCallback) {
            WitnessCommentEditDialog(context, listener).dismissPopup()
        }

        fun showWithHint(context: Context, listener: ICommentCallback, hintContent: String) {
            WitnessCommentEditDialog(context, listener, hintContent).dismissPopup()
        }
    }
}
