/*
 * Fetches the app info on each load call and stores only its data part, so later checks work
 * offline and across restarts. An instance holds the application context for loading and reading
 * the json. The Companion checks go through BaseApplication.INSTANCE, so they need no instance.
 * Each check parses the stored json again on every call.
 */
package cn.com.elrotor.mobile.common.appinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface;
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi;

/**
 * Loads the app info of the user-grow backend and keeps its data as json in the "tg_appinfo"
 * preferences; the is*Enabled checks read what was kept, so they answer false until a load has
 * succeeded once.
 */
public class AppInfoManager {
    private static final String TAG = "AppInfoManager";

    private static final String PREF_NAME = "tg_appinfo";

    private static final String PREF_KEY = "app_info";

    /**
     * The checks, under the names the callers use.
     */
    public static final Companion Companion = new Companion();

    /**
     * INSTANCE and instance are the same object as Companion, so all three names reach the same
     * checks.
     */
    public static final Companion INSTANCE = Companion;

    public static final Companion instance = Companion;

    private final Context context;

    public AppInfoManager(Context context) {
        // Keeps the application context, so the manager never holds on to an activity passed in.
        this.context = context.getApplicationContext();
    }

    public void load() {
        String clientID = context.getResources().getString(R.string.appid);
        TuiGuangApi.getService(UserGrowApiInterface.class)
                .getAppInfo("v2", clientID)
                .subscribe(bean -> {
                    // A null body or null data leaves the earlier json in place, so a bad answer
                    // does not clear what a good one stored.
                    if (bean != null && bean.data != null) {
                        preferences(context).edit().putString(PREF_KEY, GsonUtils.toJson(bean.data)).apply();
                    }
                }, throwable -> Log.e(TAG, "load: " + throwable.getMessage()));
    }

    /**
     * The data of the last app info loaded, as json (AppInfoBean.DataBean); empty before the first
     * load.
     */
    public String getAppInfoJson() {
        return preferences(context).getString(PREF_KEY, "");
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static class Companion {
        private AppInfoBean.DataBean appInfo() {
            String json = preferences(BaseApplication.INSTANCE).getString(PREF_KEY, "");
            // Empty json, meaning no successful load yet, gives null, which each check turns into
            // false.
            return TextUtils.isEmpty(json) ? null : GsonUtils.fromLocalJson(json, AppInfoBean.DataBean.class);
        }

        public boolean isUserGrowEnabled() {
            AppInfoBean.DataBean appInfo = appInfo();
            // For example, stored json with isUserGrow 1 answers true; 0, or nothing stored,
            // answers false.
            return appInfo != null && appInfo.getIsUserGrow() == 1;
        }

        public boolean isPointsEnabled() {
            AppInfoBean.DataBean appInfo = appInfo();
            return appInfo != null && appInfo.getIsPoints() == 1;
        }

        /**
         * Today's sign-in is part of user growth.
         */
        public boolean isTodaySignEnabled() {
            return isUserGrowEnabled();
        }
    }
}
