/*
 * Builds the items a marquee cycles through: each LiveListViewModel becomes one inflated
 * LinearLayout showing its title and sTime.
 */
package cn.com.elrotor.mobile.xhnmedia.live.views.notice

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel
import com.gongwen.marqueen.MarqueeFactory

class LiveNoticeMF(mContext: Context) : MarqueeFactory<LinearLayout, LiveListViewModel>(mContext) {

    private val inflater = LayoutInflater.from(mContext)

    override fun generateMarqueeItemView(data: LiveListViewModel): LinearLayout {
        // Inflated with no parent, so the marquee that receives the item decides its layout
        // parameters.
        val layout = inflater.inflate(R.layout.item_live_notice_marquee,null) as LinearLayout
        layout.findViewById<TextView>(R.id.tv_title).text = data.title
        layout.findViewById<TextView>(R.id.tv_time).text = data.sTime
        return layout
    }

}
