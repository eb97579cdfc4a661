/*
 * Plugs app-specific startup into BaseApplication as an IApplicationInitHandler, and both
 * callbacks act only when privacyAgreed is true. The first sets the version and name globals,
 * starts ForegroundManager with a list of activity names, enables file logging when permitted, and
 * configures both network API layers. The second creates the background-ad listener and starts
 * GbsTrack when sIsXinhunan is false. The privacy-denied callback does nothing.
 */
package cn.com.elrotor.mobile.wxhn.application;

import android.app.Application;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.autoservice.application.IApplicationInitHandler;
import cn.com.elrotor.mobile.base.filelog.FileLogUtil;
import cn.com.elrotor.mobile.base.foreground.ForegroundManager;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.wxhn.ad.BackgroundAdInstance;
import cn.com.elrotor.mobile.wxhn.push.MiPushActivity;
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity;
import cn.com.elrotor.network.base.INetworkRequiredInfo;
import cn.com.elrotor.network.base.KotlinBaseNetworkApi;

import com.velvinix.gbs.runtime.GbsTrack;
import com.google.auto.service.AutoService;
import com.karumi.dexter.DexterActivity;

/**
 * AutoService generates the service registration entry for IApplicationInitHandler, so a
 * ServiceLoader lookup can find this class.
 */
@AutoService(IApplicationInitHandler.class)
public class AppApplicationInitHandler implements IApplicationInitHandler {

    @Override
    public void onApplicationInitWhetherPrivacyAgreedOrNot(BaseApplication application, boolean privacyAgreed) {
        if(privacyAgreed){
            BaseApplication.sAppVersionCode = 2022021701;
            BaseApplication.sAppVersionName = "2.1.1";
            BaseApplication.sAppName = BaseApplication.INSTANCE.getString(R.string.application_name);
            // Activity class names, the last one given as a plain string, are handed with the
            // application to ForegroundManager, which BackgroundAdInstance later queries for
            // foreground events.
            ForegroundManager.getInstance().init(BaseApplication.INSTANCE, new String[]{
                    MiPushActivity.class.getName(),
                    SplashActivity.class.getName(),
                    DexterActivity.class.getName(),
                    "cn.com.elrotor.xhncloud.xinyuhu.wxapi.WXEntryActivity",
            });
            // File logging starts only when FileLogUtil reports write permission for the same app
            // id that XApplication passes to setIsDebug.
            if(FileLogUtil.haveWritePermission("cn.com.elrotor.xhncloud.xinyuhu")) {
                FileLogUtil.init(false);
            }
            // The UA key, app id and version name given here are the same values the Kotlin
            // network layer below reads through INetworkRequiredInfo, so they must change
            // together.
            BaseNetworkApi.initHosts(BaseApplication.INSTANCE.getResources().getString(R.string.app_ua_key),
                    BaseApplication.INSTANCE.getResources().getString(com.xiangxue.network.R.string.appid),
                    "2.1.1");
            KotlinBaseNetworkApi.Companion.init(new INetworkRequiredInfo(){
                @Override
                public String getAppUaKey() {
                    return BaseApplication.INSTANCE.getResources().getString(R.string.app_ua_key);
                }

                @Override
                public String getAppVersionCode() {
                    return String.valueOf(2022021701);
                }

                @Override
                public Application getApplication() {
                    return BaseApplication.INSTANCE;
                }

                @Override
                public String getAppId() {
                    return BaseApplication.INSTANCE.getResources().getString(com.xiangxue.network.R.string.appid);
                }

                @Override
                public boolean isDebug() {
                    return false;
                }

                @Override
                public String getAppVersionName() {
                    return "2.1.1";
                }
            });
        }
    }

    @Override
    public void onApplicationInitWithPrivacyAgreed(BaseApplication application, boolean privacyAgreed) {
        if(privacyAgreed){
            // 注册前后台切换监听，用于展示后台返回广告
            BackgroundAdInstance.getInstance();
            if(!BaseApplication.sIsXinhunan){
                GbsTrack.init(application);
            }
        }
    }

    @Override
    public void onApplicationInitWithPrivacyDenied(BaseApplication application, boolean privacyAgreed) {
    }
}
