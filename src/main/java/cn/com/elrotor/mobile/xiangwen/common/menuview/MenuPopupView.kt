/*
 * An attach-style XPopup whose layout holds share and collect buttons. Each tap forwards to the
 * MenuCallBack set by ComplaintMenuView and then dismisses the popup. If no callback was set, a
 * tap only dismisses it.
 */
package cn.com.elrotor.mobile.xiangwen.common.menuview

import android.content.Context
import android.view.View
import cn.com.elrotor.mobile.xiangwen.R
import com.lxj.xpopup.core.AttachPopupView

class MenuPopupView(context: Context) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.complaint_menu_pop_layout;
    }

    /**
     * Listeners are attached once the popup's own layout is in place, so findViewById can resolve
     * both buttons.
     */
    override fun onCreate() {
        findViewById<View>(R.id.btnShare).setOnClickListener { view ->
            onShareClick(view)
        }
        findViewById<View>(R.id.btnCollect).setOnClickListener { view ->
            onCollectClick(view)
        }
    }

    /**
     * Null until setComplaintMenuCallBack is called. Both click handlers reach it through a safe
     * call.
     */
    private var callBack: ComplaintMenuView.MenuCallBack? = null

    private fun onShareClick(view: View) {
        callBack?.onShare();
        dismiss();
    }

    private fun onCollectClick(view: View) {
        callBack?.onCollect()
        dismiss();
    }

    fun setComplaintMenuCallBack(callBack: ComplaintMenuView.MenuCallBack) {
        this.callBack = callBack
    }

}
