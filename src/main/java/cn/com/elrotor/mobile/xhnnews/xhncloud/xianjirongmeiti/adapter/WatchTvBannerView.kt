/*
 * Builds a banner header that the host adds above a RecyclerView. On construction it inflates its
 * layout and sets up the UltraViewPager to scroll horizontally, loop and auto-scroll. setData
 * keeps the full News_ad list for the "more" screen, but gives the pager at most the first five
 * items. It then builds the dots, title and live-status tag for page 0, and updates them on every
 * page change. A scroll listener on the given RecyclerView hides the banner once the list scrolls
 * far enough. setData must create the adapter before any other call that dereferences it.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.WatchTvXianChangActivity

import com.tmall.ultraviewpager.BannerViewPager
import com.tmall.ultraviewpager.UltraViewPager

import org.jetbrains.anko.startActivity

/**
 * The only constructor takes the RecyclerView to watch, so the view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class WatchTvBannerView(context: Context?, private var recyclerView: RecyclerView) : LinearLayout(
    context
) {
    private lateinit var headerView: View
    private var adapter: WatchTvBannerAdapter? = null
    val data: ArrayList<News_ad> = ArrayList()
    /**
     * Does nothing until an adapter with at least one page exists. The view pager is cast to
     * BannerViewPager, which the UltraViewPager layout must provide.
     */
    private fun setBannerHide2(onHide: Boolean) {
        if (adapter != null) {
            if (adapter!!.count > 0) {
                val viewpager = findViewById<UltraViewPager>(R.id.ultra_viewpager).viewPager
                (viewpager as BannerViewPager).setBannerHide(onHide)
            }
        }
    }

    /**
     * If context is null, the cast to LayoutInflater throws, so this view needs a real context.
     */
    private fun initHeaderView() {
        val inflater = context
            ?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        headerView = inflater.inflate(R.layout.item_watch_tv_banner, this, false)
        addView(headerView)
        // initViews must run after addView, because its findViewById calls search this layout's
        // children.
        initViews()
    }

    private fun initViews() {
        findViewById<LinearLayout>(R.id.more_ll).setOnClickListener { view ->
            context.startActivity<WatchTvXianChangActivity>("data" to data)
            CommonTools.disableViewOneSecond(view)
        }
        findViewById<UltraViewPager>(R.id.ultra_viewpager).setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
        findViewById<UltraViewPager>(R.id.ultra_viewpager).setInfiniteRatio(100)
        // Auto-scroll interval in milliseconds, so the slides advance every five seconds.
        findViewById<UltraViewPager>(R.id.ultra_viewpager).setAutoScroll(5000)
        findViewById<UltraViewPager>(R.id.ultra_viewpager).setInfiniteLoop(true)
        recyclerView.addOnScrollListener(RecyclerViewListener())
    }

    /**
     * Requires that setData has already set a non-empty adapter, since data[0] is read with !!.
     * Page 0's title and live tag are set directly because no page-change event fires for the
     * first page.
     */
    fun bindDataSize(dataSize: Int) {
        findViewById<WatchTvIndicatorView>(R.id.indicator_ll).buildDots(dataSize)
        findViewById<TextView>(R.id.tv_title).text = adapter!!.data[0].ADName
        val live = adapter!!.data[0].live
        setListStatus(live)
        findViewById<UltraViewPager>(R.id.ultra_viewpager).setOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {

                if (adapter != null) {
                    if (adapter!!.count > 0) {
                        // Indexes the dots, title and live tag by the UltraViewPager's currentItem
                        // rather than the position argument.
                        findViewById<WatchTvIndicatorView>(R.id.indicator_ll).updateSelected(
                            findViewById<UltraViewPager>(R.id.ultra_viewpager).currentItem,
                            adapter!!.count
                        )
                        findViewById<TextView>(R.id.tv_title).setText(
                            adapter!!.data[findViewById<UltraViewPager>(R.id.ultra_viewpager).currentItem].ADName
                        )
                        val live = adapter!!.data[findViewById<UltraViewPager>(R.id.ultra_viewpager).currentItem].live
                        setListStatus(live)
                    }
                }

            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        findViewById<UltraViewPager>(R.id.ultra_viewpager).refresh()
    }

    /**
     * Ignored until a banner adapter with pages exists, so calling it before setData is harmless.
     */
    fun setBannerAutoScrollState(state: Boolean) {
        if (adapter != null) {
            if (adapter!!.count > 0) {
                findViewById<UltraViewPager>(R.id.ultra_viewpager).setAutoScrollState(state)
            }
        }
    }

    /**
     * Example: with 8 items, data keeps all 8, the pager gets a new 5-item list, and 5 dots are
     * built. With 3 items, the caller's own list is handed to the adapter. With an empty list, no
     * adapter is created and an earlier banner stays as it was.
     */
    fun setData(data: ArrayList<News_ad>) {
        this.data.clear()
        this.data.addAll(data)
        var data1 = data
        if (data1.size > 5) {
            data1 = ArrayList(data1.take(5))
        }
        if (data1.size > 0) {
            adapter = WatchTvBannerAdapter(context, data1)
            findViewById<UltraViewPager>(R.id.ultra_viewpager).setAdapter(adapter)
            bindDataSize(data1.size)
        }
    }

    /**
     * Parses the item's live JSON string into a WatchTvLive. A null parse result, a null
     * livestatus or any status other than "1", "2" or "3" hides the tag. "1" and "3" use the gray
     * background, and "2" uses the highlighted one.
     */
    private fun setListStatus(liveString: String) {
        val watchTvLive = GsonUtils.fromLocalJson(liveString, NewsListBean.WatchTvLive::class.java)
        if (watchTvLive != null) {
            findViewById<TextView>(R.id.tv_live_status).setVisibility(View.VISIBLE)
            val livestatus: String? = watchTvLive.livestatus
            // Every branch of this let returns from setListStatus, so the elvis branch after it
            // runs only when livestatus is null.
            livestatus?.let { livestatus ->
                when (livestatus) {
                    "1" -> {
                        // 未开播
                        findViewById<TextView>(R.id.tv_live_status).text = "直播预告"
                        findViewById<TextView>(R.id.tv_live_status).setBackgroundResource(R.drawable.watchtv_banner_tag_gray_bg)
                        return
                    }
                    "2" -> {
                        // 直播中
                        findViewById<TextView>(R.id.tv_live_status).text = "直播中"
                        findViewById<TextView>(R.id.tv_live_status).setBackgroundResource(R.drawable.watchtv_banner_tag_bg)
                        return
                    }
                    "3" -> {
                        findViewById<TextView>(R.id.tv_live_status).text = "直播回顾"
                        findViewById<TextView>(R.id.tv_live_status).setBackgroundResource(R.drawable.watchtv_banner_tag_gray_bg)
                        return
                    }
                    else -> {
                        findViewById<TextView>(R.id.tv_live_status).setVisibility(View.GONE)
                        return
                    }
                }
            }
                ?: findViewById<TextView>(R.id.tv_live_status).setVisibility(View.GONE)
        } else {
            findViewById<TextView>(R.id.tv_live_status).setVisibility(View.GONE)
        }
    }

    /**
     * The RecyclerView must use a LinearLayoutManager or subclass, or the cast throws. When the
     * first visible position is 2 or more as the scroll state changes, the banner is hidden.
     * Nothing in this class passes false to setBannerHide2.
     */
    inner class RecyclerViewListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val llm =
                recyclerView.layoutManager as LinearLayoutManager
            if (llm.findFirstVisibleItemPosition() >= 2) {
                setBannerHide2(true)
            }
        }
    }

    /**
     * Declared last, so the property initializers above run before the header is inflated.
     */
    init {
        initHeaderView()
    }
}
