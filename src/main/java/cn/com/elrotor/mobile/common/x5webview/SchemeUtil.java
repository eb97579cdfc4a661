/*
 * Sorts URLs into web links and everything else. Web links open the app's web page route through
 * ARouter with the URL passed as "url", and any other string containing "://" goes to the system
 * as an ACTION_VIEW intent.
 */
package cn.com.elrotor.mobile.common.x5webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.com.elrotor.mobile.base.application.BaseApplication;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Links that are not web pages (app schemes such as xhnscheme:// or another app's scheme) are
 * opened by the system; web links by the app's web page.
 */
public class SchemeUtil {
    private static final String TAG = "SchemeUtil";

    public static boolean isSchemeUrl(String url) {
        return !TextUtils.isEmpty(url) && url.contains("://")
                && !url.startsWith("http://") && !url.startsWith("https://");
    }

    public static void handleUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!isSchemeUrl(url)) {
            ARouter.getInstance().build("/xhnnews/web").withString("url", url).navigation();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Started from the application context, not an activity, so the intent needs NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            BaseApplication.INSTANCE.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app handles the scheme, the link is dropped and only a log line is written.
            Log.w(TAG, "no app for " + url);
        }
    }
}
