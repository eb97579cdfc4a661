/*
 * Shows the user's subscribed news columns as ViewPager pages, with a tab strip inside a header
 * view, and keeps a location-based city column in a fixed slot. init sets up the header before the
 * pager and tabs because the tab strip comes from newsActionBar, and subscribes to RxBus events
 * last. Column data comes from DingyueListModel: the list that get_dingyue_list returns is shown
 * at once, and its callback later rebuilds the adapter from the stored columns. The city column is
 * moved into place only after both the location event and the column data have arrived, and the
 * change is then posted back as a DingyueChangeEvent, which rebuilds the pager.
 */
package cn.com.elrotor.mobile.xhnnews.main

import android.app.Activity
import android.os.Handler
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.mobile.base.model.NoRefreshCallbackInterface
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.rxbus.RxBus
import cn.com.elrotor.mobile.base.rxbus.Subscribe
import cn.com.elrotor.mobile.base.tips.NoNetworkActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.util.Logcat
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderView
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderViewModel
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData
import cn.com.elrotor.mobile.common.rxbusevent.AdFinishEvent
import cn.com.elrotor.mobile.common.rxbusevent.DingyueChangeEvent
import cn.com.elrotor.mobile.common.rxbusevent.DisNewColumnEvent
import cn.com.elrotor.mobile.common.rxbusevent.GcdtDataReturnEvent
import cn.com.elrotor.mobile.common.rxbusevent.HuodongEvent
import cn.com.elrotor.mobile.common.rxbusevent.JumpColumnEvent
import cn.com.elrotor.mobile.common.rxbusevent.JumpXiangWenEvent
import cn.com.elrotor.mobile.common.rxbusevent.LocationSuccessEvent
import cn.com.elrotor.mobile.common.rxbusevent.ShowNewColumnEvent
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.dingyue.DingyueActivity
import cn.com.elrotor.mobile.xhnnews.dingyue.DingyueListModel
import cn.com.elrotor.mobile.xhnnews.dingyue.NewsIndicatorAdapter
import cn.com.elrotor.mobile.xhnnews.main.widget.BaseNewsIndicatorFragment
import cn.com.elrotor.mobile.xhnnews.main.widget.CityDingyueDialog
import cn.com.elrotor.mobile.xhnnews.main.widget.HotspotManager
import org.jetbrains.anko.internals.AnkoInternals

class NewsIndicatorFragment : BaseNewsIndicatorFragment<NewsPresenter>(), NewsContract.View, View.OnClickListener,
    CityDingyueDialog.CityDingyueInterface {
    // Views of fragment_news_indicator, looked up by id.
    private val guide_layout get() = requireView().findViewById<View>(R.id.guide_layout)
    private val iv_new_column_note get() = requireView().findViewById<View>(R.id.iv_new_column_note)
    /**
     * Each access repeats the lookup, and requireView throws when the fragment has no view, so
     * these are usable only while the view exists.
     */
    private val mViewPager get() = requireView().findViewById<ViewPager>(R.id.mViewPager)
    private val news_rootview get() = requireView().findViewById<android.view.ViewGroup>(R.id.news_rootview)

    /**
     * Last selected page, restored by updateAdapterData after the adapter is replaced.
     */
    private var currentPage: Int = 0
    /**
     * Assigned in initActionBar, which init runs before anything reads the tab strip.
     */
    private lateinit var newsActionBar: FragmentHeaderView
    private lateinit var adapter: NewsIndicatorAdapter
    /**
     * Slot for the city column: the column at this index is swapped with the location city, and
     * big screen mode scrolls here.
     */
    private val cityIndex = 4
    private var dingyueListModel = DingyueListModel()
    private var hotspotManager: HotspotManager? = null
    /**
     * Set by onFragmentReady, and isDataLoaded is set by onCityDataReady; checkLocationColumn does
     * nothing until both are true.
     */
    private var isVisibleToUser = false
    private var isDataLoaded = false

    override fun setContentView(): Int {
        return R.layout.fragment_news_indicator
    }

    override fun init() {
        iv_new_column_note.setOnClickListener(this)
        initPresenterAndHotspot()
        syncLocationCity()
        initActionBar()
        initPagerAndTabs()
        bindRxBus()
    }

    private fun initPresenterAndHotspot() {
        // The tip's retry action reloads the column list.
        initTips(mViewPager) { loadDingyueList() }
        presenter = NewsPresenter(context, this)
        // Huodong data is requested at once, again on every HuodongEvent, and the manager is
        // released in onDestroy.
        hotspotManager = HotspotManager(mContext, mHotspotView).apply { requestHuodong() }
    }

    private fun initPagerAndTabs() {
        // Starts as an empty adapter so that adapter.dataList can be read before the first column
        // list arrives; updateAdapterData replaces it.
        adapter = NewsIndicatorAdapter(context, childFragmentManager, ArrayList(), arguments?.getString("title"))
        newsActionBar.tablayout.setCustomTabView(R.layout.custom_tab_layout, R.id.custom_tab_title)
        newsActionBar.tablayout.setTabOptions(true, false)
        mViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                Logcat.I("onPageScrollStateChanged:$state---")
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                Logcat.I("onPageScrolled:$position---$positionOffset---$positionOffsetPixels")
            }

            override fun onPageSelected(position: Int) {
                Logcat.I("onPageSelected:$position---")
                currentPage = position
                // The selected child page is told it is visible, if the adapter has created it.
                if (adapter.getFragment(mViewPager, position) != null) {
                    val fragment: Fragment = adapter.getFragment(mViewPager, position) as Fragment
                    fragment.setUserVisibleHint(true)
                }
                // Every page change is tracked with the title and class id of the newly selected
                // column.
                Monitor.getManager().trackEvent(
                    "news_list", Monitor.buildParams(
                        Pair("title", adapter.dataList[position].title),
                        Pair("class_id", adapter.dataList[position].classid.toString())
                    ))
            }

        })
        loadDingyueList()
    }

    private fun loadDingyueList() {
        // The synchronously returned list fills the pager at once; the callback below refreshes it
        // when the request completes.
        dingyueListModel.get_dingyue_list(mContext, baseCallbackInterface)
            .let { updateAdapterData(it) }
    }

    private val baseCallbackInterface: NoRefreshCallbackInterface<BaseBean> = object : NoRefreshCallbackInterface<BaseBean> {
        override fun onSuccess(value: BaseBean) {
            // The callback can arrive after the fragment is detached, so the UI and context are
            // touched only while it is added.
            if (isAdded) {
                refreshColumns(DingyueListModel.getColumnDingyue(mContext))
                // Marks data as loaded, which may trigger the city column check.
                onCityDataReady()
            }
        }

        override fun onFinish() {
            hideLoading()
            // Runs after both success and failure, 1000 ms later so the rebuilt pager has its
            // pages before the jump.
            mViewPager?.postDelayed({ scrollToCityIndex() }, 1000)
        }

        override fun onNoRefresh() {}

        override fun onFailure(cacheAndError: BaseBean) {
            if (isAdded) {
                MyToast.show(activity, cacheAndError.message as String)
                // With an empty pager the stored columns are tried first, and a blocking error is
                // shown only if none exist; when columns are already shown, the error is shown
                // non-blocking.
                if (adapter.dataList.size <= 0) {
                    if (DingyueListModel.getColumnDingyue(mContext) != null && DingyueListModel.getColumnDingyue(mContext).size > 0) {
                        refreshColumns(DingyueListModel.getColumnDingyue(mContext))
                    } else {
                        showError(true, cacheAndError.message as String);
                    }
                } else {
                    showError(false, cacheAndError.message as String);
                }
            }
        }
    }

    private fun scrollToCityIndex() {
        if (SharedPreferencesTools.getXhnBigScreenModeEnable()) {
            // Requires at least five columns; for example, with 5 columns page 4 is selected,
            // while with 4 nothing happens.
            if (adapter.dataList.size > cityIndex) {
                mViewPager?.setCurrentItem(cityIndex)
            }
        }
    }

    private fun syncLocationCity() {
        // Element 0 is compared with the live data's city and element 4 with its district; the
        // live data is updated only when either one differs. The !! throws if element 0 is null.
        val locationCity = SharedPreferencesTools.getLocationAddress()[0]!!
        val currentCity = ChangeCityColumnLiveData.getInstance().value?.city
        if (locationCity != currentCity ||
            SharedPreferencesTools.getLocationAddress()[4] != ChangeCityColumnLiveData.getInstance().value?.district) {
            ChangeCityColumnLiveData.getInstance().updateCityAndDistrict(
                SharedPreferencesTools.getLocationAddress()[0],
                SharedPreferencesTools.getLocationAddress()[4]
            )
        }
    }

    @Subscribe
    fun onLocationSuccess(event: LocationSuccessEvent) {
        // A successful location marks the fragment ready, then runs the city check and syncs the
        // live data.
        onFragmentReady()
    }

    @Subscribe
    fun onAdFinish(event: AdFinishEvent) {
        // 广告结束，大屏模式下切换到城市栏目
        mViewPager.postDelayed({ scrollToCityIndex() }, 1000)
    }

    @Subscribe
    fun onDingyueChange(event: DingyueChangeEvent) {
        // Rebuilds the pager from the stored subscription list; the optional jump waits 100 ms so
        // it runs against the new adapter.
        refreshColumns(DingyueListModel.getColumnDingyue(mContext))
        if (event.isJumpToColumn) {
            // A posted DingyueChangeEvent with isJumpToColumn false rebuilds the pager without
            // changing the page.
            Handler().postDelayed(Runnable { selectColumnByClassId(event.classId) }, 100)
        }
    }

    @Subscribe
    fun onDisNewColumn(event: DisNewColumnEvent) {
        iv_new_column_note?.visibility = View.GONE
    }

    @Subscribe
    fun onShowNewColumn(event: ShowNewColumnEvent) {
        iv_new_column_note?.visibility = View.VISIBLE
    }

    @Subscribe
    fun onHuodongEvent(event: HuodongEvent) {
        hotspotManager?.requestHuodong()
    }

    @Subscribe
    fun onGcdtDataReturn(event: GcdtDataReturnEvent) {
        showGuide()
    }

    @Subscribe
    fun onJumpColumn(event: JumpColumnEvent) {
        // Delayed 100 ms, like the other jump events, so the pager can settle first.
        Handler().postDelayed(Runnable { jumpToColumnEvent(event) }, 100)
    }

    @Subscribe
    fun onJumpXiangWen(event: JumpXiangWenEvent) {
        Handler().postDelayed(Runnable { jumpToXiangWenColumn() }, 100)
    }

    /**
     * Selects the first column whose classid is 2638, without animation; nothing happens if no
     * column matches.
     */
    private fun jumpToXiangWenColumn() {
        if (adapter.dataList.size > 0) {
            for (i in 0 until adapter.dataList.size) {
                if (adapter.dataList[i].classid == 2638) {
                    mViewPager?.setCurrentItem(i, false)
                    return
                }
            }
        }
    }

    private fun jumpToColumnEvent(event: JumpColumnEvent) {
        selectColumnByClassId(event.classId)
    }

    private fun selectColumnByClassId(toClassId: Int) {
        // A class id of 0 means no target, and an unknown id leaves the page unchanged.
        if (adapter.dataList.size > 0 && toClassId != 0) {
            for (i in 0 until adapter.dataList.size) {
                if (adapter.dataList[i].classid == toClassId) {
                    mViewPager?.setCurrentItem(i, false)
                    return
                }
            }
        }
    }

    private fun showGuide() {
        // Shown only while the preference allows it and not on big screens; tapping it hides it
        // and cancels the preference, so it is shown once.
        if (SharedPreferencesTools.isShowGuide(mContext, "gerenzhongxin_guide") && !Tools.isBigScreen()) {
            val guideView = guide_layout
            if (guideView != null) {
                val statusBarHeight: Int = Tools.getStatusBarHeight(getActivity())
                // The top padding equals the status bar height, so the overlay starts below the
                // status bar.
                guideView.setPadding(0, statusBarHeight, 0, 0)
                guideView.visibility = View.VISIBLE
                guideView.setOnClickListener { view ->
                    guide_layout.visibility = View.GONE
                    SharedPreferencesTools.cancelGuide(mContext, "gerenzhongxin_guide")
                }
            }
        }
    }

    private fun initActionBar() {
        val viewModel = FragmentHeaderViewModel().apply {
            isShowTabLayout = true
            isShowBack = false
            isShowSearch = false
            isShowDingyue = true
            tabLayoutType = FragmentHeaderViewModel.TabLayoutType.FragmentTabHost
            actionBarParams.apply {
                itemsArrayId = R.array.action_bar_config_for_first_tab
                withTheme = true
            }
        }
        newsActionBar = FragmentHeaderView(context, viewModel)
        newsActionBar.btnDingyue.setOnClickListener(this)
        // Inserted at index 0 so the header sits above the pager in the root layout.
        news_rootview.addView(newsActionBar, 0)
        ImmersedStatusbarUtils.initAfterSetContentViewForFragment(activity, contentView.findViewById(R.id.top_bar))
    }

    private fun refreshColumns(tab_list: ArrayList<Dingyue_list>) {
        updateAdapterData(tab_list)
    }

    private fun updateAdapterData(tab_list: ArrayList<Dingyue_list>) {
        // An empty list is ignored and the current adapter and pages are kept.
        if (tab_list.size > 0) {
            // A new adapter is built on every refresh, and the tab strip and theme are rebound to
            // it.
            adapter = NewsIndicatorAdapter(context, childFragmentManager, tab_list, arguments?.getString("title"))
            mViewPager.adapter = adapter
            val tabLayout = newsActionBar.getTablayout()
            tabLayout.setViewPager(mViewPager)
            ThemeManager.getInstance().applyTabLayoutTheme(mContext as LifecycleOwner, tabLayout, adapter, mViewPager)
            if (currentPage < adapter.dataList.size && currentPage >= 0) {
                Monitor.getManager().trackEvent(
                    "news_list", Monitor.buildParams(
                        Pair("title", adapter.dataList[currentPage].title),
                        Pair("class_id", adapter.dataList[currentPage].classid.toString())
                    ))
            }
            // Keeps the previous page when it still exists, or clamps to the last one; for
            // example, currentPage 7 with 5 columns selects page 4.
            if (currentPage > adapter.dataList.size - 1) {
                mViewPager?.setCurrentItem(adapter.dataList.size - 1, false)
            } else if (currentPage != mViewPager.getCurrentItem()) {
                mViewPager?.setCurrentItem(currentPage, false)
            }
        }
    }

    // 将定位城市的栏目放到城市栏目的位置
    private fun changeCityColumn(cityColumn: Dingyue_list) {
        // Works on the stored list rather than the adapter's list; the result reaches the pager
        // only through the event posted afterwards.
        val dingyueList = DingyueListModel.getColumnDingyue(mContext)
        // Skips lists with five or fewer columns and the case where the slot already holds this
        // city.
        if (dingyueList.size > cityIndex && dingyueList[cityIndex].title != cityColumn.title) {
            cityColumn.cityFlag = 1
            var found = false
            for (i in 0 until dingyueList.size) {
                // If the city is already subscribed elsewhere, it swaps with the slot column; for
                // example, with [A,B,C,D,E,F,City], E goes to index 6, removeAt(4) gives
                // [A,B,C,D,F,E], and the insert below gives [A,B,C,D,City,F,E].
                if (dingyueList[i].title == cityColumn.title) {
                    dingyueList[i] = dingyueList[cityIndex]
                    dingyueList.removeAt(cityIndex)
                    found = true
                    break
                }
            }
            val removedList = ArrayList<Dingyue_list>()
            // A new city replaces the slot column only if that column was itself a city column
            // (cityFlag 1); any other column is pushed one place right by the insert.
            if (!found) {
                val oldCityColumn: Dingyue_list = dingyueList[cityIndex]
                if (oldCityColumn.cityFlag == 1) {
                    oldCityColumn.cityFlag = 0
                    removedList.add(oldCityColumn)
                    dingyueList.removeAt(cityIndex)
                }
            }
            dingyueList.add(cityIndex, cityColumn)
            // The removed list goes to saveChangedDingyue so that a dropped location column also
            // loses its subscription. The rearranged list with the city column is saved with it.
            DingyueListModel.saveChangedDingyue(mContext, dingyueList, removedList)
        }
    }

    private fun checkLocationColumn() {
        // Needs a context, the location event, loaded data, and big screen mode turned off.
        if (mContext != null && isVisibleToUser && isDataLoaded && !SharedPreferencesTools.getXhnBigScreenModeEnable()) {
            val locationCity = SharedPreferencesTools.getLocationAddress()[0]
            if (!TextUtils.isEmpty(locationCity)) {
                val cityColumn = DingyueListModel.getDingyueByCity(mContext, locationCity)
                // Fixed columns and cities without a matching column are left unchanged.
                if (cityColumn != null && cityColumn.fixed != 1) {
                    // An already subscribed city is left in place when there are too few columns
                    // or the slot already shows that city.
                    if (cityColumn.dingyue == 1) {
                        if (adapter.dataList.size <= cityIndex) {
                            return
                        }
                        if (adapter.dataList[cityIndex].title == locationCity) {
                            return
                        }
                    }
                    changeCityColumn(cityColumn)
                    val event = DingyueChangeEvent()
                    event.classId = cityColumn.classid
                    event.isJumpToColumn = false
                    // Listeners, including onDingyueChange here, rebuild their column lists
                    // without jumping.
                    RxBus.getDefault().post(event)
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_top_no_network -> AnkoInternals.internalStartActivity(mContext, NoNetworkActivity::class.java, arrayOf())
            R.id.tv_reload -> loadDingyueList()
            R.id.iv_new_column_note, R.id.btn_dingyue -> {
                // The subscription screen opens only once columns have loaded, and opening it
                // clears the new-column note.
                if (!adapter.dataList.isNullOrEmpty()) {
                    AnkoInternals.internalStartActivity(mContext, DingyueActivity::class.java, arrayOf())
                    (mContext as Activity).overridePendingTransition(R.anim.slide_in_top, R.anim.scale_out)
                    iv_new_column_note?.visibility = View.GONE
                    Monitor.getManager().trackSimpleEvent("homepage_channel_subscription")
                }
            }
            else -> {
            }
        }
        // Every handled view, whatever its id, is disabled for one second to block repeated taps.
        CommonTools.disableViewOneSecond(v)
    }

    override fun onDestroy() {
        super.onDestroy()
        hotspotManager?.release()
    }

    override fun onHuodongChanged(huodong: Huodong?) {
        if (huodong != null) {
            hotspotManager?.showHuodong(huodong)
        } else {
            hotspotManager?.hideHuodong()
        }
    }

    private fun onFragmentReady() {
        // Called from the location event; it sets the visibility flag before the city check reads
        // it.
        isVisibleToUser = true
        checkLocationColumn()
        syncLocationCity()
    }

    override fun onRefreshHook() {}

    override fun selectFirstTab() {
        // Jumps straight to the first column.
        mViewPager.currentItem = 0
    }

    fun onCityDataReady() {
        // Called after a successful column load; the city check runs only if the location flag is
        // also set.
        isDataLoaded = true
        checkLocationColumn()
    }

    // The city chosen in CityDingyueDialog takes the city slot; the dialog then posts the change.
    override fun onCitySelected(dingyue: Dingyue_list?, fromLocation: Boolean) {
        // A null selection is ignored.
        dingyue?.let { changeCityColumn(it) }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Logcat.D("NewsIndicatorFragment", "onHiddenChanged-------$this---------$hidden")
        super.onHiddenChanged(hidden)
        // Hiding or showing this fragment is forwarded to the current child page as its visibility
        // hint.
        if (adapter.getFragment(mViewPager, mViewPager.currentItem) != null) {
            adapter.getFragment(mViewPager, mViewPager.currentItem).setUserVisibleHint(!hidden)
        }
    }

}
