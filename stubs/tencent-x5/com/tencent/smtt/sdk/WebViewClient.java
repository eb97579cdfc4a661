// Stand-in for the Tencent X5 (TBS) SDK's page-load client (com.tencent.smtt.sdk). The stand-in
// WebView passes the system WebView's calls on to it.
package com.tencent.smtt.sdk;

public class WebViewClient {

    /**
     * Returns true when the app handles the URL itself; false lets the WebView load it.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
