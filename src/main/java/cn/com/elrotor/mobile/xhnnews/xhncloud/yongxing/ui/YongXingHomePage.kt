/*
 * Shows a home page made of a header bar with an optional horizontal row of subscription channels
 * above a web page with pull-to-refresh. onViewCreated runs the setup steps in a fixed order:
 * header, refresh layout, channel row, web view, URL argument, then the first load. Each load
 * requests the subscription list through DingyueListModel and loads the page at the same time. The
 * request's callback and RxBus events rebuild the channel row from the locally stored
 * subscriptions, and the web view client ends the loading and refresh states. mNewsActionBar and
 * mAdapter are shared by these steps, so later steps rely on earlier ones having created them.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.yongxing.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.fragment.BaseFragment
import cn.com.elrotor.mobile.base.model.NoRefreshCallbackInterface
import cn.com.elrotor.mobile.base.rxbus.RxBus
import cn.com.elrotor.mobile.base.rxbus.Subscribe
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.util.Logcat
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderView
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderViewModel
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list
import cn.com.elrotor.mobile.common.rxbusevent.DingyueChangeEvent
import cn.com.elrotor.mobile.common.rxbusevent.HomePageAdapterTextColorEvent
import cn.com.elrotor.mobile.common.rxbusevent.JumpNewsChannelEvent
import cn.com.elrotor.mobile.common.x5webview.X5WebView
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.dingyue.DingyueListModel
import cn.com.elrotor.mobile.xhnnews.xhncloud.yongxing.adapter.YongXingTabLayoutRvAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.smtt.sdk.WebView
import cn.com.elrotor.mobile.xhnnews.web.javascript.JSObject

/**
 * 永兴首页：顶部导航频道列表加网页内容
 */
class YongXingHomePage : BaseFragment() {
    // Views of activity_yong_xing_home_page, looked up by id.
    private val web_page_smartLayout get() = view?.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.web_page_smartLayout)
    /**
     * These getters look the view up again on every access, so they throw when no view exists,
     * while web_page_smartLayout above returns null instead.
     */
    private val webView get() = requireView().findViewById<X5WebView>(R.id.webView)
    private val rootview get() = requireView().findViewById<LinearLayout>(R.id.rootview)
    //导航栏显示的频道列表
    private  var tabList= arrayListOf<Dingyue_list>()
    //临时变量，用于存储接口所获取的订阅列表
    private var fetchedList= arrayListOf<Dingyue_list>()
    /**
     * Produces the subscription list handed to callback; the fragment only reads the result
     * through refreshTabs.
     */
    private val dingyueListModel = DingyueListModel()
    private lateinit var mNewsActionBar: FragmentHeaderView
    private lateinit var mAdapter: YongXingTabLayoutRvAdapter
    /**
     * Success and "no refresh" both rebuild the tabs from local data, and onFinish hides the
     * loading state after any outcome.
     */
    private var callback: NoRefreshCallbackInterface<BaseBean> = object : NoRefreshCallbackInterface<BaseBean> {
        override fun onSuccess(value: BaseBean) {
            refreshTabs()
        }

        override fun onNoRefresh() {
            refreshTabs()
        }

        override fun onFailure(cacheAndError: BaseBean) {
            val msg = cacheAndError.message
            MyToast.show(activity, msg)
            // After a failure, tabs are rebuilt only when none are shown yet and the request still
            // produced entries, for example a cached list.
            if (tabList.size == 0 && fetchedList.size>0) {
                refreshTabs()
            }
            // With no tabs at all the full error state is shown; otherwise a lighter error is
            // shown over the existing tabs.
            if (tabList.size == 0) {
                showError(true, msg)
            } else {
                showError(false, msg)
            }
        }

        override fun onFinish() {
            hideLoading()
        }
    }
    /**
     * Stays empty until readUrlArgument runs, and loadUrl does nothing while it is empty.
     */
    private var url: String = ""
    /**
     * Called with true for the first load and the retry tip, and with false from pull-to-refresh,
     * which has its own indicator.
     */
    private fun loadUrl(firstLoad: Boolean) {
        if (!TextUtils.isEmpty(url)) {
            showLoading(firstLoad)
            fetchDingyueList()
            webView.loadUrl(url)
        }
    }
    /**
     * 处理 有导航的自定义布局下的频道信息获取
     */
    private fun fetchDingyueList() {
        // The result is kept in fetchedList so that onFailure can tell whether any entries came
        // back.
        if (mContext != null) {
            if (resources.getBoolean(R.bool.has_navigation_layout)) {
                //把接口返回的内容放到临时的归档链表
                fetchedList = dingyueListModel.get_dingyue_list(activity, callback)
            }
        }
    }
    private fun readUrlArgument() {
        // A missing "url" key yields an empty string, so no load starts; missing arguments throw.
        url = arguments!!.getString("url", "")
    }


    /**
     * On Android M and later the header is laid over second_rootview fully transparent, and the
     * scroll listener in setupWebView fades it in. Older versions put it at the top of rootview
     * instead.
     */
    private fun addHeaderView(header: FragmentHeaderView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val secondRootview =
                view?.findViewById<View>(R.id.second_rootview) as FrameLayout?
            secondRootview?.addView(header)
            header.setBackgroudAlpha(0)
        } else {
            val rootview = contentView
                .findViewById<View>(R.id.rootview) as LinearLayout
            rootview.addView(header, 0)
        }
    }

    private fun setupRefreshLayout() {
        // Only pull-down refresh is used; it reloads both the channel list and the page.
        web_page_smartLayout?.setBackgroundColor(mContext.resources.getColor(R.color.refresh_bg_color))
        web_page_smartLayout?.setEnableLoadMore(false)
        web_page_smartLayout?.setOnRefreshListener { loadUrl(false) }
    }

    /**
     * 加载导航栏的频道列表
     */
    private fun setupTabRecycler() {
        // mAdapter is created only under this flag; refreshTabs checks the same flag before using
        // it.
        if (resources.getBoolean(R.bool.has_navigation_layout)) {
            mNewsActionBar.recyclerView.setHasFixedSize(true)
            mNewsActionBar.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            //初始化recyclerView
            mAdapter = YongXingTabLayoutRvAdapter(R.layout.item_yongxing_tablayout_rv, arrayListOf())
            // A custom tab text colour is applied only when the resource string is not empty.
            if (resources.getString(R.string.navigation_text_color).isNotEmpty()){
                mAdapter.setTextColor(resources.getString(R.string.navigation_text_color))
                mAdapter.notifyDataSetChanged()
            }
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val item: Dingyue_list = adapter.data[position] as Dingyue_list
                // The tapped channel's classid is posted as text so that another subscriber can
                // switch to that channel.
                RxBus.getDefault().post(JumpNewsChannelEvent(item.classid.toString()))
            }
            mNewsActionBar.recyclerView.adapter = mAdapter
            Logcat.D("YongXingHomePage", mNewsActionBar.recyclerView.adapter!!.itemCount.toString())
            // The theme registration is tied to the view lifecycle, not to the fragment.
            ThemeManager.getInstance().registerView(viewLifecycleOwner, mNewsActionBar.recyclerView)
        }
        Logcat.D("YongXingHomePage", this.toString())
    }

    /**
     * Must run before setupTabRecycler, which reads mNewsActionBar.recyclerView. It also sets up
     * the retry tip, which calls loadUrl(true).
     */
    private fun setupHeader() {
        //region 设置顶部标题栏目

        val vm = FragmentHeaderViewModel()
        vm.showActionBar = true
        // showNormalBg and showLargerBg always take opposite values from the same flag.
        vm.showNormalBg = !resources.getBoolean(R.bool.is_show_larger_bg)
        vm.showBackButton = false
        vm.showLargerBg = resources.getBoolean(R.bool.is_show_larger_bg)
        if (resources.getBoolean(R.bool.has_navigation_layout)) {
            vm.tabLayoutType = FragmentHeaderViewModel.TabLayoutType.RecyclerView
        } else {
            vm.tabLayoutType = FragmentHeaderViewModel.TabLayoutType.None
        }
        vm.actionBarParams.itemsArrayId =  R.array.action_bar_config_for_first_tab
        vm.actionBarParams.withTheme = true
        // When the view is recreated, the previous header is detached first so that two headers
        // are never attached.
        if (::mNewsActionBar.isInitialized) {
            (mNewsActionBar.parent as? ViewGroup)?.removeView(mNewsActionBar)
        }
        mNewsActionBar = FragmentHeaderView(context, vm)
        // A non-transparent header takes the first slot of rootview and pushes the page down; a
        // transparent one goes through addHeaderView.
        if (!resources.getBoolean(R.bool.transparent_navigation_layout)) {
            rootview.addView(mNewsActionBar, 0)
        } else {
            addHeaderView(mNewsActionBar)
        }
        ImmersedStatusbarUtils.initAfterSetContentViewForFragment(activity, contentView.findViewById<View>(R.id.top_bar))
        // Dark-background builds switch the status bar setup again after the default
        // initialisation.
        if (resources.getBoolean(R.bool.isDeepBackground)) {
            ImmersedStatusbarUtils.init(activity, false, false, false)
        }
        //endregion

        //region 设置“更多订阅”按钮的行为
        mNewsActionBar.btnDingyue.setOnClickListener { RxBus.getDefault().post(JumpNewsChannelEvent("10086")) }
        //endregion


        initTips(web_page_smartLayout) { loadUrl(true) }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupWebView() {
        // Exposes a JSObject to page scripts under the name "vmobile".
        requireView().findViewById<X5WebView>(R.id.webView).addJavascriptInterface(JSObject(requireView().findViewById(R.id.webView)), "vmobile");
        //透明标题栏时，随网页滚动调整标题栏背景透明度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && resources.getBoolean(R.bool.transparent_navigation_layout)) {
            // Example with an action bar height of 56 px: scrollY 28 gives 128*28/56 = 64; scrollY
            // 100 gives 228; from 112 upward the header is fully opaque.
            webView.setOnScrollChangeListener { _: View?, _: Int, scrollY: Int, _: Int, _: Int ->
                if (scrollY < resources.getDimension(R.dimen.action_bar_height) * 2) {
                    // Integer arithmetic: the height is truncated to an Int before the division,
                    // so alpha drops fractions.
                    val alpha = 128 * scrollY / resources
                        .getDimension(R.dimen.action_bar_height).toInt()
                    mNewsActionBar.setBackgroudAlpha(alpha)
                } else {
                    mNewsActionBar.setBackgroudAlpha(255)
                }
            }
        }
        val xWebView = requireView().findViewById<X5WebView>(R.id.webView)
        xWebView.webViewClient = object : X5WebView.MyWebViewClient(xWebView){
            // Ends both the loading state and an active pull-to-refresh once the page has loaded.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideLoading()
                if (web_page_smartLayout != null) {
                    if (requireView().findViewById<SmartRefreshLayout>(R.id.web_page_smartLayout).isRefreshing) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.web_page_smartLayout).finishRefresh()
                    }
                }
            }

            // A page error always shows the full error state with the web view's description.
            override fun onReceivedError(webView: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(webView, errorCode, description, failingUrl)
                hideLoading()
                showError(true, description)
            }
        }
        xWebView.webChromeClient = object : X5WebView.MyWebChromeClient(xWebView, false){

        }
        }

    /**
     * Rebuilds from the locally stored list, not from fetchedList. It refills the same tabList
     * instance before passing it to the adapter.
     */
    private fun refreshTabs() {
        //重新加载导航栏频道
        if (mContext != null) {
            if (resources.getBoolean(R.bool.has_navigation_layout)) {
                tabList.clear()
                tabList.addAll(DingyueListModel.getLocalDingyueList(activity))
                mAdapter.setNewData(tabList)
            }
        }
    }

    /**
     * Keeps the tab row in step with subscriptions that are added or removed elsewhere.
     */
    @Subscribe
    fun onDingyueChanged(event: DingyueChangeEvent) {
        //监听订阅里的加入和删除
        refreshTabs()

    }
    @Subscribe
    fun onTextColorChanged(event: HomePageAdapterTextColorEvent) {
        // Uses mAdapter without checking the navigation flag, so it relies on setupTabRecycler
        // having created the adapter.
        mAdapter.setTextColor(event.textColor)
        mAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // contentView is reused when the view is recreated; it is detached from any old parent
        // before it is returned.
        if (contentView == null)
            if (activity != null) {
                contentView = inflater.inflate(R.layout.activity_yong_xing_home_page, container, false)
            }
        if (contentView.parent != null) {
            val parent = contentView.parent
            (parent as ViewGroup).removeView(contentView)
        }
        // Registration happens on each view creation, and unregistration happens only in
        // onDestroy.
        RxBus.getDefault().register(this)
        return contentView
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unRegister(this)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the header must exist before the tab row, and the URL must be read
        // before loadUrl, or the first load is skipped.
        if (isAdded){
            setupHeader()
            setupRefreshLayout()
            setupTabRecycler()
            setupWebView()
            readUrlArgument()
            loadUrl(true)
        }
    }
}
