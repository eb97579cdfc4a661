/*
 * Loads the mobile app configuration from the cloud API and keeps the latest copy in a lazily
 * created singleton. The constructor registers the instance for foreground changes, so each return
 * to the foreground calls load again. A response goes from load through BaseObserver into
 * onSuccess, which stores the data, notifies listeners and posts an update event. It then starts
 * the CSS/JS download, sets the organisation id and forced-update flag, writes several settings to
 * shared preferences unless BaseApplication.sIsXinhunan is set, and fetches the short video
 * watermark bitmap on an IO thread. The tag and the short video nav list are static state, reached
 * through static accessors rather than the instance.
 */
package cn.com.elrotor.mobile.common.basicdata.appconfig;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.foreground.ForegroundManager;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.common.api.XhnCloudNewsListApiInterface;
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager;
import cn.com.elrotor.mobile.common.beans.AppConfigBean;
import cn.com.elrotor.mobile.common.rxbusevent.HuodongEvent;
import cn.com.elrotor.mobile.common.rxbusevent.XhnCloudAppConfigEvent;
import cn.com.elrotor.mobile.network.environment.EnvironmentActivity;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 获取手机端app配置
 * 刷新情况：前后台切换触发刷新
 */
public final class AppConfigInstance extends MvvmBaseModel<AppConfigBean, AppConfigBean.AppConfigData>
        implements ForegroundManager.Listener {
    public static final String LOG_TAG = "XhnCloudAppConfig";
    private static final String PREF_KEY = "pref_key_xhn_cloud_app_config";
    /**
     * Volatile so that, under double-checked locking, other threads never see a partly constructed
     * instance.
     */
    private static volatile AppConfigInstance INSTANCE = null;
    /**
     * Latest configuration passed to onSuccess; it stays null until a bean with non-null data
     * arrives.
     */
    private AppConfigBean.AppConfigData appConfigData;
    /**
     * Created the first time a configuration carries a CSS or JS URL, then reused for later
     * downloads.
     */
    private NewsDetailCssAndJsModel newsDetailCssAndJsModel;
    /**
     * Watermark image set from the IO thread; if opening the URL throws, the previous bitmap
     * stays.
     */
    private Bitmap bitmap;
    private boolean mustUpdate = false;//新版app 是否要求强制更新
    /**
     * Shared by all callers; the setter replaces the contents in place, so a list obtained earlier
     * from the getter sees later updates.
     */
    private static  List<AppConfigBean.ShortVideoNavBean> shortVideoNavList =new ArrayList<>();
    private static String tag = null;

    private AppConfigInstance() {
        super(false, PREF_KEY, "");
        getCachedDataOnly();
        // The instance is registered for its whole life; nothing in this class removes the
        // listener.
        ForegroundManager.getInstance().addListener(this);
    }

    /**
     * 清除tag info
     */
    public static void clearTag() {
        AppConfigInstance.tag = null;
    }

    /**
     * Double-checked locking: the lock is taken only while INSTANCE is still null, and the second
     * check stops two threads that both passed the first check from creating two instances.
     */
    public static AppConfigInstance getInstance() {
        if (INSTANCE == null) {
            synchronized (AppConfigInstance.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppConfigInstance();
                }
            }
        }
        return INSTANCE;
    }

    //获取tagInfo
    public static String getTag() {
        return tag;
    }


    public static List<AppConfigBean.ShortVideoNavBean> getShortVideoNavList() {
        return shortVideoNavList;
    }

    /**
     * tag 数据赋值
     */
    public static void setTag(String tag) {
        AppConfigInstance.tag = tag;
    }

    public static void setShortVideoNavList(List<AppConfigBean.ShortVideoNavBean> list) {
        // The list is cleared before copying, so a null argument throws only after the old entries
        // are gone.
        shortVideoNavList.clear();
        shortVideoNavList.addAll(list);
    }

    public AppConfigBean.AppConfigData getAppConfigData() {
        return appConfigData;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void load() {
        // The request sends the base params plus os, app version code and SDK level; for example,
        // on API level 33 osvr is "33". ph=1 is added only outside the release environment.
        Map<String, String> params = ApixhncloudApi.getBaseParams();
        params.put("os", "android");
        params.put("version", "" + (Tools.getVersionCode()));
        params.put("osvr", "" + Build.VERSION.SDK_INT);
        if (!EnvironmentActivity.isReleaseEnvironment()) {
            params.put("ph", "1");
        }
        // BaseObserver with this as the model routes the result into onSuccess or onFailure.
        ApixhncloudApi.getService(XhnCloudNewsListApiInterface.class)
                .getAppConfig(params)
                .subscribe(new BaseObserver(null, this));
    }

    @SuppressLint("CheckResult")
    private void loadBitmapAsync(String urlStr) {
        // The URL is emitted on the IO scheduler, so opening the stream and decoding run off the
        // caller's thread; the returned disposable is not kept.
        Observable.just(urlStr).subscribeOn(Schedulers.io()).subscribe(s -> downloadBitmap(urlStr, s));
    }

    /**
     * 下载图片并缓存
     */
    private void downloadBitmap(String urlStr, String s) throws Exception {
        try {
            // s is the same string as urlStr, because the Observable only re-emits it; null or
            // empty returns without touching bitmap.
            if (s == null || TextUtils.isEmpty(s)) {
                return;
            }
            URL url = new URL(urlStr);
            // decodeStream returns null for data it cannot decode, so bitmap can become null here.
            bitmap = BitmapFactory.decodeStream(url.openStream());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(AppConfigBean t, boolean isFromCache) {
        // A null bean or null data is ignored, so the previous configuration stays.
        if (t != null && t.getData() != null) {
            appConfigData = t.getData();
            // appConfigData is assigned before listeners and the event fire, so handlers that call
            // getAppConfigData see the new data.
            notifyResultToListeners(t, t.getData(), isFromCache);
            RxBus.getDefault().post(new XhnCloudAppConfigEvent());


            // The download starts when either URL is non-empty; the model skips whichever one is
            // empty.
            if (appConfigData != null && appConfigData.getDetail() != null && (!TextUtils.isEmpty(appConfigData.getDetail().getContent_css()) || !TextUtils.isEmpty(appConfigData.getDetail().getContent_js()))) {
                if (newsDetailCssAndJsModel == null) newsDetailCssAndJsModel = new NewsDetailCssAndJsModel();
                newsDetailCssAndJsModel.cacheCssAndJs(appConfigData.getDetail().getContent_css(), appConfigData.getDetail().getContent_js());
            }
            BaseApplication.orgId = appConfigData.getOrg_id();
            // Only the value 1 forces an update; for example, 0 or 2 both clear the flag.
            if (appConfigData.getUpdate() == 1) {
                mustUpdate = true;
            } else {
                mustUpdate = false;
            }

            if (!BaseApplication.sIsXinhunan) {
                //顶部背景图处理
                if (t.getData().getNews_top_bg() != null) {
                    ThemeManager.getInstance().setNewsTopBg(t.getData().getNews_top_bg());
                    SharedPreferencesTools.setNewsTopbg(BaseApplication.INSTANCE, GsonUtils.toJson(t.getData().getNews_top_bg()));
                } else {
                    // An empty string is written so that a background stored earlier does not
                    // linger once the server stops sending one.
                    SharedPreferencesTools.setNewsTopbg(BaseApplication.INSTANCE, "");
                }

                //allow_scheme
                if (t.getData().getAllow_scheme() != null && t.getData().getAllow_scheme().size() > 0) {
                    // Non-empty lists are stored as JSON; a null or empty list stores "" and
                    // clears the earlier value.
                    SharedPreferencesTools.setAllowScheme(GsonUtils.toJson(t.getData().getAllow_scheme()));
                } else {
                    SharedPreferencesTools.setAllowScheme("");
                }

                //allow_scheme_toast
                if (t.getData().getAllow_scheme_toast() != null && t.getData().getAllow_scheme_toast().size() > 0) {
                    SharedPreferencesTools.setAllowSchemeToast(GsonUtils.toJson(t.getData().getAllow_scheme_toast()));
                } else {
                    SharedPreferencesTools.setAllowSchemeToast("");
                }
            }

            //加载并缓存图片
            if (appConfigData.getShort_video() != null && !TextUtils.isEmpty(appConfigData.getShort_video().getShort_video_watermark())) {
                loadBitmapAsync(appConfigData.getShort_video().getShort_video_watermark());
            }

            if (!BaseApplication.sIsXinhunan) {
                //活动
                if (appConfigData.getHuodong() != null) {
                    String huodong = GsonUtils.toJson(appConfigData.getHuodong());
                    if (!TextUtils.isEmpty(huodong)) {
                        SharedPreferencesTools.setHuodong(BaseApplication.INSTANCE, huodong);
                    } else {
                        SharedPreferencesTools.setHuodong(BaseApplication.INSTANCE, "");
                    }
                    RxBus.getDefault().post(new HuodongEvent());
                }
            }
        }
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    /**
     * A cleared flag lasts only until the next onSuccess, which sets it again from the update
     * field.
     */
    public void setMustUpdate(boolean mustUpdate) {
        this.mustUpdate = mustUpdate;
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        // Failures are only logged; the stored configuration and bitmap are left as they were.
        if (e != null) {
            e.printStackTrace();
            Log.e(LOG_TAG, "ExceptionMessage:" + e.getMessage());
        }
    }

    @Override
    public void refresh() {
        // Refresh and foreground switches both send a new request straight away, with no
        // throttling.
        load();
    }

    @Override
    public void onBecameForeground() {
        load();
    }

    @Override
    public void onBecameBackground() {

    }
}
