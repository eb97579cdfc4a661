/*
 * Builds a self-contained banner view: it inflates its own layout, wires an UltraViewPager to a
 * ZhengwuBannerAdapter over the list, and keeps a title and an index/count label in step with the
 * selected page. The constructor does the inflation and pager setup, so getRootView can be
 * attached straight away. showBanner then fills the texts and toggles the empty placeholder.
 * setAdList swaps the list and adapter but leaves the texts and placeholder to the next showBanner
 * call.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.mobile.zhengwu.R
import cn.com.elrotor.mobile.zhengwu.db.table.ZhengwuMainLbo
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter.ZhengwuBannerAdapter
import com.tmall.ultraviewpager.UltraViewPager
import java.util.ArrayList

/**
 * 政务首页 一图多标轮播图
 */
class ZhengwuBannerView(mContext: Context, newsAdList: ArrayList<ZhengwuMainLbo>) {
    private var context: Context? = mContext
    private lateinit var mBannerAdapter: ZhengwuBannerAdapter
    private var rootView   : View?               = null
    private var viewPager  : UltraViewPager?     = null
    private var emptyView  : View?               = null
    private var indicatorLayout : LinearLayout?  = null
    private var titleView  : TextView?           = null
    private var tipsView   : TextView?           = null
    // 广告的列表
    private var mData : ArrayList<ZhengwuMainLbo> = newsAdList

    /**
     * initViews must run first: setupPager reaches viewPager through safe calls and would
     * configure nothing if it were still null.
     */
    init {
        initViews()
        setupPager()
    }

    private fun initViews() {
        rootView = View.inflate(context, R.layout.zhengwu_banner_view_layout, null)
        // The casts are to non-null types, so a layout missing one of these ids throws here rather
        // than leaving a field null.
        viewPager = rootView?.let { it.findViewById<View>(R.id.ultra_viewpager) as UltraViewPager }
        emptyView = rootView?.let { it.findViewById<View>(R.id.banner_null) as View }
        indicatorLayout = rootView?.let { it.findViewById<View>(R.id.indicator_ll) as LinearLayout }
        titleView = rootView?.let { it.findViewById<View>(R.id.zhengwu_banner_title) as TextView }
        tipsView = rootView?.let { it.findViewById<View>(R.id.zhengwu_banner_tips) as TextView }
    }

    /**
     * 更新轮播图的数字和文本信息
     */
    private fun updateTexts() {
        // Needs a non-empty list; showBanner checks the size before calling. With three items the
        // label reads 1/3.
        titleView?.text = mData[0].title
        tipsView?.text = "1/${mData.size}"
    }

    /**
     * 配置viewPager
     */
    private fun setupPager() {
        mBannerAdapter = ZhengwuBannerAdapter(context!!, mData)
        viewPager?.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
        //设置无限滚动的比例
        viewPager?.setInfiniteRatio(100)

        //自动轮播   切换间隔
        viewPager?.setAutoScroll(5000)
        viewPager?.setInfiniteLoop(true)

        viewPager?.setAdapter(mBannerAdapter)

        viewPager?.setOnPageChangeListener (object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                val item = viewPager
                if (mData.size > 0 && item != null) {
                    // The index comes from the pager's currentItem, not the position argument.
                    // mData is read when the callback fires, so after setAdList the new list is
                    // used; index 2 of five items shows 3/5.
                    val index = item.currentItem
                    titleView?.text = mData[index].title
                    tipsView?.text = "${index+1}/${mData.size}"
                }
            }

        })
    }

    /**
     * 展示轮播图
     */
    fun showBanner() {
        if (mData.size > 0) {
            updateTexts()
            viewPager?.refresh()
            viewPager?.setCurrentItem(0)
            emptyView?.visibility = View.GONE
        } else {
            // Only the placeholder changes here; the pager and texts stay as they were.
            emptyView?.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces mData and rebuilds mBannerAdapter on it, so the images, title and counter read the
     * same list.
     */
    fun setAdList(data : ArrayList<ZhengwuMainLbo>){
        mData = data
        mBannerAdapter = ZhengwuBannerAdapter(context!!, mData)
        viewPager?.setAdapter(mBannerAdapter)
    }

    fun getRootView() : View? {
        return rootView
    }

}
