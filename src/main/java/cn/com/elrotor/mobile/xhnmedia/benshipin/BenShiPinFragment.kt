/*
 * Fragment screen that shows a header bar, a personal works entry, a submit button and a hotline
 * row. onViewCreated builds the header into root_view, wires the click listeners and binds the
 * RxBus, which is unbound again in onDestroy. Submitting and calling both go through DexterExt
 * permission requests and act only inside onGranted. The two @Subscribe handlers let events posted
 * elsewhere start the same submit flow, or open the personal works page with jumpTab set to 1.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.fragment.BaseFragment
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.base.rxbus.Subscribe
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderView
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderViewModel
import cn.com.elrotor.mobile.common.router.loginutil.LoginService
import cn.com.elrotor.mobile.common.rxbusevent.BenShiPinOpenActEvent
import cn.com.elrotor.mobile.common.rxbusevent.BenShiPinSubmitEvent
import cn.com.elrotor.mobile.common.utils.DexterExt
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.common.views.fab.FloatingActionButton

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Registered under this ARouter path so other modules can create the fragment by path.
 */
@Route(path = "/xhnmedia//mediafragment")
class BenShiPinFragment () : BaseFragment() {
    /**
     * Assigned in initHeaderView and null until the view has been created.
     */
    var headerView: FragmentHeaderView? = null
    /**
     * Builds a non-home header with no tab layout and the other-tabs action bar, titled from the
     * "title" argument; requireArguments throws if the fragment was created without arguments. The
     * header is inserted at index 0 of root_view so it sits above the layout's own children, then
     * its top_bar is fitted to the immersive status bar.
     */
    private fun initHeaderView() {
        val headerViewModel = FragmentHeaderViewModel().apply {
            isHomePage = false
            tabLayoutType = FragmentHeaderViewModel.TabLayoutType.None
            actionBarParams.apply {
                itemsArrayId = R.array.action_bar_config_for_other_tabs_xhn
                title = requireArguments().getString("title")
                // The header gets a theme only when the app is not set to show the topbar
                // background on the home page alone.
                withTheme =!BaseApplication.INSTANCE.resources.getBoolean(R.bool.is_only_homepage_show_topbar_bg)
                // The custom background is set only when this resource flag is true; otherwise the
                // header keeps its default.
                if (resources.getBoolean(R.bool.is_show_other_topbar_bg)) {
                    backgroundResId = R.drawable.other_topbar_bg
                }
            }
        }

        headerView = FragmentHeaderView(context, headerViewModel)
        // requireView throws before onCreateView returns a view, so this must run from
        // onViewCreated or later.
        requireView().findViewById<LinearLayout>(R.id.root_view).apply {
            addView(headerView, 0)
        }
        //适配沉浸式状态栏
        ImmersedStatusbarUtils.initAfterSetContentViewForFragment(
            activity,
            requireView().findViewById<LinearLayout>(R.id.root_view).findViewById<View>(R.id.top_bar)
        )
    }



    private fun setupHeader() {
        initHeaderView()
    }

    /**
     * Each lookup expects the id in fragment_ben_media and needs the view to exist already.
     */
    private fun setupClickListeners() {
        // 个人作品集入口点击事件
        requireView().findViewById<TextView>(R.id.personal_tougao_tv).setOnClickListener { openPersonalHomePage(it) }

        // 投稿按钮点击事件
        requireView().findViewById<FloatingActionButton>(R.id.fab).setOnClickListener { requestSubmitPermissions(it) }

        // 热线电话点击事件
        requireView().findViewById<LinearLayout>(R.id.layout_call_phone).setOnClickListener { onCallPhoneClick(it) }
    }

    private fun openPersonalHomePage(view: View) {
        ARouter.getInstance().build("/witness/personal_home_page")
            .withString("title", "个人作品集")
            .withBoolean("isShowPersonalLayout", true)
            .navigation()

    }

    /**
     * Storage, audio and camera are requested together, and the submit page opens with isBenShiPin
     * true only from onGranted.
     */
    private fun requestSubmitPermissions(view: View) {
        DexterExt.requestPermissions(mContext,
                DexterExt.toPermissionCollection(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA),
                object : DexterExt.CheckPermissionCallback() {
                    override fun onGranted() {
                        ARouter.getInstance()
                            .build("/video/witness/submit")
                            .withBoolean("isBenShiPin", true)
                            .navigation()
                    }
                })
    }

    private fun onCallPhoneClick(view: View) {
        callPhone()
    }

    val PERMI_REQUEST_CODE = 10111
    private val loginService = RouteServiceManager.provide(LoginService::class.java, "/user_service/login_util")
    /**
     * The hotline is dialled only inside onGranted, once CALL_PHONE is held.
     */
    private fun callPhone() {
        DexterExt.requestPermissions(mContext, DexterExt.toPermissionCollection(Manifest.permission.CALL_PHONE),object : DexterExt.CheckPermissionCallback() {
            override fun onGranted() {
                Tools.callPhone("055512345678")

            }
        })

    }

    /**
     * Delivered through RxBus while bound, between onViewCreated and onDestroy; repeats the submit
     * button's permission check and navigation.
     */
    @Subscribe
    fun onSubmitEvent(ev: BenShiPinSubmitEvent) {
        DexterExt.requestPermissions(mContext,
                DexterExt.toPermissionCollection(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA),
                object : DexterExt.CheckPermissionCallback() {
                    override fun onGranted() {
                        ARouter.getInstance()
                            .build("/video/witness/submit")
                            .withBoolean("isBenShiPin", true)
                            .navigation()
                    }
                })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_ben_media, container,false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding happens here rather than when the view is destroyed, so both subscribers stay
        // active until the fragment itself goes away.
        unBindRxBus()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Retries callPhone only for PERMI_REQUEST_CODE with a non-empty result whose first entry
        // is not denied; other codes and empty arrays are ignored.
        if (requestCode == PERMI_REQUEST_CODE && grantResults.size > 0 && grantResults[0] != PackageManager.PERMISSION_DENIED) {
            callPhone()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header goes in first so it takes index 0 in root_view, then the listeners are set
        // and the bus is bound.
        setupHeader()
        // 设置点击监听器
        setupClickListeners()

        // 初始化RxBus
        bindRxBus()

    }

    /**
     * Required override that does no deferred loading here.
     */
    override fun lazyLoad() {

    }

    /**
     * Opens the same page as openPersonalHomePage, with jumpTab 1 added.
     */
    @Subscribe
    fun onOpenActEvent(ev: BenShiPinOpenActEvent) {
        ARouter.getInstance().build("/witness/personal_home_page")
            .withString("title", "个人作品集")
            .withBoolean("isShowPersonalLayout", true)
            .withInt("jumpTab", 1)
            .navigation()
    }


}
