/*
 * Shows one web page, whose URL comes from the fragment arguments, in an X5 web view inside a
 * pull-to-refresh layout. init sets up the web view, then the refresh layout, then reads the
 * arguments, shows the loading state and loads the URL. Pulling to refresh or tapping the error
 * tips reloads the same URL. Page-finished and error events from the web view client end the
 * loading and refresh states or show the error. Hide, show, pause, resume and destroy are passed
 * on to the web view.
 */
package com.elrotor.xhn.social_sdk_library;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;
import cn.com.elrotor.mobile.xhnnews.web.javascript.JSObject;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;

public class WebPageFragment extends BaseMvpFragment {

    private X5WebView webView;
    private SmartRefreshLayout refreshLayout;
    private JSObject jsObject;
    private String url;

    /**
     * Hands the URL to any activity able to view it. If none exists, the exception is only printed
     * and the user sees nothing.
     */
    private void startDownload(String url, String userAgent,
                                          String contentDisposition, String mimetype, long contentLength) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty URL, as when no arguments were given, shows the error state instead of
     * loading.
     */
    private void loadUrl() {
        if(!TextUtils.isEmpty(this.url)) {
            webView.loadUrl(this.url);
        }else{
            showError(true);
        }
    }

    private void initChromeClient(boolean updateWidthProgress){
        webView.setWebChromeClient(new X5WebView.MyWebChromeClient(webView,updateWidthProgress) {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissionsCallback callback) {
                // Shows the requesting origin. OK grants location access; Cancel or dismissing the
                // dialog denies it. The false third argument means the choice is not remembered.
                new AlertDialog.Builder(getContext())
                        .setMessage(origin)
                        .setPositiveButton(android.R.string.ok, (d, w) -> callback.invoke(origin, true, false))
                        .setNegativeButton(android.R.string.cancel, (d, w) -> callback.invoke(origin, false, false))
                        .setOnCancelListener(d -> callback.invoke(origin, false, false))
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url,
                                       String message, JsResult result) {
                // Confirm prompts containing "安装最新" are cancelled silently. Returning true tells
                // the web view the prompt was handled, so no dialog appears.
                if(message.contains("安装最新")){
                    result.cancel();
                    return true;
                }else{
                    return super.onJsConfirm(view, url, message, result);
                }
            }
        });
    }

    private void initArguments() {

        Bundle bundle = getArguments();
        // Without arguments, url stays null and no retry listener is set, so loadUrl ends in the
        // error state.
        if (bundle != null) {
            url = bundle.getString("url", "");
            // Uses refreshLayout, so initRefreshLayout must run first.
            initTips(refreshLayout, new DefaultTipsHelper.RefreshListener() {
                @Override
                public void callRefresh() {
                    loadUrl();
                }
            });
        }
    }

    private void initRefreshLayout() {
        refreshLayout = contentView.findViewById(R.id.web_page_smartLayout);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> WebPageFragment.this.onRefresh(layout));
    }

    private void initWebView() {
        // 与js交互
        webView = (X5WebView) findViewById(R.id.webView);
        jsObject = new JSObject(webView);
        // Page scripts reach jsObject under the name "vmobile".
        webView.addJavascriptInterface(jsObject, "vmobile");
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> WebPageFragment.this.startDownload(url, userAgent, contentDisposition, mimetype, contentLength));
        // When no X5 extension is present, media may play without a user gesture.
        if (webView.getX5WebViewExtension() == null) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        
        webView.setWebViewClient(new X5WebView.MyWebViewClient(webView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Ends both the first loading state and any pull-to-refresh in progress.
                hideLoading();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showError(true, description);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return super.shouldOverrideUrlLoading(webView, s);
            }
        });
        initChromeClient(false);//不显示加载进度

        // The cookie sync manager must be created before getInstance is used.
        CookieSyncManager.createInstance(this.getContext());

        CookieSyncManager.getInstance().sync();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadUrl();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_web_page;
    }

    @Override
    public void init() {
        initWebView();
        initRefreshLayout();
        initArguments();
        // Runs after initArguments, so url is set before loadUrl reads it.
        showLoading(true);
        loadUrl();
    }

    @Override
    public void onDestroy() {
        // Stops loading, detaches child views and the client, and stops cookie syncing before
        // destroying the web view. A stopSync failure is only printed, so destroy still runs.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViewsInLayout();
            webView.removeAllViews();
            webView.setWebViewClient(null);
            try {
                CookieSyncManager.getInstance().stopSync();
            } catch (Exception e) {
                e.printStackTrace();
            }

            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hidden fragments receive no pause or resume of their own, so hiding pauses the web view
        // and showing resumes it.
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();
    }
}
