/*
 * Builds a TV page: a two-column grid of "huigu" items under three headers (an entrance icon row,
 * a banner and a recommend header), a marquee of "yugao" items, and a top bar restyled from a
 * NewsTopBg. onViewCreated runs initViews, which builds the refresh layout, grid and headers
 * before the models and only then starts loading. loadData sends an index request, an entrance
 * request and a banner load. The index callback, the entrance callback and mBannerCallback each
 * report to updateEmptyState from onFinish, and the empty layout is shown only after three such
 * reports if every one of them said empty. The inflated content view is kept in contentView and
 * handed back again on later onCreateView calls.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.elrotor.mobile.base.fragment.BaseFragment
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.base.rxbus.Subscribe
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.widget.FontTextView
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.NewsTopBg
import cn.com.elrotor.mobile.common.beans.AppConfigBean
import cn.com.elrotor.mobile.common.model.NewsModel
import cn.com.elrotor.mobile.common.router.loginutil.LoginService
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.common.rxbusevent.NewsTopEvent
import cn.com.elrotor.mobile.common.utils.ChangeSkinUtil
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.common.views.marqueeview.MarqueeView
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter.WatchTvBannerView
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter.WatchTvEntranceAdapter
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter.WatchTvItemDecoration
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter.WatchTvRvAdapter
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvEntrancePackage
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvIndexPackage
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvListBean
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.model.MarqueeViewModel
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.model.WatchTvModel

import com.alibaba.android.arouter.launcher.ARouter
import cn.com.elrotor.mobile.common.views.banner.BannerViewModel
import cn.com.elrotor.mobile.common.model.NewsBannerModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class WatchTvFragment : BaseFragment() {
    private lateinit var yugaoHead: View
    private lateinit var huiguHead: View
    private lateinit var entranceHead: View
    private lateinit var userHead: ImageView
    private lateinit var bannerHead: WatchTvBannerView
    private lateinit var newsTop: NewsTopBg
    private lateinit var mAdapter: WatchTvRvAdapter
    private lateinit var mEntranceAdapter: WatchTvEntranceAdapter
    private lateinit var mModel: WatchTvModel
    private lateinit var mBannerModel: NewsBannerModel
    private lateinit var loginService: LoginService
    /**
     * Number of finished requests in the current load; loadData sets it to 0 and updateEmptyState
     * shows the empty layout only when it reaches 3.
     */
    private var loadCount = 0
    private var appId = ""
    private var liveCateId = ""

    private val listData = arrayListOf<WatchTvListBean>()
    /**
     * Stays true only while every finished request has reported no content; the && in
     * updateEmptyState keeps it false once any report says there is content.
     */
    private var canShowEmpty = true

    /**
     * Receives banner results from mBannerModel. onSuccess only acts on a non-empty List whose
     * first element is a BannerViewModel; an empty outer list leaves the banner's visibility
     * unchanged.
     */
    private val mBannerCallback = object : BaseCallbackInterface<Any> {
        override fun onFinish() {
            // Counts as the third request for the empty check, judged by what the banner view
            // currently holds, so it works even when onFailure did nothing.
            updateEmptyState(bannerHead.data.isEmpty())
        }

        override fun onSuccess(t: Any) {
            if (t is List<*>) {
                if (t.isNotEmpty()) {
                    val list = (t[0] as BannerViewModel).getBannerList()
                    if (!list.isEmpty()) {
                        bannerHead.setVisibility(View.VISIBLE)
                        bannerHead.setData(list)
                    } else {
                        bannerHead.setVisibility(View.GONE)
                    }
                }
            }
        }

        override fun onFailure(t: Any) {
        }
    }

    /**
     * Starts all three requests together; loadCount is cleared first so their three onFinish
     * reports are counted against this load only.
     */
    private fun loadData(isShowLoading: Boolean) {
        loadCount = 0
        showLoading(isShowLoading)
        mModel.getIndexData(object : BaseCallbackInterface<WatchTvIndexPackage> {
            override fun onSuccess(t: WatchTvIndexPackage) {
                // A null data field skips every update, but onFinish still runs and counts the
                // request.
                t.data?.let {
                    mAdapter.setNewData(it.huigu)
                    if (it.huigu.isEmpty()) {
                        huiguHead.setVisibility(View.GONE)
                    } else {
                        huiguHead.setVisibility(View.VISIBLE)
                    }
                    // Fills listData, which the onFinish below reads, so the page counts as empty
                    // only if both huigu and yugao are empty.
                    setMarqueeData(it.yugao)
                }
            }

            override fun onFailure(t: WatchTvIndexPackage) {
                MyToast.show(mContext, t.message)
            }

            override fun onFinish() {
                // Only a pull-to-refresh started through initRefresh leaves the layout refreshing;
                // calls with loading shown just hide the loading view.
                if (requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).isRefreshing) requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).finishRefresh()
                hideLoading()
                updateEmptyState(mAdapter.data.isEmpty() && listData.isEmpty())
            }
        })

        mModel.getEntranceData("tv_icon", object : BaseCallbackInterface<WatchTvEntrancePackage> {
            override fun onSuccess(t: WatchTvEntrancePackage) {
                t.data?.let {
                    // The entrance row is only ever made visible here; an empty result keeps it in
                    // whatever state it already has.
                    if (it.data.isNotEmpty()) {
                        entranceHead.setVisibility(View.VISIBLE)
                        mEntranceAdapter.setNewData(it.data)
                    }
                }
            }

            override fun onFailure(t: WatchTvEntrancePackage) {
            }

            override fun onFinish() {
                updateEmptyState(mEntranceAdapter.data.isEmpty())
            }

        })

        mBannerModel.loadBanner()
    }

    /**
     * Must run before loadData, because loadData uses mModel and mBannerModel, which are created
     * here.
     */
    private fun initModel() {
        mModel = WatchTvModel()
        appId = mContext.resources.getString(R.string.appid)
        loginService = RouteServiceManager.provide(LoginService::class.java, "/user_service/login_util")
        val appConfigData: AppConfigBean.AppConfigData? = AppConfigInstance.getInstance().appConfigData
        // When the config or its field is null, Kotlin's toString on a null receiver gives the
        // text "null", which is then passed to NewsBannerModel.
        liveCateId = appConfigData?.live_cate_id.toString()
        mBannerModel = NewsBannerModel(liveCateId, mBannerCallback)

        // userHead is set up only when has_head_icon is true. Otherwise onLoginEvent and
        // applyNewsTop leave the head icon alone.
        if (resources.getBoolean(R.bool.has_head_icon)) {
            userHead = contentView.findViewById<View>(R.id.common_user_head_iv) as ImageView
            userHead.visibility = View.VISIBLE
            userHead.setOnClickListener { ARouter.getInstance().build("/user/activityxhncloud").navigation() }
            loginService.loadImageWithSize(mContext, userHead, Color.parseColor("#f3f3f3"), 0)
        }
        // The lambda reloads with the loading view shown.
        initTips(view?.findViewById<RecyclerView>(R.id.mRecyclerView)) { this@WatchTvFragment.loadData(true) }
    }

    /**
     * Needs mAdapter from initRecyclerView. Headers appear above the grid in the order they are
     * added: entrance row, banner, then the recommend header.
     */
    private fun initEntranceHead() {
        val bundle = arguments
        if (bundle != null) {
            val title = bundle.getString("title", "")
            if (!TextUtils.isEmpty(title)) {
                // A non-empty "title" argument replaces the toolbar text; a missing or empty one
                // keeps the layout's text.
                requireView().findViewById<FontTextView>(R.id.explore_toolbar_id).text = title
            }
        }

        entranceHead = View.inflate(mContext, R.layout.item_head_tv_entrance, null)
        mEntranceAdapter = WatchTvEntranceAdapter(
            R.layout.item_tv_entrance,
            ArrayList()
        )
        entranceHead.setVisibility(View.GONE)
        (entranceHead.findViewById<View>(R.id.entrance_recyclerview) as RecyclerView).let {
            it.setHasFixedSize(true)
            it.setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
            it.adapter = mEntranceAdapter
        }

        mEntranceAdapter.setOnItemClickListener { _, view, position ->
            val bean = mEntranceAdapter.data[position]
            ARouter.getInstance().build("/xhnnews/web").withString("url", bean.url).navigation()
            // Blocks the tapped icon for a second so quick repeat taps don't open the page twice.
            CommonTools.disableViewOneSecond(view)
        }

        mAdapter.addHeaderView(entranceHead)

        // The banner starts hidden and is shown only by mBannerCallback once a non-empty banner
        // list arrives.
        bannerHead = WatchTvBannerView(mContext, requireView().findViewById(R.id.mRecyclerView))
        mAdapter.addHeaderView(bannerHead)
        bannerHead.setVisibility(View.GONE)

        huiguHead = View.inflate(mContext, R.layout.item_watch_tv_recommend, null)
        mAdapter.addHeaderView(huiguHead)

    }

    private fun initRecyclerView() {
        mAdapter = WatchTvRvAdapter(
            R.layout.item_watch_tv_layout,
            arrayListOf()
        )
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
            .setLayoutManager(GridLayoutManager(mContext, 2))
        // The cached content view can pass through onViewCreated more than once, so the decoration
        // is added only when none is present, which keeps gaps from stacking.
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).takeIf { it.itemDecorationCount == 0 }?.addItemDecoration(
            WatchTvItemDecoration(
                mContext.resources.getDimensionPixelOffset(R.dimen.x10),
                2
            )
        )
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).setAdapter(mAdapter)
        // The cast relies on the grid holding only WatchTvListBean items; header views are not
        // part of data.
        mAdapter.setOnItemClickListener { _, _, position ->
            (mAdapter.data[position] as WatchTvListBean).let {
                ARouter.getInstance().build("/xhnnews/web")
                    .withString("url", it.url)
                    .withString("title", it.title)
                    .navigation()
            }
        }
    }

    private fun initRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setOnRefreshListener {
            loadData(false)
        }
    }

    private fun initViews() {
        initRefresh()
        // 初始化列表
        initRecyclerView()
        // 初始化头部
        initEntranceHead()
        initModel()
        bindRxBus()
        loadData(true)
        refreshNewsTop()
    }

    /**
     * Example: index reports empty (true), entrance reports empty (true), banner has data (false);
     * canShowEmpty becomes false, and at loadCount 3 nothing is shown. With all three true it
     * stays true and showEmpty runs on the third report.
     */
    private fun updateEmptyState(state: Boolean) {
        loadCount++
        canShowEmpty = canShowEmpty && state
        // 当请求全部完成，还是empty状态，显示empty布局
        if (loadCount == 3 && canShowEmpty) {
            showEmpty()
        }
    }

    /**
     * Replaces listData rather than appending, so a refresh never shows old yugao entries.
     */
    private fun setMarqueeData(data: ArrayList<WatchTvListBean>) {
        listData.clear()
        listData.addAll(data)
        if (listData.isNotEmpty()) {
            val showList = arrayListOf<MarqueeViewModel>()
            for (i in listData) {
                showList.add(MarqueeViewModel(i))
            }
            // The colour is set before startWithList so the first items shown already use it.
            requireView().findViewById<MarqueeView>(R.id.mMarqueeView).setSpannableString(Color.parseColor("#10A0E8"))
            requireView().findViewById<MarqueeView>(R.id.mMarqueeView).startWithList(showList)
            requireView().findViewById<FrameLayout>(R.id.yugaoView).setVisibility(View.VISIBLE)
        } else {
            requireView().findViewById<FrameLayout>(R.id.yugaoView).setVisibility(View.GONE)
        }
    }

    /**
     * Reads the stored top-bar style from NewsModel and applies it at once; onNewsTopEvent calls
     * it again when the style changes.
     */
    fun refreshNewsTop() {
        newsTop = NewsModel(context).getNewsTopBg()
        applyNewsTop(newsTop)
    }

    @Subscribe
    fun onLoginEvent(loginEvent: LoginEvent) {
        // userHead exists only when has_head_icon is true, so without that flag the login event
        // does nothing here.
        if (::userHead.isInitialized) loginService.loadImageWithSize(mContext, userHead, Color.parseColor("#f3f3f3"), 0)
    }

    @Subscribe
    fun onNewsTopEvent(newsTopEven: NewsTopEvent) {
        refreshNewsTop()
    }

    /**
     * Each style field is applied only when it is non-empty, so a partial NewsTopBg leaves the
     * other parts of the top bar unchanged.
     */
    fun applyNewsTop(newsTop: NewsTopBg) {
        if (!TextUtils.isEmpty(newsTop.colorColumnTextNormal)) {
            requireView().findViewById<FontTextView>(R.id.explore_toolbar_id).setTextColor(
                Color.parseColor(
                    newsTop.colorColumnTextNormal
                )
            )
        }
        if (!TextUtils.isEmpty(newsTop.iconHeadUser) && ::userHead.isInitialized) {
            loginService.loadImageFromUrl(context, userHead, newsTop.iconHeadUser)
        }
        if (!TextUtils.isEmpty(newsTop.bgAndroid)) {
            ChangeSkinUtil.changeBackground(context, contentView.findViewById(R.id.top_bar), newsTop.bgAndroid, -1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated and the status bar set up only once; after that the same view is
        // reused.
        if (contentView == null && mContext != null) {
            contentView = inflater.inflate(R.layout.fragment_watch_tv, container, false)
            ImmersedStatusbarUtils.initAfterSetContentViewForFragment(
                activity,
                contentView.findViewById(R.id.top_bar)
            )
        }
        // A view can have only one parent, so it is removed from its old container before being
        // returned to the new one.
        if (contentView.getParent() != null) {
            val parent: ViewGroup = contentView.getParent() as ViewGroup
            parent.removeView(contentView)
        }
        return contentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops mModel work when the view goes away. The view and mModel are created again on the
        // next onViewCreated.
        mModel.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Banner auto-scroll runs only while the fragment is resumed; bannerHead already exists
        // here because onViewCreated runs before onResume.
        bannerHead.setBannerAutoScrollState(false)
    }

    override fun onResume() {
        super.onResume()
        bannerHead.setBannerAutoScrollState(true)
    }

    /**
     * All setup runs from here because the init methods look up views through requireView, which
     * needs the view to exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
    }

    override fun refreshPage() {
    }
}
