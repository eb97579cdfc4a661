/*
 * Hosts the media section: a header bar with tabs above a ViewPager of child fragments.
 * onViewCreated runs the setup in order. The header comes first because it supplies the tab
 * widget. The page list follows, then the pager, which links the tabs and pages and needs both.
 * Last come the avatar refresh and the RxBus registration that onDestroy undoes.
 * BaseApplication.sIsXinhunan chooses between three fixed pages with a DslTabLayout and pages
 * built from the app config's short video navigation list with a MySmartTabLayout.
 */
package cn.com.elrotor.mobile.xhnmedia.main

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.fragment.BaseFragment
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.base.rxbus.Subscribe
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderView
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderViewModel
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager
import cn.com.elrotor.mobile.common.router.loginutil.LoginService
import cn.com.elrotor.mobile.common.router.xhnmedia.JumpToMediaTabIndexEvent
import cn.com.elrotor.mobile.common.router.xhnmedia.XhnmediaRouter
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.live.ui.home.VideoLiveHomeFragment
import cn.com.elrotor.mobile.xhnmedia.video.VideoFragment
import cn.com.elrotor.mobile.xhnmedia.witness.home.MediaWebPageFragment
import cn.com.elrotor.mobile.xhnmedia.witness.home.WitnessHomeFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

@Route(path = "/xhnmedia//mediafragment")
class MediaFragment:BaseFragment() {
    /**
     * Obtained by route path when the fragment is constructed; used only to load the avatar into
     * personalCenter.
     */
    private val loginService: LoginService =
        RouteServiceManager.provide(LoginService::class.java, "/user_service/login_util")
    /**
     * Filled by initPages and read by initViewPager and initTabLayout, so it must be set before
     * either runs.
     */
    private lateinit var pages: FragmentPagerItems
    /**
     * Assigned only when pages is non-empty; onHiddenChanged checks isInitialized before using it.
     */
    private lateinit var pagerAdapter: MediaPagerAdapter
    /**
     * Only one of these two is set, depending on sIsXinhunan; the other stays null.
     */
    private var smartTabLayout: MySmartTabLayout? = null
    private var tabLayout: DslTabLayout? = null
    private lateinit var headerView: FragmentHeaderView


    /**
     * 初始化ActionBar
     */
    private fun initActionBar() {
        // The header is built with no top bar and no tab layout type of its own; the menu items
        // come from one of two array resources chosen by sIsXinhunan.
        val myHeaderViewModel = FragmentHeaderViewModel()
        myHeaderViewModel.needTopBar = false
        myHeaderViewModel.tabLayoutType = FragmentHeaderViewModel.TabLayoutType.None
        // TopBar菜单配置
        if (BaseApplication.sIsXinhunan) {
            myHeaderViewModel.actionBarParams.itemsArrayId = R.array.action_bar_config_for_media_tabs
        } else {
            myHeaderViewModel.actionBarParams.itemsArrayId = R.array.action_bar_config_for_media_tabs_xhncloud
        }
        // arguments!! throws if the fragment was created without an arguments bundle.
        myHeaderViewModel.actionBarParams.title = arguments!!.getString("title")
        // withTheme is the negation of is_only_homepage_show_topbar_bg, so the themed bar is off
        // here when that flag is true.
        myHeaderViewModel.actionBarParams.withTheme=!BaseApplication.INSTANCE.resources.getBoolean(R.bool.is_only_homepage_show_topbar_bg)
        
        if (resources.getBoolean(R.bool.is_show_other_topbar_bg)) {
            myHeaderViewModel.actionBarParams.backgroundResId = R.drawable.other_topbar_bg
        }
        headerView = FragmentHeaderView(context, myHeaderViewModel)
        val rootView = requireView().findViewById<View>(R.id.root_view) as LinearLayout
        // Index 0 places the header above whatever root_view already holds.
        rootView.addView(headerView, 0)
        if (BaseApplication.sIsXinhunan) {
            // The casts assume smartLayout is a DslTabLayout in one build and a MySmartTabLayout
            // in the other; a mismatch throws ClassCastException.
            tabLayout = headerView.smartLayout as DslTabLayout
        } else {
            smartTabLayout = headerView.smartLayout as MySmartTabLayout
            // 自定义标题布局
            smartTabLayout!!.setCustomTabView(
                R.layout.media_tab_layout_cloud,
                R.id.custom_tab_title
            )
            smartTabLayout!!.setChangeTitleStyleEnable(true)
        }
        // Called after the header has been added to rootView, in which top_bar is looked up.
        ImmersedStatusbarUtils.initAfterSetContentViewForFragment(activity, rootView.findViewById(R.id.top_bar))
    }

    /**
     * 初始化ViewPager页面列表
     */
    private fun initPages() {
        pages = FragmentPagerItems(mContext)
        if (BaseApplication.sIsXinhunan) {
            pages.add(FragmentPagerItem.of("直播", VideoLiveHomeFragment::class.java, arguments))
            pages.add(FragmentPagerItem.of("目击者", WitnessHomeFragment::class.java, arguments))
            pages.add(FragmentPagerItem.of("视频", VideoFragment::class.java, arguments))
        } else {
            for (tab in AppConfigInstance.getShortVideoNavList()) {
                // A config entry with type "1" opens WitnessHomeFragment with this fragment's
                // arguments; any other entry becomes a web page fragment whose bundle holds only
                // the entry's url.
                if ("1" == tab.type) {
                    pages.add(FragmentPagerItem.of(tab.title, WitnessHomeFragment::class.java, arguments))
                } else {
                    val webBundle = Bundle()
                    webBundle.putString("url", tab.url)
                    pages.add(FragmentPagerItem.of(tab.title, MediaWebPageFragment::class.java, webBundle))
                }
            }
        }
    }

    /**
     * 初始化ViewPager控件
     */
    private fun initViewPager() {
        // With no pages nothing is wired, and pagerAdapter stays uninitialized.
        if (pages.size > 0) {
            pagerAdapter =
                MediaPagerAdapter(childFragmentManager, pages)
            requireView().findViewById<ViewPager>(R.id.mViewPager).adapter = pagerAdapter
            requireView().findViewById<ViewPager>(R.id.mViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            // Keeps up to three pages on each side of the current one, so with the three fixed
            // tabs every page stays alive once created.
            requireView().findViewById<ViewPager>(R.id.mViewPager).offscreenPageLimit = 3

            if (BaseApplication.sIsXinhunan) {
                initTabLayout()
            } else {
                smartTabLayout?.setViewPager(requireView().findViewById<ViewPager>(R.id.mViewPager))
            }
            // The starting tab comes from XhnmediaRouter.mediaTabIndex and is set after the tabs
            // are linked, so the tab widget follows the selection.
            requireView().findViewById<ViewPager>(R.id.mViewPager).currentItem = XhnmediaRouter.mediaTabIndex
            if (!BaseApplication.sIsXinhunan) {
                val themeManager: ThemeManager = ThemeManager.getInstance()
                // Theming is applied to the smart tab layout only when sIsXinhunan is false.
                themeManager.initTabLayoutTheme(this@MediaFragment, smartTabLayout, pagerAdapter, requireView().findViewById<ViewPager>(R.id.mViewPager), true)
            }
        }
    }

    private fun initTabLayout() {
        if (tabLayout == null) {
            return
        }
        // Each page adds one TextView tab in page order, so tab i matches pager page i before
        // ViewPager1Delegate links the two.
        for (item in pages) {
            val fpi: FragmentPagerItem = item as FragmentPagerItem
            val textView: TextView = View.inflate(
                mContext,
                R.layout.item_media_tablayout_view, null
            ) as TextView
            textView.setText(fpi.title)
            tabLayout?.addView(textView)
        }
        ViewPager1Delegate.install(requireView().findViewById<ViewPager>(R.id.mViewPager), tabLayout!!)
    }

    private fun updatePersonalCenter() {
        // Does nothing when sIsXinhunan is true. Otherwise it loads into personalCenter, which is
        // null here if the fragment has no view.
        if (BaseApplication.sIsXinhunan) {
            return
        }
        loginService.loadImageWithSize(
            BaseApplication.INSTANCE,
            view?.findViewById<ImageView>(R.id.personalCenter),
            Color.parseColor("#f3f3f3"),
            0
        )
    }

    @Subscribe
    fun onLoginEvent(loginEvent: LoginEvent?) {
        // Called through RxBus after bindRxBus; refreshes the avatar whatever the event carries.
        updatePersonalCenter()
    }

    @Subscribe
    fun onJumpToTabIndex(jumpEvent: JumpToMediaTabIndexEvent) {
        // ViewPager clamps an out-of-range index to the first or last page.
        requireView().findViewById<ViewPager>(R.id.mViewPager).currentItem = jumpEvent.index
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_media, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        unBindRxBus()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        var position = 0
        // Returns early when this runs before initViewPager has created the adapter, or when there
        // is no view.
        if (!::pagerAdapter.isInitialized || view?.findViewById<ViewPager>(R.id.mViewPager) == null) {
            return
        } else {
            position = requireView().findViewById<ViewPager>(R.id.mViewPager).currentItem
        }
        // When the adapter returns a fragment for the current position, its user-visible hint is
        // set to the opposite of hidden, so hiding this fragment marks its current page invisible.
        if (pagerAdapter.getInstantiatedFragment(
                requireView().findViewById<ViewPager>(R.id.mViewPager),
                position
            ) != null
        ) {
            val fragment =
                pagerAdapter.getInstantiatedFragment(requireView().findViewById<ViewPager>(R.id.mViewPager), position)
            fragment.setUserVisibleHint(!hidden)
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionBar()
        initPages()
        initViewPager()
        updatePersonalCenter()
        bindRxBus()
    }
}
