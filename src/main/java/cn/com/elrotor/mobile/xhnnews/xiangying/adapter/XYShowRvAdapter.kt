/*
 * Binds each item of a xiangying category to a row showing its picture, title and like count. The
 * like view is shown selected when XiangYingShowMode records the item's numeric id as liked; an id
 * that is not an integer, such as "", counts as not liked. Taps on the like view reach the owner's
 * child-click listener, and the owner calls updateZan with the new count and the tapped view.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.com.elrotor.mobile.base.util.CommonTools
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingShowBean
import cn.com.elrotor.mobile.xhnnews.xiangying.model.XiangYingShowMode
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The items of one xiangying category: picture, title and the like count (tap to like).
 */
class XYShowRvAdapter(layoutResId: Int, data: MutableList<XiangYingShowBean.XYShowDataBean.XYShowValue>) :
    BaseQuickAdapter<XiangYingShowBean.XYShowDataBean.XYShowValue, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: XiangYingShowBean.XYShowDataBean.XYShowValue) {
        helper.setText(R.id.xy_show_title, item.title)
        helper.setText(R.id.xy_show_zan, item.support)
        CommonTools.loadImage(mContext, item.pic, helper.getView<ImageView>(R.id.xy_show_pic))
        // 已点过赞的显示为选中
        helper.getView<View>(R.id.xy_show_zan).isSelected =
            item.id.toIntOrNull()?.let { XiangYingShowMode.isZan(mContext, it) } ?: false
        // Registers the like view so setOnItemChildClickListener receives its taps together with
        // the row position.
        helper.addOnClickListener(R.id.xy_show_zan)
    }

    /**
     * Shows the new like count on the item's like view and marks it liked.
     */
    fun updateZan(support: String, view: View) {
        (view as TextView).text = support
        // Changes only the view and leaves the row's item untouched. A later bind draws again from
        // item.support and the stored like state.
        view.isSelected = true
    }
}
