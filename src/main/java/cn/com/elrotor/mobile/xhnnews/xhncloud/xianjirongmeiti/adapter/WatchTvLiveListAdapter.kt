/*
 * Binds each WatchTvListBean into a list row: picture, title, then a time label and the tv_yuyue
 * button. The branch is picked by the adapter-wide type, so every row of one adapter takes the
 * same branch. Taps on tv_yuyue reach the adapter's child-click callback, and a caller can then
 * pass that row view to setBookedStyle to show it as booked.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.com.elrotor.mobile.base.util.CommonTools
import cn.com.elrotor.mobile.base.util.DateUtil
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 *description    观看电视
 */
class WatchTvLiveListAdapter(
    layoutResId: Int,
    data: List<WatchTvListBean>,
    val type: String
) :
    BaseQuickAdapter<WatchTvListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: WatchTvListBean) {
        CommonTools.loadImageWithoutCenterCrop(
            mContext, item.picurl, helper.getView<ImageView>(R.id.iv_pic),
            R.drawable.default_pic, R.drawable.default_pic
        )
        helper.setText(R.id.tv_title, item.title)

        when (type) {

            //直播中
            "1" -> {
                // setGone(id, false) hides tv_yuyue and true makes it visible, so only the preview
                // branch shows the button.
                helper.setGone(R.id.tv_yuyue, false)
                helper.setText(R.id.tv_time, "直播中")
            }
            //预告中
            "2" -> {
                // A non-empty livestarts must be a number string, otherwise toLong throws
                // NumberFormatException. It is formatted by DateUtil, and livestartime is used as
                // plain text only when livestarts is empty.
                val stringTime = if (item.livestarts.length > 0) {
                    DateUtil.getDateToString(item.livestarts.toLong()) + "开始"
                } else {
                    item.livestartime + "开始"
                }
                helper.setText(R.id.tv_time, stringTime)
                helper.setTextColor(R.id.tv_time, Color.parseColor("#10A0E8"))
                helper.setGone(R.id.tv_yuyue, true)
            }
            //已结束
            "3" -> {
                val stringTime = if (item.livestarts.length > 0) {
                    DateUtil.getDateToString(item.livestarts.toLong()) + "结束"
                } else {
                    item.livestartime + " 结束"
                }
                helper.setText(R.id.tv_time, stringTime)
                helper.setGone(R.id.tv_yuyue, false)
            }
        }

        // Registers tv_yuyue for child clicks on every bind, even in branches where the button is
        // hidden.
        helper.addOnClickListener(R.id.tv_yuyue)
    }

    /**
     * 预约样式
     */
    fun setBookedStyle(view: View) {
        (view.findViewById<View>(R.id.tv_yuyue) as TextView)
            .setBackgroundResource(R.drawable.yugao_yiyuyue_shape)
        (view.findViewById<View>(R.id.tv_yuyue) as TextView).setTextColor(Color.parseColor("#BFBFBF"))
        (view.findViewById<View>(R.id.tv_yuyue) as TextView).text = "已预约"
        (view.findViewById<View>(R.id.tv_yuyue) as TextView).isEnabled = false
    }
}
