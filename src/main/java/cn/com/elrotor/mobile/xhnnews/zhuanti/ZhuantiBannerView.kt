/*
 * Builds a banner header from an UltraViewPager and a row of dot indicators for a list of
 * Zhuanti_banner items. The init block stores the context and the list, inflates the header, then
 * creates the adapter over that same list and sets up looping autoscroll. updateData replaces the
 * list's contents in place, so the adapter sees the new items without being recreated. refresh
 * then rebuilds the dots and returns the pager to the first page.
 */
package cn.com.elrotor.mobile.xhnnews.zhuanti

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import cn.com.elrotor.mobile.common.db.tables.Zhuanti_banner
import cn.com.elrotor.mobile.xhnnews.R

import com.tmall.ultraviewpager.UltraViewPager

class ZhuantiBannerView(mContext: Context, newsAdList: ArrayList<Zhuanti_banner>) {
    private var headView: View? = null
    private var viewPager: UltraViewPager? = null
    private var indicatorLayout: LinearLayout? = null
    private lateinit var mBannerAdapter: ZhuantiBannerAdapter
    /**
     * Dot width and height in pixels, read from the x5 dimension. Each dot gets half of this as
     * its left and right margin.
     */
    private var pointSize = 0
    private var context: Context?
    private var adList: ArrayList<Zhuanti_banner>
    private fun initViews() {
        headView = View.inflate(context, R.layout.zhuanti_banner_head_layout, null)
        viewPager = headView?.let { it.findViewById<View>(R.id.ultra_viewpager) as UltraViewPager }
        indicatorLayout = headView?.let { it.findViewById<View>(R.id.indicator_ll) as LinearLayout }
        pointSize = context?.resources!!.getDimensionPixelOffset(R.dimen.x5)
    }

    private fun initBanner() {
        // The adapter receives the very ArrayList held in adList, which is why updateData changes
        // that list's contents instead of assigning a new list.
        mBannerAdapter = ZhuantiBannerAdapter(context!!, adList)
        viewPager?.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
        viewPager?.setInfiniteRatio(100)
        // Pages advance automatically every 5000 ms and loop endlessly.
        viewPager?.setAutoScroll(5000)
        viewPager?.setInfiniteLoop(true)
        viewPager?.setAdapter(mBannerAdapter)
        viewPager?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                //刷新指示器
                if (adList.size > 0) {
                    if (viewPager != null) {
                        // The highlighted dot is chosen from the pager's current item. For
                        // example, with three banners and current item 1, dot 1 gets the on image
                        // and dots 0 and 2 get the off image.
                        val currentItem: Int = viewPager?.getCurrentItem()!!
                        for (i in 0..adList.size - 1) {
                            // Indexes that have no dot are skipped, for instance when updateData
                            // has grown the list but refresh has not yet rebuilt the indicators.
                            if (indicatorLayout?.getChildAt(i) != null) {
                                val imageView: ImageView = indicatorLayout?.getChildAt(i) as ImageView
                                if (i == currentItem) {
                                    imageView.setImageResource(R.mipmap.zhuanti_banner_point_on)
                                    // Each dot's size and margins are set again here, so every dot
                                    // keeps the same spacing whenever its image changes.
                                    var params = LinearLayout.LayoutParams(pointSize, pointSize)
                                    params.setMargins(pointSize / 2, 0, pointSize / 2, 0)
                                    imageView.layoutParams = params
                                } else {
                                    imageView.setImageResource(R.mipmap.zhuanti_banner_point_off)
                                    var params = LinearLayout.LayoutParams(pointSize, pointSize)
                                    params.setMargins(pointSize / 2, 0, pointSize / 2, 0)
                                    imageView.layoutParams = params
                                }
                            }
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun initIndicator() {
        // Clearing first keeps the number of dots equal to adList.size each time refresh runs.
        indicatorLayout?.removeAllViews()
        //设置指示器
        for (i in 0..adList.size - 1) {
            val imageView: ImageView
            // Only the first dot starts in the on state, matching refresh moving the pager to item
            // 0.
            if (i == 0) {
                imageView = ImageView(context)
                imageView.setImageResource(R.mipmap.zhuanti_banner_point_on)
                var params = LinearLayout.LayoutParams(pointSize, pointSize)
                params.setMargins(pointSize / 2, 0, pointSize / 2, 0)
                imageView.layoutParams = params
            } else {
                imageView = ImageView(context)
                imageView.setImageResource(R.mipmap.zhuanti_banner_point_off)
                var params = LinearLayout.LayoutParams(pointSize, pointSize)
                params.setMargins(pointSize / 2, 0, pointSize / 2, 0)
                imageView.layoutParams = params
            }
            indicatorLayout?.addView(imageView)
        }
    }

    fun getHeadView(): View? {
        return headView
    }

    fun refresh() {
        // When the list is empty, the old dots and the pager state are left as they were.
        if (adList.size > 0) {
            initIndicator()
            viewPager?.refresh()
            viewPager?.setCurrentItem(0)
        }
    }

    fun updateData(data: ArrayList<Zhuanti_banner>) {
        // Nothing on screen changes until refresh runs.
        adList.clear()
        adList.addAll(data)
    }

    init {
        context = mContext
        adList = newsAdList
        // initViews must run before initBanner, because initBanner configures the pager that
        // initViews looks up.
        initViews()
        initBanner()
    }
}
