/*
 * Feeds the banner ViewPager one ImageView per head item. instantiateItem builds, loads and
 * attaches a page and returns the view itself as the page key. isViewFromObject then matches that
 * key by identity, and destroyItem detaches it.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import cn.com.elrotor.mobile.base.util.CommonTools
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XY_home_head

/**
 * 象影首页轮播图：每页一张图，点击打开它的router
 */
class XYBannerAdapter(private val context: Context, private val items: List<XY_home_head>) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * The page count comes from items.size, so position always indexes a current entry of items.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.contentDescription = items[position].title
        CommonTools.loadImage(context, items[position].imageUrl, image)
        // The item is looked up by position when the tap happens, not when the page is built.
        image.setOnClickListener { IntentUtil.routeModel(context, items[position].router) }
        container.addView(image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
