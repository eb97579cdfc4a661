/*
 * Bottom popup that shows a fixed title and body given at construction. They are written into the
 * layout's two TextViews in `onCreate`, once the layout from `getImplLayoutId` exists.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog

import android.content.Context
import android.widget.TextView
import cn.com.elrotor.mobile.xhnmedia.R
import com.lxj.xpopup.core.BottomPopupView

class WitnessContentPopupView(
        context: Context,
        private var title: String,
        private var content: String
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_witness_content_layout
    }

    /**
     * Calling findViewById before this point would find no views, so the text cannot be set in the
     * constructor.
     */
    override fun onCreate() {
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content
    }
}
