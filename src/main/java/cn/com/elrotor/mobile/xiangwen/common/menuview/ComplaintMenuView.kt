/*
 * A frame that inflates a layout holding a menu button and builds an XPopup attached to that
 * button, showing a MenuPopupView with share and collect actions. The constructor order matters:
 * btnMenu is looked up before initPopupView anchors the popup to it, and only then is the inflated
 * layout added. Callers open the menu with showPopup and receive the choice through a
 * MenuCallBack, which is passed down to the popup view.
 */
package cn.com.elrotor.mobile.xiangwen.common.menuview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.com.elrotor.mobile.xiangwen.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

class ComplaintMenuView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = inflater.inflate(R.layout.item_complaint_menu_layout, this, false)
        btnMenu = rootView.findViewById(R.id.btnMenu)
        // This must come after the btnMenu lookup, because atView reads that lateinit field and
        // would throw if it were still unset.
        initPopupView()
        addView(rootView)
    }

    private lateinit var menuPopupView: MenuPopupView

    private lateinit var publishPopupWindow: BasePopupView

    private lateinit var btnMenu: View

    private fun initPopupView() {
        menuPopupView = MenuPopupView(context)
        publishPopupWindow = XPopup
            .Builder(context)
            .atView(btnMenu)
            .hasShadowBg(false) // 去掉半透明背景
            .asCustom(menuPopupView)
    }

    /**
     * Nothing in this view calls this on a btnMenu click, so the caller decides when the menu
     * opens.
     */
    fun showPopup() {
        publishPopupWindow.show()
    }

    interface MenuCallBack {
        fun onShare()
        fun onCollect()
    }

    /**
     * The callback is stored on the popup view, so calling this again replaces the earlier
     * callback.
     */
    fun setComplaintMenuCallBack(callBack: MenuCallBack) {
        menuPopupView.setComplaintMenuCallBack(callBack)
    }
}
