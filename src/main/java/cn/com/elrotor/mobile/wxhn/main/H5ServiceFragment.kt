/*
 * Hosts one web page, whose address comes from the fragment's url argument, inside an X5WebView
 * under a pull-to-refresh layout. init builds the web view and its clients, then the refresh
 * layout, reads the url, shows loading and loads the page. Page completion hides the loading state
 * and ends any refresh, while load errors and an empty url go to showError. The page gets a
 * JSObject bridge, geolocation limited to its own origin, and downloads handed to other apps, and
 * lifecycle and visibility changes pause, resume or tear down the web view.
 */
package cn.com.elrotor.mobile.wxhn.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import cn.com.elrotor.loginutil.R
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment
import cn.com.elrotor.mobile.base.presenter.BasePresenter
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderView
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderViewModel
import cn.com.elrotor.mobile.common.x5webview.X5WebView
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebView
import cn.com.elrotor.mobile.xhnnews.web.javascript.JSObject

class H5ServiceFragment : BaseMvpFragment<BasePresenter<*>>() {

    /**
     * This stays empty until initUrlFromArguments reads it, and both isPageOrigin and loadPageUrl
     * treat an empty value as no page.
     */
    private var url: String = ""
    private var webView: X5WebView? = null
    var headerView: FragmentHeaderView? = null

    private fun setupHeaderView() {
        val headerViewModel = FragmentHeaderViewModel()
        headerViewModel.isHomePage = false
        headerViewModel.tabLayoutType = FragmentHeaderViewModel.TabLayoutType.None
        if (BaseApplication.sIsXinhunan) {
            headerViewModel.actionBarParams.itemsArrayId = R.array.action_bar_config_for_other_tabs_xhn
        } else {
            headerViewModel.actionBarParams.itemsArrayId = R.array.action_bar_config_for_other_tabs
        }
        headerViewModel.actionBarParams.title = arguments!!.getString("title")
        headerViewModel.actionBarParams.withTheme = !BaseApplication.INSTANCE.getResources().getBoolean(R.bool.is_only_homepage_show_topbar_bg)
        if (resources.getBoolean(R.bool.is_show_other_topbar_bg)) {
            headerViewModel.actionBarParams.backgroundResId = R.drawable.other_topbar_bg
        }
        headerView = FragmentHeaderView(context, headerViewModel)
        (view?.findViewById<View>(com.evnedor.wxhn.activity.R.id.rootView) as LinearLayout).addView(headerView, 0)
        ImmersedStatusbarUtils.initAfterSetContentViewForFragment(
            activity,
            (view?.findViewById<View>(com.evnedor.wxhn.activity.R.id.rootView) as LinearLayout).findViewById(
                com.xiangxue.network.R.id.top_bar
            )
        )
    }

    override fun setContentView(): Int  = com.evnedor.wxhn.activity.R.layout.fragment_h5_service

    private fun initWebView() {
        webView = findViewById(com.evnedor.wxhn.activity.R.id.webView) as X5WebView
        val jsObject = JSObject(webView)
        // Page scripts reach the JSObject's exposed methods through the global name vmobile.
        webView?.addJavascriptInterface(jsObject, "vmobile")
        webView?.setDownloadListener { downloadUrl, userAgent, contentDisposition, mimeType, contentLength ->
            onDownloadStart(downloadUrl, userAgent, contentDisposition, mimeType, contentLength)
        }
        // The settings are changed only when getX5WebViewExtension returns null, letting media
        // start without a user gesture.
        if (webView?.getX5WebViewExtension() == null) {
            webView?.getSettings()?.setMediaPlaybackRequiresUserGesture(false)
        }
        webView?.setWebViewClient(object : X5WebView.MyWebViewClient(webView) {
            override fun onPageFinished(webView: WebView, url: String) {
                super.onPageFinished(webView, url)
                hideLoading()
                // This ends the pull-to-refresh animation started by the refresh listener. The ?.
                // skips it when the fragment has no view.
                view?.findViewById<SmartRefreshLayout>(com.evnedor.wxhn.activity.R.id.web_page_smartLayout)?.finishRefresh()
            }

            override fun onReceivedError(webView: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(webView, errorCode, description, failingUrl)
                // description is passed through, so the error state can show the web view's own
                // message.
                showError(true, description)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }
        })
        setWebChromeClient(false)
        // createInstance comes first because getInstance returns the instance it sets up.
        CookieSyncManager.createInstance(getContext())
        CookieSyncManager.getInstance().sync()
    }

    private fun loadPageUrl() {
        // An empty url, for example when the arguments lack one, shows the error state rather than
        // loading.
        if (!TextUtils.isEmpty(url)) {
            webView?.loadUrl(url)
        } else {
            showError(true)
        }
    }

    private fun setWebChromeClient(isDebug: Boolean) {
        webView?.setWebChromeClient(object : X5WebView.MyWebChromeClient(webView, isDebug) {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissionsCallback
            ) {
                // Permission is granted only to the page's own origin. The false third argument
                // asks that the decision not be remembered, so each prompt is decided again.
                callback?.invoke(origin, isPageOrigin(origin), false)
            }

            override fun onJsConfirm(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                // Swallow confirm dialogs that ask to install the latest version (cancelled, so the
                // page's confirm call returns)
                if (message.contains("安装最新")) {
                    result.cancel()
                    return true
                }
                return super.onJsConfirm(view, url, message, result)
            }
        })
    }

    private fun isPageOrigin(origin: String?): Boolean {
        // With no origin or no page url there is nothing to compare, so permission is refused.
        if (origin.isNullOrEmpty() || url.isEmpty()) {
            return false
        }
        val requested = Uri.parse(origin)
        val page = Uri.parse(url)
        // Scheme, host and port must all match. Uri.getPort gives -1 when no port is written, so
        // an origin with an explicit 8080 checked against a page url without a port compares 8080
        // with -1 and fails, as does an origin with no host.
        return requested.host != null &&
                requested.scheme.equals(page.scheme, ignoreCase = true) &&
                requested.host.equals(page.host, ignoreCase = true) &&
                requested.port == page.port
    }

    private fun initUrlFromArguments() {
        val bundle = arguments
        if (bundle != null) {
            url = bundle.getString(
                "url",
                ""
            )
            // The lambda given to initTips calls loadPageUrl, loading the same url again.
            initTips(view?.findViewById<View>(com.evnedor.wxhn.activity.R.id.web_page_smartLayout)) {
                loadPageUrl()
            }
        }
    }

    private fun setupRefreshLayout() {
        (view?.findViewById<View>(com.evnedor.wxhn.activity.R.id.web_page_smartLayout) as SmartRefreshLayout).apply {
            setRefreshHeader(ClassicsHeader(mContext))
            setEnableLoadMore(false)
            setOnRefreshListener { loadPageUrl() }
            setRefreshHeader(MaterialHeader(activity))
        }
    }

    /**
     * Order matters here. The web view must exist before loadPageUrl, or its ?. calls do nothing,
     * and the url must be read first, or loadPageUrl sees an empty url and shows the error.
     */
    override fun init() {
        initWebView()
        setupRefreshLayout()
        initUrlFromArguments()
        showLoading(true)
        loadPageUrl()
    }

    override fun onDestroy() {
        // Teardown stops loading and detaches the client before destroy. stopSync is wrapped so a
        // failure there cannot keep destroy from running, and webView is nulled so later pause or
        // resume calls skip it.
        if (webView != null) {
            webView?.run {
                stopLoading()
                removeAllViewsInLayout()
                removeAllViews()
                setWebViewClient(null)
                try {
                    CookieSyncManager.getInstance().stopSync()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                destroy()
                webView = null
            }
        }
        super.onDestroy()
        unBindRxBus()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing or hiding a fragment does not run onPause or onResume. They are called here so
        // the web view pauses while hidden and resumes when shown.
        if (hidden) {
            onPause()
        } else {
            onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    /**
     * Downloads are passed to whatever app handles a VIEW intent for the url; with no such app,
     * nothing happens.
     */
    private fun onDownloadStart(downloadUrl: String?, userAgent: String?, contentDisposition: String?, mimeType: String?, contentLength: Long) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse(downloadUrl)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
