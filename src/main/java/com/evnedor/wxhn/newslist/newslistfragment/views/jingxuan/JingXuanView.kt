/*
 * A LinearLayout list item that inflates a layout with a paging carousel, a title text and a more
 * button, and shows a JingXuanViewModel's items in it. setData stores the model, fills the header
 * text and hands a non-empty item list to the single adapter. Page changes and window visibility
 * then read the stored model to show the current item's title. Auto-scroll runs only while the
 * window is visible. A title click routes to the current item, and the more button follows the
 * model's router url or opens NewsRecommendActivity. The context must be an Activity, because
 * initViewPager casts it.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.jingxuan

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.customview.IActionListener
import cn.com.elrotor.mobile.base.customview.IView
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.common.x5webview.SchemeUtil
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.newsrecommend.NewsRecommendActivity
import com.tmall.ultraviewpager.UltraViewPager
import org.jetbrains.anko.internals.AnkoInternals

class JingXuanView(context: Context?) : LinearLayout(context), IView<BaseViewModel> {
    /**
     * Set by setData; the title update and both click handlers read it later and cast it to
     * JingXuanViewModel.
     */
    private var viewModel: BaseViewModel? = null
    private var actionListener: IActionListener? = null
    /**
     * Created empty in initViews before any data arrives, then refilled by each setData call that
     * has items.
     */
    private lateinit var adapter: JXPagerAdapter

    init {
        inflateLayout(context)
        initViews()
    }

    private fun inflateLayout(context: Context?) {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToRoot false, so the root of the inflated layout is added to this
        // view on the next line.
        val view = inflater.inflate(R.layout.list_item_jingxuan, this, false)
        this.addView(view)
    }

    private fun initViews() {
        adapter = JXPagerAdapter(context, ArrayList())
        findViewById<LinearLayout>(R.id.btnMore).setOnClickListener { onMoreClick(it) }


        findViewById<TextView>(R.id.tv_title).setOnClickListener {
            onTitleClick(
                it
            )
        }

        initViewPager()
    }

    private fun initViewPager() {
        // Metrics come from the Activity's display, so a context that is not an Activity makes
        // this cast throw while the view is being built.
        val dm = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(dm)

        // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so a 12 px offset gives
        // a 12 px page margin.
        val dimension =
            context.resources.getDimensionPixelOffset(R.dimen.x4).toFloat()
        //设置页面间距
        findViewById<UltraViewPager>(R.id.viewPager).viewPager.pageMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX, dimension, dm
        ).toInt()
        //水平滑动
        findViewById<UltraViewPager>(R.id.viewPager).scrollMode =
            UltraViewPager.ScrollMode.HORIZONTAL
        //循环定时器
        findViewById<UltraViewPager>(R.id.viewPager).setAutoScroll(5000)
        //无限循环
        findViewById<UltraViewPager>(R.id.viewPager).setInfiniteLoop(true)
        //设置缓存页数
        findViewById<UltraViewPager>(R.id.viewPager).offscreenPageLimit = 3
        findViewById<UltraViewPager>(R.id.viewPager).setPageTransformer(
            false,
            //两边页面缩放
            ScalePageTransformer(
                0.9f
            )
        )

        /**
         * 设置标题
         */
        findViewById<UltraViewPager>(R.id.viewPager).setOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Keeps the title text in step with the page the carousel shows now.
            override fun onPageSelected(position: Int) {
                updateTitle()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun updateTitle() {
        try {
            // The model could be missing or of another type, or the current index could fall
            // outside items; each of these throws, the catch takes it and the title keeps its old
            // text.
            val _viewPager = viewModel as JingXuanViewModel
            val item =
                _viewPager.items[findViewById<UltraViewPager>(R.id.viewPager).currentItem]
            val tv_title = findViewById<TextView>(R.id.tv_title)
            tv_title.text = item.title
        } catch (_: Exception) {
        }
    }

    /**
     * Stops auto-scroll while the window is hidden and restarts it on return, updating the title
     * to the page that shows then.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            findViewById<UltraViewPager>(R.id.viewPager).setAutoScrollState(true)
            updateTitle()
        } else {
            findViewById<UltraViewPager>(R.id.viewPager).setAutoScrollState(false)
        }
    }

    override fun setActionListener(actionListener: IActionListener?) {
        this.actionListener = actionListener
    }

    /**
     * The header text is always replaced. If items is empty, the adapter and the pager keep
     * whatever they showed before.
     */
    override fun setData(data: BaseViewModel?) {
        this.viewModel = data
        val jingxuan_title_tv = findViewById<TextView>(R.id.jingxuan_title_tv)
        jingxuan_title_tv.text = (viewModel as JingXuanViewModel).title2
        if (!(viewModel as JingXuanViewModel).items.isEmpty()) {
            adapter.setData(
                (viewModel as JingXuanViewModel).items
            )
            // The adapter is set again and refreshed each time, so the pager picks up the new list
            // even though the adapter object is the same.
            findViewById<UltraViewPager>(R.id.viewPager).setAdapter(adapter)
            findViewById<UltraViewPager>(R.id.viewPager).refresh()
        }
    }

    /**
     * A non-empty router url on the model takes priority and ends the click. Otherwise
     * NewsRecommendActivity opens with the model's id and title2 as the "id" and "title" extras.
     */
    private fun onMoreClick(v: View) {
        if (viewModel != null)
            if (!TextUtils.isEmpty(viewModel!!.router.url)) {
                SchemeUtil.handleUrl(viewModel!!.router.url)
                return@onMoreClick
            }
        //more
        AnkoInternals.internalStartActivity(
            context, NewsRecommendActivity::class.java, arrayOf<Pair<String, Any>>(
                "id" to (viewModel as JingXuanViewModel).id,
                "title" to (viewModel as JingXuanViewModel).title2
            )
        )
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onDestroy() {

    }

    override fun setStyle(styleId: Int) {}

    /**
     * Opens the item on the current page. A click before data arrives, or with no item at the
     * current page, does nothing.
     */
    private fun onTitleClick(v: View) {
        val _viewPager = viewModel as? JingXuanViewModel ?: return
        val infoPos =
            findViewById<UltraViewPager>(R.id.viewPager).currentItem
        // getOrNull turns an index beyond the list into a silent return, where an exception would
        // be thrown otherwise.
        val item = _viewPager.items.getOrNull(infoPos) ?: return
        IntentUtil.routeModel(context, item.router)
        CommonTools.disableViewOneSecond(v)
    }

    fun recycle() {}
}
