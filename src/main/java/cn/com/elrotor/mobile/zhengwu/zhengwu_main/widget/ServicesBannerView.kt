/*
 * Builds a banner header view that pages through a list of ads in an UltraViewPager, with a row of
 * dot indicators underneath. The constructor inflates one of two layouts, wires an adapter over
 * the list and turns on horizontal auto-scrolling every 5000 ms in an infinite loop. The
 * one-picture layout leaves the indicator size at 0, which then turns auto-scroll and looping back
 * off. Callers take the view from getBannerView, may swap the data with setNewsAdList, and call
 * refresh to rebuild the dots and go back to the first page.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.zhengwu.R
import com.tmall.ultraviewpager.UltraViewPager

class ServicesBannerView constructor(mContext: Context, newsAdList: ArrayList<News_ad>, isOnlyOnePic: Boolean) {

    private var context: Context? = null
    private lateinit var bannerAdapter: ServicesBannerAdapter
    private var viewPager: UltraViewPager? = null
    private var indicatorLayout: LinearLayout? = null
    private var bannerView: View? = null
    private var indicatorSize = 0
    private var newsAdList: ArrayList<News_ad> = arrayListOf()

    init {
        context = mContext

        this.newsAdList = newsAdList

        // In both branches setupViewPager runs after the layout is inflated, because it needs
        // viewPager. The zero-size check comes after it so that switching auto-scroll off
        // overrides the 5000 ms it sets.
        if (isOnlyOnePic) {
            initOnePicBanner()
            setupViewPager()

            if (indicatorSize == 0) {
                viewPager?.setAutoScroll(0)
                viewPager?.setInfiniteLoop(false)
            }
        } else {
            initMultiPicBanner()
            setupViewPager()

            if (indicatorSize == 0) {
                viewPager?.setAutoScroll(0)
                viewPager?.setInfiniteLoop(false)
            }
        }
    }

    private fun initMultiPicBanner() {
        bannerView = View.inflate(context, R.layout.service_xzz_banner_head_layout, null)
        viewPager = bannerView?.let { it.findViewById<View>(R.id.ultra_viewpager) as UltraViewPager }
        indicatorLayout = bannerView?.let { it.findViewById<View>(R.id.indicator_ll) as LinearLayout }
        // The dimension is converted to whole pixels. With 5 px, a selected dot is 10 by 5, an
        // unselected dot is 5 by 5, and each side margin is 5 / 2 = 2.
        indicatorSize = context?.resources!!.getDimensionPixelOffset(R.dimen.x5)
    }

    private fun initMultiPicBannerLegacy() {
        bannerView = View.inflate(context, R.layout.service_xzz_banner_head_layout, null)
        viewPager = bannerView?.let { it.findViewById<View>(R.id.ultra_viewpager) as UltraViewPager }
        indicatorLayout = bannerView?.let { it.findViewById<View>(R.id.indicator_ll) as LinearLayout }
        indicatorSize = context?.resources!!.getDimensionPixelOffset(R.dimen.x5)
    }

    private fun initOnePicBanner() {
        bannerView = View.inflate(context, R.layout.service_xzz_banner_head_layout_only_one_pic, null)
        viewPager = bannerView?.let { it.findViewById<View>(R.id.ultra_viewpager) as UltraViewPager }
        indicatorLayout = bannerView?.let { it.findViewById<View>(R.id.indicator_ll) as LinearLayout }
        // A zero size makes the constructor turn off auto-scroll and looping for this layout.
        indicatorSize = 0
    }

    private fun setupViewPager() {
        // The adapter keeps the list reference held at this moment, so setNewsAdList must build a
        // new adapter rather than only reassigning the field.
        bannerAdapter = ServicesBannerAdapter(context!!, newsAdList)
        viewPager?.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
        viewPager?.setInfiniteRatio(100)
        viewPager?.setAutoScroll(5000)
        viewPager?.setInfiniteLoop(true)
        viewPager?.setAdapter(bannerAdapter)

        viewPager?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(arg0: Int) {}
            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}

            override fun onPageSelected(position: Int) {

                // Stops here on an empty list or a missing pager, so no indicator is touched.
                if (newsAdList.size <= 0 || viewPager == null) {
                    return
                }

                // The current item is compared directly with list indexes below. Only the dot
                // whose index equals it gets the focused look.
                val viewPagerCurrentItem = viewPager?.currentItem!!

                for (i in 0 until newsAdList.size) {
                    // The layout can hold fewer dots than the list has items, for example before
                    // refresh has built them. Missing children are skipped instead of cast.
                    if (indicatorLayout?.getChildAt(i) != null) {
                        val view = indicatorLayout?.getChildAt(i)
                        val imageView = view as ImageView
                        if (i == viewPagerCurrentItem) {
                            imageView.setImageResource(R.mipmap.icon_banner_focus)  //选中资源图片
                            val params = LinearLayout.LayoutParams(indicatorSize * 2, indicatorSize)
                            params.setMargins(indicatorSize / 2, 0, indicatorSize / 2, 0)
                            imageView.setLayoutParams(params)
                        } else {
                            imageView.setImageResource(R.mipmap.icon_banner_unfocus)   // imageview默认资源图片
                            val params = LinearLayout.LayoutParams(indicatorSize, indicatorSize)
                            params.setMargins(indicatorSize / 2, 0, indicatorSize / 2, 0)
                            imageView.setLayoutParams(params)
                        }
                    }
                }

            }
        })
    }

    /**
     * Clears and recreates one dot per ad. Dot 0 starts focused to match the setCurrentItem(0)
     * that refresh issues right after this.
     */
    private fun refreshIndicators() {
        indicatorLayout?.removeAllViews()
        for (i in 0 until newsAdList.size) {
            val imageView: ImageView

            if (i == 0) {
                imageView = ImageView(context)
                imageView.setImageResource(R.mipmap.icon_banner_focus)  //选中资源图片
                val params = LinearLayout.LayoutParams(indicatorSize * 2, indicatorSize)
                params.setMargins(indicatorSize / 2, 0, indicatorSize / 2, 0)
                imageView.setLayoutParams(params)
            } else {
                imageView = ImageView(context)
                imageView.setImageResource(R.mipmap.icon_banner_unfocus)   // imageview默认资源图片
                val params = LinearLayout.LayoutParams(indicatorSize, indicatorSize)
                params.setMargins(indicatorSize / 2, 0, indicatorSize / 2, 0)
                imageView.setLayoutParams(params)
            }
            indicatorLayout?.addView(imageView)
        }
    }

    fun getBannerView(): View? {
        return bannerView
    }

    fun refresh() {
        // On an empty list nothing happens, so the old dots and page stay as they were.
        if (newsAdList.size > 0) {
            refreshIndicators()
            viewPager?.refresh()
            viewPager?.setCurrentItem(0)
        }
    }

    /**
     * The dots are not rebuilt here. Call refresh afterwards so that the indicator count matches
     * the new list.
     */
    fun setNewsAdList(data: ArrayList<News_ad>) {
        newsAdList = data
        bannerAdapter = ServicesBannerAdapter(context!!, newsAdList)
        viewPager?.setAdapter(bannerAdapter)
    }
}
