/*
 * Watches foreground and background switches through ForegroundManager and restarts the task with
 * AdActivity when the user returns after a long absence. The single lazily created instance
 * registers itself as a listener in its constructor, so getInstance must be called once before any
 * tracking happens. onBecameBackground stamps the time that onBecameForeground later compares
 * against the interval.
 */
package cn.com.elrotor.mobile.wxhn.ad;

import android.content.Context;
import android.content.Intent;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.foreground.ForegroundManager;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.utils.DateUtil;

import com.bosphere.filelogger.FL;

public final class BackgroundAdInstance implements ForegroundManager.Listener {
    private static final String TAG = "BackgroundAdInstance";

    private static volatile BackgroundAdInstance instance;

    /**
     * Ten minutes in milliseconds (600000), applied both to the time spent in background and to
     * the gap since the last activity was created.
     */
    private static final int AD_INTERVAL_MILLIS = 10 * 60 * 1000;
    private static long backgroundTimeMillis = 0;

    private BackgroundAdInstance(){
        ForegroundManager.getInstance().addListener(this);
    }

    public static BackgroundAdInstance getInstance() {
        if (instance == null) {
            synchronized (BackgroundAdInstance.class){
                if (instance == null) {
                    instance = new BackgroundAdInstance();
                }
            }

        }
        return instance;
    }

    public void openAdActivity() {
        Context context = BaseApplication.INSTANCE;
        // NEW_TASK is required when starting from the application context, and CLEAR_TASK drops
        // the existing activities so the ad replaces them.
        context.startActivity(new Intent(context, AdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        FL.d(TAG, "Try to open AdActivity.");
    }

    @Override
    public void onBecameBackground() {
        backgroundTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onBecameForeground() {
        FL.d(TAG, "onBecameForeground.");

        if (!SharedPreferencesTools.getCommonDataBoolean("privacy_policy_pref_key_v2", false)) {
            return;
        }
        FL.d(TAG, "time passed:" + DateUtil.formatDuration((int)(System.currentTimeMillis() - backgroundTimeMillis) / 1000) + "  isLastExistFromHome:" + ForegroundManager.getInstance().isLastExistFromHome());
        // 在后台超过10分钟，且距离最近一次打开页面也超过10分钟，才展示广告
        if (System.currentTimeMillis() - backgroundTimeMillis > AD_INTERVAL_MILLIS
                && System.currentTimeMillis() - ForegroundManager.getInstance().getLatestActivityCreatedTime() >= AD_INTERVAL_MILLIS) {
            openAdActivity();
        }
    }
}
