/*
 * Pager adapter for a ViewPager that shows one News_ad per page, with an image, a title and a
 * click that routes to the ad's router. Each page's inflated view is both added to the container
 * and returned as the page's key object. Because of this, destroyItem can remove the key directly
 * and isViewFromObject can compare by identity. The page count is the size of the list passed in
 * at construction.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.zhengwu.R

/**
 * 轮播图适配器
 *
 */
class ServicesBannerAdapter(mContext: Context, private var data: List<News_ad>) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // This cast holds only because instantiateItem returns the view itself as the key.
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return data.size
    }

    private var context: Context = mContext
    private val inflater: LayoutInflater

    init {
        this.inflater = LayoutInflater.from(mContext)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because the view is added explicitly below; attaching it here as
        // well would give a view that already has a parent when addView is called.
        val view = inflater.inflate(R.layout.item_service_banner_layout, container, false)
        val imgUrl = data[position].ImgUrl
        val image = view.findViewById<View>(R.id.services_banner_img) as ImageView
        // R.drawable.default_pic is passed for both of the last two image arguments.
        CommonTools.loadImageNoCrop(context, imgUrl, image, R.drawable.default_pic, R.drawable.default_pic)
        view.setOnClickListener {
            // Reads data[position] when the click happens, treating the News_ad as a BaseViewModel
            // to get its router.
            val baseViewModel: BaseViewModel = data[position]
            IntentUtil.routeModel(context, baseViewModel.router)
        }
        val name = view.findViewById<View>(R.id.service_banner_title) as TextView
        name.text = data[position].ADName
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Identity matches the view instance returned by instantiateItem.
        return view === obj
    }
}
