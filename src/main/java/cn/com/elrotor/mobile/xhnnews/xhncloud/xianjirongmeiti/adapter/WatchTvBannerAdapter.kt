/*
 * Pages a list of News_ad items as banner slides for a ViewPager. instantiateItem inflates one
 * slide per position, with its title and image, and returns the slide view itself as the page key.
 * isViewFromObject matches a page by comparing against that view. A tap on a slide routes through
 * ARouter to the web page with the item's link and name. setData replaces the list contents but
 * does not notify the pager. getItemPosition returning POSITION_NONE makes a later
 * notifyDataSetChanged rebuild every page rather than reuse the old views.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnnews.R

import com.alibaba.android.arouter.launcher.ARouter

class WatchTvBannerAdapter(private val mContext: Context, private val mData: ArrayList<News_ad>) :
    PagerAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Clears and refills the same list that the data getter returns, which is the list passed to
     * the constructor.
     */
    fun setData(data: ArrayList<News_ad>) {
        this.data.clear()
        this.data.addAll(data)
    }

    val data: ArrayList<News_ad>
        get() = mData

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return data.size
    }

    /**
     * The slide is inflated without attaching and then added once by hand. The same view object is
     * returned, so isViewFromObject and destroyItem can identify and remove it.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = inflater.inflate(R.layout.fragment_watch_tv_banner_item, container, false)
        val title = view.findViewById<TextView>(R.id.watch_tv_banner_title)
        val imageView = view.findViewById<ImageView>(R.id.head_main_img)
        title.setText(data[position].ADName)
        CommonTools.loadImageWithPlaceholder(
            mContext,
            data[position].ImgUrl,
            imageView,
            R.drawable.default_pic,
            R.drawable.default_pic
        )
        // The lambda captures position and reads data[position] at tap time, so it reads whatever
        // item sits at that index then.
        view.setOnClickListener { v ->
            ARouter.getInstance().build("/xhnnews/web")
                .withString("url", data[position].LinkUrl)
                .withString("title", data[position].ADName)
                .navigation()
            CommonTools.disableViewOneSecond(v)
        }
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
