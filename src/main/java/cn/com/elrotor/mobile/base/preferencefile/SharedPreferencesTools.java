/*
 * Wraps three private SharedPreferences files behind static getters and setters: user info, cached
 * network responses, and everything else in the common file. Every accessor gets its file through
 * prefs, which uses the application context when a caller passes null or calls a no-context
 * overload, so both forms reach the same data. All writes use apply, so the new value is visible
 * in memory at once and reaches disk in the background. Liked and read ids are kept as string sets
 * in the common file and are only changed by copying the set and writing the copy.
 */
package cn.com.elrotor.mobile.base.preferencefile;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;

import cn.com.elrotor.mobile.base.application.BaseApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * Description: 本地存储（SharedPreferences）的统一入口
 * 用户信息存在"USERINFO"，网络接口缓存存在"network_api_data"，其它存在"common_data"
 */
public class SharedPreferencesTools {
    /**
     * File names passed to getSharedPreferences; each name is a separate file, so a key in one
     * file never shadows the same key in another.
     */
    private static final String USER_INFO = "USERINFO";
    private static final String COMMON_DATA = "common_data";
    private static final String NETWORK_API_DATA = "network_api_data";

    private SharedPreferencesTools() {
    }

    /**
     * A null context falls back to BaseApplication.INSTANCE, so the no-context overloads work only
     * after the application instance is set. MODE_PRIVATE keeps each file readable by this app
     * alone.
     */
    private static SharedPreferences prefs(Context context, String name) {
        Context ctx = context != null ? context : BaseApplication.INSTANCE;
        return ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences common() {
        return prefs(null, COMMON_DATA);
    }

    private static boolean setContains(String setKey, String value) {
        // A null id is never treated as a member, and a missing set reads as empty, so this
        // returns false until addToSet has stored the id.
        return value != null && common().getStringSet(setKey, new HashSet<String>()).contains(value);
    }

    private static void addToSet(String setKey, String value) {
        if (value == null) {
            return;
        }
        // The set returned by getStringSet must not be modified, so a copy is edited and written
        // back. Adding an id that is already present writes an unchanged set.
        Set<String> set = new HashSet<>(common().getStringSet(setKey, new HashSet<String>()));
        set.add(value);
        common().edit().putStringSet(setKey, set).apply();
    }

    /* ---------------------------------- 通用数据 ---------------------------------- */

    public static boolean getCommonDataBoolean(String key, boolean defValue) {
        // The common getters return defValue when the key is absent. They throw ClassCastException
        // if the key holds a value of another type, so each key must always be written with the
        // same typed setter.
        return common().getBoolean(key, defValue);
    }

    public static void setCommonDataBoolean(String key, boolean value) {
        common().edit().putBoolean(key, value).apply();
    }

    public static int getCommonDataInt(String key, int defValue) {
        return common().getInt(key, defValue);
    }

    public static void setCommonDataInt(String key, int value) {
        common().edit().putInt(key, value).apply();
    }

    public static String getCommonDataString(String key, String defValue) {
        return common().getString(key, defValue);
    }

    public static void setCommonDataString(String key, String value) {
        common().edit().putString(key, value).apply();
    }

    /* ---------------------------------- 网络接口缓存 ---------------------------------- */

    public static String getNetworkApiDataString(String key) {
        // A missing key and a stored empty string both read as "", so callers cannot tell an
        // uncached response from an empty one.
        return prefs(null, NETWORK_API_DATA).getString(key, "");
    }

    public static void setNetworkApiDataString(String key, String value) {
        prefs(null, NETWORK_API_DATA).edit().putString(key, value).apply();
    }

    /* ---------------------------------- 用户信息 ---------------------------------- */

    public static String getUserInfo(String key) {
        return getUserInfo(null, key);
    }

    public static String getUserInfo(Context context, String key) {
        return prefs(context, USER_INFO).getString(key, "");
    }

    public static boolean isLogin() {
        return isLogin(null);
    }

    public static boolean isLogin(Context context) {
        // Login state is derived, not stored: the user counts as logged in exactly when
        // "oauth_token" in the user file is non-empty. clearUserInfo therefore also logs the user
        // out.
        return !TextUtils.isEmpty(getUserInfo(context, "oauth_token"));
    }

    public static void clearUserInfo(Context context) {
        // Removes every key in the user file only. The last user name lives in the common file, so
        // it survives logout.
        prefs(context, USER_INFO).edit().clear().apply();
    }

    public static String getLastUserName(Context context) {
        return prefs(context, COMMON_DATA).getString("last_user_name", "");
    }

    public static void setLastUserName(Context context, String userName) {
        prefs(context, COMMON_DATA).edit().putString("last_user_name", userName).apply();
    }

    /* ---------------------------------- 引导页、首次启动 ---------------------------------- */

    public static boolean isShowGuide(Context context, String guideKey) {
        // Defaults to true, so a guide shows until cancelGuide writes false. guideKey shares the
        // common file with every other setting, so it must not reuse a key such as "is_first".
        return prefs(context, COMMON_DATA).getBoolean(guideKey, true);
    }

    public static void cancelGuide(Context context, String guideKey) {
        prefs(context, COMMON_DATA).edit().putBoolean(guideKey, false).apply();
    }

    public static boolean isShowNewsDetailGuide() {
        return common().getBoolean("news_detail_guide", true);
    }

    public static void cancelNewsDetailGuide() {
        common().edit().putBoolean("news_detail_guide", false).apply();
    }

    public static boolean getBenShiPinGuide() {
        return common().getBoolean("ben_shi_pin_guide", true);
    }

    /**
     * Unlike cancelNewsDetailGuide, this writes the caller's flag, so passing true shows the guide
     * again.
     */
    public static void setBenShiPinGuide(boolean show) {
        common().edit().putBoolean("ben_shi_pin_guide", show).apply();
    }

    /**
     * Reads true on a fresh install until setIsFirst stores false. There is no way here to reset
     * it back to true.
     */
    public static boolean getIsFirst() {
        return common().getBoolean("is_first", true);
    }

    public static void setIsFirst() {
        common().edit().putBoolean("is_first", false).apply();
    }

    public static void setShowHuodongAfterGuide() {
        common().edit().putBoolean("show_huodong_after_guide", true).apply();
    }

    /* ---------------------------------- 设置 ---------------------------------- */

    public static int getTextSize(Context context) {
        // Defaults to step 1, the standard size, which gives an increment of 0.
        return prefs(context, COMMON_DATA).getInt("text_size", 1);
    }

    /**
     * 保存字号档位(0最小、1标准、2大、3最大)，并更新列表文字的增量BaseApplication.sTextSizeProgress
     */
    public static void setTextSize(Context context, int textSize) {
        prefs(context, COMMON_DATA).edit().putInt("text_size", textSize).apply();
        Context ctx = context != null ? context : BaseApplication.INSTANCE;
        // The increment is 2sp per step above standard, converted to pixels. Example: step 3 gives
        // 4sp, and with a scaled density of 3.0 that is 12px. Step 0 gives -2sp, which is -6px.
        float progress = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2 * (textSize - 1),
                ctx.getResources().getDisplayMetrics());
        // setValue may only run on the main looper, so calls from other threads use postValue,
        // which delivers the new increment later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            BaseApplication.sTextSizeProgress.setValue(progress);
        } else {
            BaseApplication.sTextSizeProgress.postValue(progress);
        }
    }

    public static boolean getAutoUpdate() {
        return common().getBoolean("auto_update", true);
    }

    public static void setAutoUpdate(boolean autoUpdate) {
        common().edit().putBoolean("auto_update", autoUpdate).apply();
    }

    public static boolean getAIPush() {
        return common().getBoolean("ai_push", true);
    }

    public static void setAIPush(boolean aiPush) {
        common().edit().putBoolean("ai_push", aiPush).apply();
    }

    /**
     * 视频自动播放设置："0"移动网络和WiFi下都自动播放，"1"仅WiFi下自动播放，"2"关闭
     */
    public static String getAutoPlayVideoSet() {
        return common().getString("auto_play_video_set", "1");
    }

    public static boolean getAutoPlayVideo() {
        // "0" always plays. "1" plays only when the active network is connected and is Wi-Fi. Any
        // other value, including "2", does not play. Example: with the default "1" on mobile data,
        // this returns false.
        String set = getAutoPlayVideoSet();
        if ("0".equals(set)) {
            return true;
        }
        if ("1".equals(set)) {
            ConnectivityManager cm = (ConnectivityManager) BaseApplication.INSTANCE.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager or no active network is treated as not on Wi-Fi.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return false;
    }

    public static boolean getXhnBigScreenModeEnable() {
        return common().getBoolean("xhn_big_screen_mode", false);
    }

    public static void setXhnBigScreenModeEnable(boolean enable) {
        common().edit().putBoolean("xhn_big_screen_mode", enable).apply();
    }

    public static void setNewVersion(Context context, String versionName, String versionCode) {
        // Name and code go into one edit, so they are committed together.
        prefs(context, COMMON_DATA).edit().putString("new_version_name", versionName)
                .putString("new_version_code", versionCode).apply();
    }

    /* ---------------------------------- 位置、城市 ---------------------------------- */

    public static void setLocation(String country, String latitude, String longitude, String province,
                                   String city, String locationCity, String district, String address, String adCode) {
        // All nine keys are written in one edit, so readers never see a half-updated location. A
        // null argument removes that key, and its getter then returns "".
        common().edit().putString("location_country", country)
                .putString("location_latitude", latitude)
                .putString("location_longitude", longitude)
                .putString("location_province", province)
                .putString("location_city", city)
                .putString("location_location_city", locationCity)
                .putString("location_district", district)
                .putString("location_address", address)
                .putString("location_ad_code", adCode)
                .apply();
    }

    /**
     * @return {纬度, 经度}
     */
    public static String[] getLocation(Context context) {
        SharedPreferences sp = prefs(context, COMMON_DATA);
        // Index 0 is latitude and index 1 is longitude. Both are "" before setLocation has run.
        return new String[]{sp.getString("location_latitude", ""), sp.getString("location_longitude", "")};
    }

    public static String[] getLocationAddress() {
        return getLocationAddress(null);
    }

    /**
     * @return {城市, 省, 国家, 详细地址, 区县, 行政区划代码}
     */
    public static String[] getLocationAddress(Context context) {
        SharedPreferences sp = prefs(context, COMMON_DATA);
        // The array holds "location_city". The value stored as "location_location_city" and the
        // coordinates are not part of it.
        return new String[]{sp.getString("location_city", ""), sp.getString("location_province", ""),
                sp.getString("location_country", ""), sp.getString("location_address", ""),
                sp.getString("location_district", ""), sp.getString("location_ad_code", "")};
    }

    public static void setCurSelectCity(Context context, String city) {
        // Writes "cur_select_city", a different key from the one getLocalCurSelectCity and
        // setLocalCurSelectCity use.
        prefs(context, COMMON_DATA).edit().putString("cur_select_city", city).apply();
    }

    public static String getLocalCurSelectCity(Context context) {
        return prefs(context, COMMON_DATA).getString("local_cur_select_city", "");
    }

    public static void setLocalCurSelectCity(Context context, String city) {
        prefs(context, COMMON_DATA).edit().putString("local_cur_select_city", city).apply();
    }

    public static String getIgnoreCity(Context context) {
        return prefs(context, COMMON_DATA).getString("ignore_city", "");
    }

    public static void setIgnoreCity(Context context, String city) {
        prefs(context, COMMON_DATA).edit().putString("ignore_city", city).apply();
    }

    /* ---------------------------------- 欢迎页、配置下发 ---------------------------------- */

    public static String getHuodong(Context context) {
        return prefs(context, COMMON_DATA).getString("huodong", "");
    }

    public static void setHuodong(Context context, String huodong) {
        prefs(context, COMMON_DATA).edit().putString("huodong", huodong).apply();
    }

    public static String getNewsTopbg(Context context) {
        return prefs(context, COMMON_DATA).getString("news_top_bg", "");
    }

    public static void setNewsTopbg(Context context, String newsTopbg) {
        prefs(context, COMMON_DATA).edit().putString("news_top_bg", newsTopbg).apply();
    }

    public static void setMainTab(Context context, String mainTab) {
        prefs(context, COMMON_DATA).edit().putString("main_tab", mainTab).apply();
    }

    public static String getRefreshText(Context context) {
        return prefs(context, COMMON_DATA).getString("refresh_text", "");
    }

    public static void setRefreshText(Context context, String refreshText) {
        prefs(context, COMMON_DATA).edit().putString("refresh_text", refreshText).apply();
    }

    public static String getUuidToken(Context context) {
        return prefs(context, COMMON_DATA).getString("uuid_token", "");
    }

    public static void setUuidToken(Context context, String uuidToken) {
        prefs(context, COMMON_DATA).edit().putString("uuid_token", uuidToken).apply();
    }

    public static void setVVip(Context context, String vVip) {
        prefs(context, COMMON_DATA).edit().putString("v_vip", vVip).apply();
    }

    public static void setAllowScheme(String allowScheme) {
        common().edit().putString("allow_scheme", allowScheme).apply();
    }

    public static void setAllowSchemeToast(String allowSchemeToast) {
        common().edit().putString("allow_scheme_toast", allowSchemeToast).apply();
    }

    public static void setPublishData(String publishData) {
        common().edit().putString("publish_data", publishData).apply();
    }

    public static void setRecordMaxDuration(int duration) {
        common().edit().putInt("record_max_duration", duration).apply();
    }

    public static void setRecordFileMaxSize(int size) {
        common().edit().putInt("record_file_max_size", size).apply();
    }

    public static long getWelcomeAdCacheTime() {
        // 0 means no time has been stored yet.
        return common().getLong("welcome_ad_cache_time", 0);
    }

    public static void setWelcomeAdCacheTime(long time) {
        common().edit().putLong("welcome_ad_cache_time", time).apply();
    }

    public static String getServiceTag() {
        return common().getString("service_tag", "");
    }

    public static long getLastSysMessageTime() {
        return common().getLong("last_sys_message_time", 0);
    }

    /* ---------------------------------- 详情页样式 ---------------------------------- */

    public static String getNewsDetailCss(int cssType) {
        return common().getString("news_detail_css", "");
    }

    public static void setNewsDetailCss(String css) {
        // There is a single CSS key, so each call replaces the previous stylesheet. The same holds
        // for the JS key.
        common().edit().putString("news_detail_css", css).apply();
    }

    public static String getNewsDetailJs(int cssType) {
        return common().getString("news_detail_js", "");
    }

    public static void setNewsDetailJs(String js) {
        common().edit().putString("news_detail_js", js).apply();
    }

    /* ---------------------------------- 点赞、阅读记录 ---------------------------------- */

    public static boolean isNewsZan(String newsId) {
        // Liked news ids, liked comment ids and read news ids are three separate string sets in
        // the common file. The setters only add, so an id stays once it has been marked.
        return setContains("news_zan", newsId);
    }

    public static void setNewsZan(Context context, String newsId) {
        addToSet("news_zan", newsId);
    }

    public static boolean isCommentZan(Context context, String commentId) {
        return setContains("comment_zan", commentId);
    }

    public static void setCommentZan(Context context, String commentId) {
        addToSet("comment_zan", commentId);
    }

    public static boolean getNewsReadHistory(String newsId) {
        return setContains("news_read_history", newsId);
    }

    public static void setNewsReadHistory(String newsId) {
        addToSet("news_read_history", newsId);
    }

    public static String getReadHistoryList() {
        // A plain string, kept apart from the "news_read_history" id set.
        return common().getString("read_history_list", "");
    }

    public static void setReadHistoryList(String readHistoryList) {
        common().edit().putString("read_history_list", readHistoryList).apply();
    }
}
