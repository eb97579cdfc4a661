/*
 * Binds each xiangying home entry to a row with its title and picture. No click listener is set
 * here.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.adapter

import android.widget.ImageView
import cn.com.elrotor.mobile.base.util.CommonTools
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XY_home_item
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The xiangying home list: one big picture with its title per entry.
 */
class XiangYingRvAdapter(layoutResId: Int, data: MutableList<XY_home_item>) :
    BaseQuickAdapter<XY_home_item, BaseViewHolder>(layoutResId, data) {
    /**
     * Runs on every bind, including recycled rows, so each bind starts a fresh image load into the
     * reused ImageView.
     */
    override fun convert(helper: BaseViewHolder, item: XY_home_item) {
        helper.setText(R.id.xiangying_item_title, item.title)
        CommonTools.loadImage(mContext, item.imageUrl, helper.getView<ImageView>(R.id.xiangying_item_pic))
    }
}
