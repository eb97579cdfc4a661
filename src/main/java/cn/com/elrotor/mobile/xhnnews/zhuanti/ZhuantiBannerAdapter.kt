/*
 * Supplies one ViewPager page per Zhuanti_banner. instantiateItem inflates the item layout, loads
 * the banner's ImgUrl into its image with default_pic as the placeholder, attaches a click handler
 * that routes the banner, and adds the view to the container. destroyItem later removes that same
 * view. Because the inflated view is itself the page key, isViewFromObject only needs an identity
 * check.
 */
package cn.com.elrotor.mobile.xhnnews.zhuanti

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.tables.Zhuanti_banner
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnnews.R

class ZhuantiBannerAdapter(private var context: Context, private var banners: List<Zhuanti_banner>) : PagerAdapter() {
    private val inflater: LayoutInflater
    private fun onItemClick(position: Int, view: View) {
        // The banner is used as a BaseViewModel here, so its router can be passed to
        // IntentUtil.routeModel along with the adapter's context.
        val model: BaseViewModel = banners[position]
        IntentUtil.routeModel(context, model.router)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return banners.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = inflater.inflate(R.layout.item_zhuanti_banner_layout, container, false)
        val url = banners[position].ImgUrl
        val imageView = view.findViewById<View>(R.id.zhengwu_banner_img) as ImageView
        CommonTools.loadImageNoCrop(context, url, imageView, R.drawable.default_pic, R.drawable.default_pic)
        // The listener captures position, so tapping a page opens the banner that this page was
        // built for.
        view.setOnClickListener { v: View? -> onItemClick(position, view) }
        container.addView(view)
        return view
    }

    init {
        inflater = LayoutInflater.from(context)
    }
}
