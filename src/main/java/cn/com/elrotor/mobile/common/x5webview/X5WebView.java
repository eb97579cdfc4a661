/*
 * Web view that turns javascript on and installs clients that route non-web links to SchemeUtil.
 * shouldCloseForUrl lets a page that is about to open a URL hand a scheme link off and close
 * instead. Both paths use SchemeUtil.isSchemeUrl, so they agree on what counts as a scheme.
 */
package cn.com.elrotor.mobile.common.x5webview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The app's web view: javascript on, and links that are not web pages (app schemes) handed to
 * SchemeUtil instead of being loaded.
 */
public class X5WebView extends WebView {
    /**
     * The key mixed into the request signature of the web pages' user info
     * (SystemWebviewJavascriptInterface.buildSignString).
     */
    public static String signKey = "";

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // Set in the constructor, so a client a caller sets later replaces this scheme handling.
        setWebViewClient(new MyWebViewClient(this));
        setWebChromeClient(new MyWebChromeClient());
    }

    /**
     * A scheme link is opened by SchemeUtil; the page that was to show it then closes.
     */
    public static boolean shouldCloseForUrl(String url) {
        // Returns false for web links and leaves loading them to the caller.
        if (SchemeUtil.isSchemeUrl(url)) {
            SchemeUtil.handleUrl(url);
            return true;
        }
        return false;
    }

    public static class MyWebViewClient extends WebViewClient {

        public MyWebViewClient() {
        }

        public MyWebViewClient(WebView webView) {
        }

        /**
         * Web links load in the view; scheme links go to SchemeUtil.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (SchemeUtil.isSchemeUrl(url)) {
                SchemeUtil.handleUrl(url);
                // true tells the view not to load the URL itself; false lets it load in place.
                return true;
            }
            return false;
        }
    }

    public static class MyWebChromeClient extends WebChromeClient {

        public MyWebChromeClient() {
        }

        /**
         * webContentsDebuggingEnabled lets the pages be inspected from a desktop browser.
         */
        public MyWebChromeClient(WebView webView, boolean webContentsDebuggingEnabled) {
            // A static call on the WebView class rather than on the given view.
            WebView.setWebContentsDebuggingEnabled(webContentsDebuggingEnabled);
        }
    }
}
