/*
 * Builds the list header: an UltraViewPager banner plus a XiangYingIndicatorView, both found in
 * one inflated layout and configured once in the constructor. setData installs an adapter and a
 * page listener that keeps the indicator in step with the pager. The owning fragment toggles
 * auto-scroll on resume and pause. A scroll listener on the host RecyclerView calls
 * setBannerHide3(true) once the header row has left the top of the list.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xiangying.adapter.XYBannerAdapter
import cn.com.elrotor.mobile.xhnnews.xiangying.adapter.XYUltraScaleTransformer
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XY_home_head
import com.tmall.ultraviewpager.BannerViewPager
import com.tmall.ultraviewpager.UltraViewPager

/**
 * 功能描述：列表头部的轮播banner
 */
@SuppressLint("ViewConstructor")
class XiangYingHeadView constructor(
    context: Context?,
    private val recyclerView: RecyclerView
) :
    LinearLayout(context) {
    private lateinit var headerView: View
    /**
     * Stays null until setData receives a non-empty list; the page listener and
     * setBannerAutoScrollState both check it before acting.
     */
    private var bannerAdapter: XYBannerAdapter? = null
    private lateinit var ultraViewPager: UltraViewPager
    private lateinit var indicatorView: XiangYingIndicatorView

    init {
        initView()
    }

    fun onRelease() {
    }

    private fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToRoot false and added by hand only after initViewPager has looked
        // up its children.
        headerView = inflater.inflate(R.layout.item_xiangying_header, this, false)
        initViewPager()
        addView(headerView)
    }

    private fun initViewPager() {
        indicatorView = headerView.findViewById(R.id.indicator_ll)
        ultraViewPager = headerView.findViewById(R.id.ultra_viewpager)
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
        ultraViewPager.setMultiScreen(0.8f)

        ultraViewPager.setItemRatio(1.0)
        // APP指定宽高比的方法
        ultraViewPager.setRatio(2.0f)
        //轮播时间间隔
        ultraViewPager.setAutoScroll(5000)
        //无限滚动
        ultraViewPager.setInfiniteLoop(true)
        ultraViewPager.setPageTransformer(false, XYUltraScaleTransformer())
        // 如果页面可以滚动则隐藏banner
        recyclerView.addOnScrollListener(RecyclerViewListener())
    }


    /**
     * Rebuilds the dots for dataSize pages, replaces the pager's page listener, then refreshes the
     * pager; this runs on every non-empty setData.
     */
    private fun initPageListener(dataSize: Int) {
        indicatorView.setPageCount(dataSize)
        ultraViewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The dot to highlight is read from ultraViewPager.currentItem, and nothing happens
            // while the adapter has no pages.
            override fun onPageSelected(position: Int) {
                bannerAdapter?.run {
                    if (count > 0) {
                        indicatorView.setCurrentPosition(
                            ultraViewPager.currentItem,
                            count
                        )
                    }
                }
            }
        })
        ultraViewPager.refresh()
    }


    /**
     * 是否隐藏BannerX轴
     */
    fun setBannerHide3(onHide: Boolean) {

        (findViewById<UltraViewPager>(R.id.ultra_viewpager).viewPager as BannerViewPager).run {
            // findViewById searches this header's own view tree; the cast requires the pager's
            // inner view to be a BannerViewPager.
            setBannerHide(onHide)
        }

    }

    fun setBannerAutoScrollState(state: Boolean) {
        // Does nothing until an adapter with pages exists, so a call from the fragment's onResume
        // before the first setData changes nothing.
        bannerAdapter?.run {
            if (count > 0) {
                findViewById<UltraViewPager>(R.id.ultra_viewpager).run {
                    setAutoScrollState(state)
                }
            }
        }
    }

    fun setData(data: ArrayList<XY_home_head>) {
        // An empty list is ignored and the old banner stays; each non-empty list gets a new
        // adapter.
        if (data.size > 0) {
            bannerAdapter = XYBannerAdapter(context, data)
            ultraViewPager.run {
                setAdapter(bannerAdapter)
            }
            initPageListener(data.size)
        }
    }

    inner class RecyclerViewListener :
        androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Position 0 is the header itself, so an index of 1 or more means the header row has
            // scrolled out; this listener only ever hides the banner.
            if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() >= 1) {
                setBannerHide3(true)
            }
        }

    }


}
