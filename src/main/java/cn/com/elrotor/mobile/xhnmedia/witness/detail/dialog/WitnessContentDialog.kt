/*
 * Shows a title-and-body bottom popup in one call. No instance is kept, and the popup is destroyed
 * on dismiss, so each call inflates a fresh WitnessContentPopupView.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.XPopup.Builder

@SuppressLint("ValidFragment")
class WitnessContentDialog {
    companion object {
        fun show(context: Context, title: String, content: String) {
            Builder(context)
                    .isDestroyOnDismiss(true)
                    .hasShadowBg(false)
                    .asCustom(WitnessContentPopupView(context, title, content))
                    .show()
        }
    }
}
