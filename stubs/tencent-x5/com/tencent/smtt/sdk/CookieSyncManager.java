// Stand-in for the Tencent X5 (TBS) SDK's cookie sync (com.tencent.smtt.sdk): the pages run on the
// system WebView, whose CookieManager keeps the cookies; sync writes them to storage.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.webkit.CookieManager;

public class CookieSyncManager {

    private static CookieSyncManager instance;

    private CookieSyncManager() {
    }

    public static synchronized CookieSyncManager createInstance(Context context) {
        if (instance == null) {
            instance = new CookieSyncManager();
        }
        return instance;
    }

    public static synchronized CookieSyncManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("CookieSyncManager::createInstance() needs to be called before CookieSyncManager::getInstance()");
        }
        return instance;
    }

    public void sync() {
        CookieManager.getInstance().flush();
    }

    /**
     * No timed sync runs here, so there is nothing to stop.
     */
    public void stopSync() {
    }
}
