/*
 * Static factories over XPopup's builder. The loading factories return an unshown LoadingPopupView
 * for the caller to show and dismiss, while the confirm and bottom-menu helpers build and show
 * their popup in one call.
 */
package cn.com.elrotor.mobile.base.widget.commondialog

import android.content.Context
import androidx.annotation.StringRes
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 * 公共弹窗：加载中、确认框、底部菜单。
 */
class CommonDialog {
    companion object {
        /**
         * 加载中弹窗（未显示，调用方show），cancelable为false时返回键和点击外部都不能关闭
         */
        fun createLoadingView(context: Context, msg: String?, cancelable: Boolean): LoadingPopupView {
            return XPopup.Builder(context)
                .dismissOnBackPressed(cancelable)
                .dismissOnTouchOutside(cancelable)
                .asLoading(msg)
        }

        /**
         * Resolves the string resource and delegates, so both loading factories share the same
         * dismissal settings.
         */
        fun createLoading(context: Context, @StringRes msgId: Int, cancelable: Boolean): LoadingPopupView {
            return createLoadingView(context, context.getString(msgId), cancelable)
        }

        /**
         * 确认框：点确认时执行onConfirm，点取消只关闭
         */
        fun showConfirmDialog(context: Context, message: String, cancelText: String, confirmText: String, onConfirm: () -> Unit) {
            // The title is null, so only the message appears; onConfirm is wrapped in the lambda
            // passed as the confirm listener.
            XPopup.Builder(context)
                .asConfirm(null, message, cancelText, confirmText, { onConfirm() }, null, false)
                .show()
        }

        /**
         * 底部菜单，选中一项时回调listener
         */
        fun showBottomMenuDialog(context: Context, items: Array<String>, listener: OnSelectListener) {
            // The null title leaves just the list of items.
            XPopup.Builder(context)
                .asBottomList(null, items, listener)
                .show()
        }
    }
}
