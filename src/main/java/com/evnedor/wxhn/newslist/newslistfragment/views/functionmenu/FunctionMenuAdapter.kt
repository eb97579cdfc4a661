/*
 * Fills a row of function menu items, each with an image loaded through the supplied Glide
 * RequestManager and a title. For each item, convert binds it, resizes its view from the total
 * item count, and installs a click listener. That listener reports certain menus to the tracking
 * manager and then routes to the item's target through IntentUtil. Widths are recomputed from the
 * screen metrics on every bind.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.functionmenu

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.ImageView
import cn.com.elrotor.mobile.common.db.tables.NewsMenu
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnedor.wxhn.newslist.R

class FunctionMenuAdapter(
    private val glide: RequestManager,
    layoutResId: Int,
    data: List<NewsMenu>
) : BaseQuickAdapter<NewsMenu, BaseViewHolder>(layoutResId, data) {


    override fun convert(helper: BaseViewHolder, item: NewsMenu) {
        glide.load(item.pic).into(helper.getView<ImageView>(R.id.item_sideslip_img))
        adjustItemWidth(helper, data.size)
        helper.setText(R.id.item_sideslip_tv, item.Title)
        helper.itemView.setOnClickListener {
            // The position is read when the click happens, not when the item was bound, so the
            // listener picks the item currently at this row.
            val position = helper.layoutPosition
            val menu = data[position]
            val eventmap = HashMap<String, String>()
            eventmap["title"] = menu.Title
            // Only these three ColumnID values have their own event names; any other menu is
            // routed without a tracking event.
            when (menu.ColumnID) {
                "3634" -> Monitor.getManager().track("hezhangzhi_function", eventmap)
                "3527" -> Monitor.getManager().track("xiangshiting_function", eventmap)
                "3015" -> Monitor.getManager().track("xiangfan_function", eventmap)
            }
            IntentUtil.routeModel(mContext, menu.toBaseRouter())
        }
    }

    // Items share the screen width, with at most four per screen.
    private fun adjustItemWidth(helper: BaseViewHolder, i: Int) {
        val itemView = helper.itemView
        val layoutParams = itemView.layoutParams
        val wm = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        val screenWidth = outMetrics.widthPixels
        // Fewer than four items split the width evenly, e.g. 1080 px over 3 items gives 360 px
        // each. Four or more get a quarter each (270 px), so the row scrolls. convert only runs
        // for an existing item, so i is at least one.
        if (i < 4) {
            layoutParams.width = screenWidth / i
        } else {
            layoutParams.width = screenWidth / 4
        }
        itemView.layoutParams = layoutParams
    }
}
