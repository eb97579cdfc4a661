/*
 * Shows one web page, given by the url and title fragment arguments, inside an X5WebView under a
 * generated header and a pull-to-refresh layout. init wires the header, web view and refresh
 * layout before reading arguments and loading, because loadUrl and the error tips need those
 * views. Page-finish and error callbacks close the loading state and the refresh spinner. Hiding
 * and showing the fragment pause and resume the web view, and onDestroy tears it down.
 */
package cn.com.elrotor.mobile.wxhn.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderView;
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderViewModel;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;
import cn.com.elrotor.mobile.xhnnews.web.javascript.JSObject;

public class H5MainFragment extends BaseMvpFragment {
    FragmentHeaderView headerView;//页头
    private X5WebView webView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Both become empty strings when arguments exist without those keys, and stay null when there
     * are no arguments at all.
     */
    private String url, title;

    @Override
    protected int setContentView() {
        return com.evnedor.wxhn.activity.R.layout.fragment_h5_main;
    }

    private void reloadPage() {
        loadUrl();
    }

    /**
     * Pull-to-refresh and the retry tip both end here, loading the original argument url again
     * rather than whatever page the web view has navigated to.
     */
    private void onRefresh(RefreshLayout refreshlayout) {
        loadUrl();
    }

    /**
     * Only the URL is used; the download is handed to whatever app handles ACTION_VIEW, and
     * nothing happens if none does.
     */
    private void openDownloadUrl(String url, String userAgent, String contentDisposition,
                                 String mimetype, long contentLength) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void loadUrl() {
        // TextUtils.isEmpty covers both null and empty, so a missing url goes straight to the
        // error view without any load.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            showError(true);
        }
    }

    private void initWebChromeClient(boolean isTermsWeb) {
        webView.setWebChromeClient(new X5WebView.MyWebChromeClient(webView, isTermsWeb) {
            @Override
            public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissionsCallback callback) {
                // Location is granted only when the requesting origin's host equals the page url's
                // host, ignoring case; the final false means the grant is not retained. The base
                // handler is still called afterwards in every case.
                if (isPageOrigin(s)) {
                    callback.invoke(s, true, false);
                }
                super.onGeolocationPermissionsShowPrompt(s, callback);
            }

            @Override
            public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
                // Confirms whose text contains this phrase are reported handled and cancelled
                // without showing a dialog.
                if (message.contains("安装最新")) {
                    jsResult.cancel();
                    return true;
                } else {
                    return super.onJsConfirm(webView, url, message, jsResult);
                }
            }
        });
    }

    /**
     * Only hosts are compared, so scheme, port and path are ignored and a host differing only in
     * letter case still matches; empty input or a url without a host gives false.
     */
    private boolean isPageOrigin(String origin) {
        if (TextUtils.isEmpty(origin) || TextUtils.isEmpty(url)) {
            return false;
        }
        String originHost = Uri.parse(origin).getHost();
        String pageHost = Uri.parse(url).getHost();
        return originHost != null && pageHost != null && originHost.equalsIgnoreCase(pageHost);
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("title", "");
            url = arguments.getString("url", "");
            // initTips receives refreshLayout, so initRefreshLayout must already have run; the
            // retry tip is hooked up only when arguments exist.
            initTips(refreshLayout, () -> reloadPage());
        }
    }

    private void initRefreshLayout() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.web_page_smartLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // Load-more is off, so only the header refresh can fire; onPageFinished calls
        // finishRefresh to close the spinner.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(listener -> onRefresh(listener));
    }

    private void initHeader() {
        FragmentHeaderViewModel model = new FragmentHeaderViewModel();
        model.isHomePage = false;
        model.tabLayoutType = FragmentHeaderViewModel.TabLayoutType.None;
        if (BaseApplication.sIsXinhunan) {
            model.actionBarParams.itemsArrayId = R.array.action_bar_config_for_other_tabs_xhn;
        } else {
            model.actionBarParams.itemsArrayId = R.array.action_bar_config_for_other_tabs;
        }
        model.actionBarParams.title = getArguments().getString("title");
        model.actionBarParams.withTheme = !BaseApplication.INSTANCE.getResources().getBoolean(R.bool.is_only_homepage_show_topbar_bg);
        if (getResources().getBoolean(R.bool.is_show_other_topbar_bg)) {
            model.actionBarParams.backgroundResId = R.drawable.other_topbar_bg;
        }
        headerView = new FragmentHeaderView(getContext(), model);
        LinearLayout rootview = contentView.findViewById(R.id.rootview);
        // Inserted at index 0 so the header sits above the web content in the rootview
        // LinearLayout.
        rootview.addView(headerView, 0);
        //适配沉浸式
        ImmersedStatusbarUtils.initAfterSetContentViewForFragment(getActivity(), contentView.findViewById(com.xiangxue.network.R.id.top_bar));
    }

    private void initWebView() {
        webView = (X5WebView) findViewById(com.evnedor.wxhn.activity.R.id.webView);
        JSObject jSObject = new JSObject(webView);
        // Page scripts reach the JSObject instance under the name vmobile.
        webView.addJavascriptInterface(jSObject, "vmobile");
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) ->
                openDownloadUrl(url, userAgent, contentDisposition, mimetype, contentLength));
        if (webView.getX5WebViewExtension() == null) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        webView.setWebViewClient(new X5WebView.MyWebViewClient(webView) {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                hideLoading();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // The description text from the web engine is passed on to the error view.
                showError(true, description);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return super.shouldOverrideUrlLoading(webView, s);
            }
        });
        initWebChromeClient(false);
        // createInstance must come before getInstance; the same manager's stopSync is called in
        // onDestroy.
        CookieSyncManager.createInstance(getContext());
        CookieSyncManager.getInstance().sync();//同步Cookie
    }

    @Override
    public void init() {
        // Order matters: initWebView must run before loadUrl, and initRefreshLayout before
        // readArguments, which hands refreshLayout to initTips.
        initHeader();
        initWebView();
        initRefreshLayout();
        readArguments();
        showLoading(true);
        loadUrl();
    }

    @Override
    public void onDestroy() {
        // Loading is stopped, and child views and the client are dropped before destroy, so this
        // fragment's hideLoading and finishRefresh callbacks no longer fire; the field is then
        // nulled.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViewsInLayout();
            webView.removeAllViews();
            webView.setWebViewClient(null);
            try {
                // Any exception from the cookie manager is only printed, so it cannot stop the web
                // view from being destroyed.
                CookieSyncManager.getInstance().stopSync();
            } catch (Exception e) {
                e.printStackTrace();
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        unBindRxBus();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logcat.D("H5MainFragment", "onHiddenChanged-------" + title + "---------" + hidden);
        // Showing or hiding a fragment does not run its lifecycle callbacks, so the web view is
        // paused and resumed by hand here through this fragment's own onPause and onResume.
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        Logcat.D("H5MainFragment", "onPause-------" + title);
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        Logcat.D("H5MainFragment", "onResume-------" + title);
        webView.onResume();
        super.onResume();
    }
}
