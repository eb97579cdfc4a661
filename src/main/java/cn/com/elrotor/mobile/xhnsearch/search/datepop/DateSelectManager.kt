/*
 * Attaches a DatePopupView to an anchor view through XPopup and flips the anchor's arrow icon as
 * the popup opens and closes. Everything is built once in init, so dateView must already contain a
 * dateArrow view when the manager is constructed. The callback is handed straight to the popup.
 */
package cn.com.elrotor.mobile.xhnsearch.search.datepop

import android.content.Context
import android.view.View
import android.widget.ImageView
import cn.com.elrotor.mobile.xhnsearch.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

class DateSelectManager(val mContext: Context, private val dateView: View, private val callBack: DatePopupView.ChangeDateType) {

    private lateinit var popupView: DatePopupView
    private lateinit var popupWindow: BasePopupView
    private lateinit var ivArrow: ImageView

    init {
        initPublishPop()
    }

    private fun initPublishPop() {
        ivArrow = dateView.findViewById(R.id.dateArrow)
        popupView = DatePopupView(mContext, callBack)
        val builder = XPopup.Builder(mContext)
            .atView(dateView)
            .hasShadowBg(true)
            .setPopupCallback(object : XPopupCallback {
                override fun onCreated(popupView: BasePopupView?) {}

                override fun onKeyBoardStateChanged(height: Int) {}

                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    return false
                }

                override fun onShow(popupView: BasePopupView?) {}

                override fun beforeShow(popupView: BasePopupView?) {
                    // The arrow turns up just before the popup appears and back down just before
                    // it closes, so the icon follows the popup's visibility.
                    ivArrow.setImageResource(R.mipmap.icon_search_date_up)
                }

                override fun onDismiss(popupView: BasePopupView?) {}

                override fun beforeDismiss(popupView: BasePopupView?) {
                    ivArrow.setImageResource(R.mipmap.icon_search_date_down)
                }

            })
        // asCustom applies the builder's options to this one popup instance, which is held for
        // later calls.
        popupWindow = builder.asCustom(popupView)
    }

    fun dismiss() {
        popupWindow.show()
    }
}
