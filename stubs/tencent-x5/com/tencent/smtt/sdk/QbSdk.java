// Stand-in for the Tencent X5 (TBS) SDK's set-up (com.tencent.smtt.sdk). The X5 core is neither
// downloaded nor loaded here; pages run on the system WebView, as with the SDK when its core is
// missing, so initialisation reports the core as not loaded.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import java.util.Map;

public class QbSdk {

    public interface PreInitCallback {

        void onCoreInitFinished();

        /**
         * isX5Core: whether the X5 core was loaded; false means the system WebView is used.
         */
        void onViewInitFinished(boolean isX5Core);
    }

    /**
     * The settings tune the X5 core's loading; without a core there is nothing to apply them to.
     */
    public static void initTbsSettings(Map<String, Object> settings) {
    }

    /**
     * No core is downloaded here, on any network.
     */
    public static void setDownloadWithoutWifi(boolean allowed) {
    }

    /**
     * Without an X5 core no sensitive device API is called here anyway.
     */
    public static void disableSensitiveApi() {
    }

    /**
     * The listener hears of core downloads and installs, which never happen here.
     */
    public static void setTbsListener(TbsListener listener) {
    }

    /**
     * Does nothing here, whereas the SDK starts loading its X5 core in the background from this
     * call.
     */
    public static void preInit(Context context) {
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }

    /**
     * Clears the system WebView's cache and web storage, and its cookies when includeCookie is set.
     * Must run on the main thread.
     */
    public static void clearAllWebViewCache(Context context, boolean includeCookie) {
        android.webkit.WebView webView = new android.webkit.WebView(context);
        webView.clearCache(true);
        webView.destroy();
        WebStorage.getInstance().deleteAllData();
        if (includeCookie) {
            CookieManager.getInstance().removeAllCookies(null);
        }
    }
}
