/*
 * A bare WebView screen, opened through an ARouter route, that loads one URL and shows a title bar
 * with back, home and refresh controls. onCreate builds the WebView, registers a JavaScript
 * bridge, starts loading and shows a loading tip. The chrome client and the view client then hide
 * that tip on completion and control the refresh flipper and the home icon. tipsHelper is shared
 * by all callbacks, and its refresh action reloads the page.
 */
package cn.com.elrotor.mobile.common.systemwebview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.databinding.ActivityWebPageBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/common/systemwebview")
public class SystemWebviewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * title, url and content are overwritten in onCreate from the intent extras under the keys
     * title, url and Content, so the extras decide them.
     */
    @Autowired
    String title = "";
    @Autowired
    String url = "";
    @Autowired
    String content = "";
    @Autowired
    String category = "";
    @Autowired
    boolean showTitle = false;
    ActivityWebPageBinding binding;
    WebView webView;
    private TipsHelper tipsHelper;
    /**
     * Gates in-page back navigation for both the back button and the home icon's visibility. It
     * starts true.
     */
    private boolean backHistoryEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_page);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        content = getIntent().getStringExtra("Content");
        // The WebView is created in code and added to webviewContainer so that it fills the
        // container.
        webView = new WebView(this, null);
        binding.webviewContainer.addView(
                webView,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));

        //设置Webview绑定的对象名称，用于和js交互
        webView.addJavascriptInterface(
                new SystemWebviewJavascriptInterface(webView),
                "vmobile");

        //启用支持javascript
        WebSettings settings = webView.getSettings();
        // Page scripts can only reach the object registered as vmobile while JavaScript is
        // enabled.
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new CommentWebViewClient());
        // WebView callbacks arrive later on the main thread, after onCreate has assigned
        // tipsHelper, which onPageFinished and onReceivedError use.
        webView.loadUrl(url);

        // The tip view's refresh action reloads the current page.
        tipsHelper = new DefaultTipsHelper(this, webView, new DefaultTipsHelper.RefreshListener() {
            @Override
            public void callRefresh() {
                SystemWebviewActivity.this.webView.reload();
            }
        });
        tipsHelper.showLoading(true);
        binding.titleLayout.findViewById(R.id.title_back).setOnClickListener(this);
        binding.titleLayout.findViewById(R.id.web_page_home_iv).setOnClickListener(this);
        binding.titleLayout.findViewById(R.id.web_page_share_iv).setOnClickListener(this);
        binding.titleLayout.findViewById(R.id.web_page_refresh_vf).setOnClickListener(this);
        binding.titleLayout.findViewById(R.id.btn_hx_shoucang).setVisibility(View.GONE);
        binding.titleLayout.findViewById(R.id.web_page_share_iv).setVisibility(View.GONE);
        // title comes from an extra and may be null. TextUtils.isEmpty covers both null and empty,
        // so the title text is set only when showTitle is on and a value exists.
        if (showTitle && !TextUtils.isEmpty(title)) {
            ((TextView) binding.titleLayout.findViewById(R.id.title_tv)).setText(title);
        }
        // false switches off remote debugging of WebView contents. This is a static, process-wide
        // setting.
        setupWebView(false);
    }

    private void setupWebView(boolean debug) {
        WebView.setWebContentsDebuggingEnabled(debug);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only a fully finished load switches the refresh flipper to child 1, undoing the
                // child 0 that the refresh click sets. The loading tip is also hidden here or in
                // onPageFinished, whichever comes first, and the isLoading check stops it being
                // hidden twice.
                if (newProgress == 100) {
                    ViewFlipper viewFlipper = ((ViewFlipper) binding.titleLayout.findViewById(R.id.web_page_refresh_vf));
                    viewFlipper.setDisplayedChild(1);
                    if (tipsHelper.isLoading()) {
                        tipsHelper.hideLoading();
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String realTitle) {
                super.onReceivedTitle(view, realTitle);
                // This keeps the page's own title in the field but does not update the title
                // TextView.
                title = realTitle;
            }
        });
    }

    /**
     * Its callbacks use the activity's webView instead of the view argument. That is the same
     * object, because this client is attached only to that WebView.
     */
    private class CommentWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(webView, url);
            // The home icon appears only when there is page history, giving a one-tap exit that
            // skips stepping back through pages.
            if (webView.canGoBack() && backHistoryEnabled) {
                binding.titleLayout.findViewById(R.id.web_page_home_iv).setVisibility(View.VISIBLE);
            } else {
                binding.titleLayout.findViewById(R.id.web_page_home_iv).setVisibility(View.GONE);
            }
            if (tipsHelper.isLoading()) {
                tipsHelper.hideLoading();
            }

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            // Shows the error tip with the WebView's own description text.
            tipsHelper.showError(true, description);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Defers to the default, which returns false, so links load inside this WebView.
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.title_back) {
            // Back walks the page history first and closes the screen only when no history is
            // left.
            if (webView.canGoBack() && backHistoryEnabled) {
                webView.goBack();
            } else {
                finish();
            }
        } else if (vid == R.id.web_page_home_iv) {
            finish();
        } else if (vid == R.id.web_page_refresh_vf) {
            ((ViewFlipper) binding.titleLayout.findViewById(R.id.web_page_refresh_vf)).setDisplayedChild(0);
            // The flipper stays on child 0 until onProgressChanged reports 100.
            webView.reload();
        }
    }
}
