/*
 * Shows one web page, whose address comes from the fragment arguments, in an X5WebView inside a
 * pull-to-refresh layout. init works in a fixed order: it finds the web view, wires the refresh
 * layout and the page-finished callback, reads the "url" argument and registers the tips retry
 * action, then loads the page. Pull-to-refresh and the tips retry both reload the same address.
 * The web view is paused and resumed with visibility, hide state and lifecycle, and is destroyed
 * with the fragment.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.home;

import android.os.Bundle;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;
import cn.com.elrotor.mobile.xhnmedia.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.smtt.sdk.WebView;

public class MediaWebPageFragment extends BaseMvpFragment {
    private SmartRefreshLayout refreshLayout;
    private X5WebView webView;
    /**
     * Empty when the arguments carry no "url" key; loadUrl then does nothing.
     */
    private String url;

    private void loadArguments() {
        Bundle b = getArguments();
        if (b != null) {
            // A missing key gives an empty string, which loadUrl skips.
            url = b.getString("url", "");
            // refreshLayout must already be assigned here, which is why init calls setupWebView
            // first; with null arguments no tips retry is registered.
            initTips(refreshLayout,
                    new DefaultTipsHelper.RefreshListener() {
                        @Override
                        public void callRefresh() {
                            loadUrl();
                        }
                    });
        }
    }

    private void setupWebView() {
        refreshLayout = (SmartRefreshLayout) contentView
                .findViewById(R.id.web_page_smartLayout);
        // Only pull-down refresh is used; loading more is off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener((layout) -> onRefresh(layout));

        webView.setWebViewClient(new X5WebView.MyWebViewClient(webView) {

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Ends the pull-to-refresh spinner once a page finishes, whichever path started
                // the load.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onReceivedError(WebView webView, int i, String msg, String url) {
                super.onReceivedError(webView, i, msg, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadUrl();
    }

    private void loadUrl() {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_media_web_page;
    }

    @Override
    public void init() {
        webView = (X5WebView) findViewById(R.id.webView);

        setupWebView();
        // Must follow setupWebView, because refreshLayout is used for tips, and must precede
        // loadUrl, because url is read here.
        loadArguments();
        loadUrl();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before init has found the web view or after onDestroy has cleared it,
        // so null is checked first.
        if (webView != null) {
            if (isVisibleToUser) {
                webView.onResume();
            } else {
                webView.onPause();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            // Routes hide and show through this fragment's own onPause and onResume, so the web
            // view is paused or resumed as well.
            onPause();
        } else {
            onResume();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            // Cleared so the null checks in the other callbacks skip a destroyed view.
            webView = null;
        }
        super.onDestroy();
    }
}
