/*
 * Sets up app-wide state at start. onCreate stores the instance, initialises ARouter, reads the
 * bar heights from dimensions and reapplies the saved text size. The two init methods load every
 * IApplicationInitHandler with ServiceLoader and call each one, passing whether this is the main
 * process. Neither method is called here, so a subclass decides when each runs, the privacy-agreed
 * one after consent. The static fields are read across modules.
 */
package cn.com.elrotor.mobile.base.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.autoservice.application.IApplicationInitHandler;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

import java.util.ServiceLoader;

/**
 * Base of the app's Application: holds the app-wide values the modules read and runs every
 * IApplicationInitHandler registered through @AutoService (META-INF/services).
 */
public class BaseApplication extends Application {
    /**
     * Set in onCreate, and null before that.
     */
    public static BaseApplication INSTANCE;

    /**
     * 主风味标记；本应用(xinyuhu)为false
     */
    public static boolean sIsXinhunan = false;

    public static String sAppId = "";
    public static String sAppName = "";
    public static String sAppVersionName = "";
    public static int sAppVersionCode;
    public static int orgId;

    /**
     * 字号调整后，列表文字需要增加的像素值
     */
    public static MutableLiveData<Float> sTextSizeProgress = new MutableLiveData<>(0f);

    public static boolean isShowAudioFloatView = false;

    public static int topBarWithoutNewsTabHeight;
    public static int newsTabHeight;
    public static int topBarHeight;

    private boolean isDebug;

    /**
     * sAppId is static, so the last call sets it for the whole process.
     */
    public void setIsDebug(boolean isDebug, String appId) {
        this.isDebug = isDebug;
        sAppId = appId;
    }

    public boolean isDebug() {
        return isDebug;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        // 各模块的页面和服务都经ARouter查找
        ARouter.init(this);
        topBarWithoutNewsTabHeight = getResources().getDimensionPixelSize(R.dimen.base_top_bar_height);
        newsTabHeight = getResources().getDimensionPixelSize(R.dimen.base_news_tab_height);
        // The sum of the two bars, so 48 px and 40 px give 88 px.
        topBarHeight = topBarWithoutNewsTabHeight + newsTabHeight;
        // 按保存的字号档位计算sTextSizeProgress
        SharedPreferencesTools.setTextSize(this, SharedPreferencesTools.getTextSize(this));
    }

    /**
     * 无论是否同意隐私政策都要做的初始化
     */
    protected void handleApplicationInitWhetherPrivacyAgreedOrNot() {
        boolean isMainProcess = isMainProcess();
        // Each ServiceLoader.load builds its own handler instances, so the two init methods do not
        // share handler objects.
        for (IApplicationInitHandler handler : ServiceLoader.load(IApplicationInitHandler.class, getClassLoader())) {
            handler.onApplicationInitWhetherPrivacyAgreedOrNot(this, isMainProcess);
        }
    }

    /**
     * 同意隐私政策后才能做的初始化
     */
    public void handleApplicationInitWithPrivacyAgreed() {
        boolean isMainProcess = isMainProcess();
        for (IApplicationInitHandler handler : ServiceLoader.load(IApplicationInitHandler.class, getClassLoader())) {
            handler.onApplicationInitWithPrivacyAgreed(this, isMainProcess);
        }
    }

    /**
     * Finds this process among the running ones by pid and compares its name with the package
     * name, so a process with another name, such as a ":" suffix, is not the main one. If the list
     * is unavailable or the pid is not found, it returns true.
     */
    private boolean isMainProcess() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return getPackageName().equals(info.processName);
                }
            }
        }
        return true;
    }
}
