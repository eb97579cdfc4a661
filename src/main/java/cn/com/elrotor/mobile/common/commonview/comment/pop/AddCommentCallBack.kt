/*
 * Reports the result of a comment post back to CommentListPopupView. On success it broadcasts
 * PublishEvent(true) on RxBus and toasts the server message. On failure it passes the bean to the
 * popup's handleError, and on finish it closes the popup's input dialog and loading view.
 */
package cn.com.elrotor.mobile.common.commonview.comment.pop

import android.content.Context
import android.widget.Toast
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.rxbus.RxBus
import cn.com.elrotor.mobile.common.rxbusevent.PublishEvent
import cn.com.elrotor.mobile.network.beans.BaseBean

class AddCommentCallBack(
    private val context: Context,
    private val view: CommentListPopupView
) : BaseCallbackInterface<BaseBean> {
    override fun onSuccess(value: BaseBean) {
        RxBus.getDefault().post(PublishEvent(true))
        val message = value.message
        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        toast.show()
    }

    override fun onFailure(cacheAndError: BaseBean) {
        view.handleError(cacheAndError)
    }

    override fun onFinish() {
        view.dismissCommentDialog()
        view.loadingView.dismiss()
    }

}
