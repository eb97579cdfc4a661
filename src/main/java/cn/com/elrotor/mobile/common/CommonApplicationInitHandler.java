/*
 * Start-up hook, registered through AutoService as a provider of IApplicationInitHandler, that
 * splits application setup by privacy consent. The denied callback does nothing. The callback that
 * runs whatever the consent only loads fonts. The consent-given callback installs the global
 * pull-to-refresh header and footer creators, sets up the X5 web engine and then starts the shared
 * data singletons loading. Every callback does its work only when isMainProcess is true, so other
 * processes of the app skip all of it.
 */
package cn.com.elrotor.mobile.common;

import android.content.Context;
import android.graphics.Color;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.autoservice.application.IApplicationInitHandler;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.common.utils.MyCircleHeader;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.basicdata.channeltag.ChannelTagInstance;
import cn.com.elrotor.mobile.common.basicdata.hotsearch.HotSearchInstance;
import cn.com.elrotor.mobile.common.basicdata.message.UnReadNumInstance;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo.PointsInfo;
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySign;
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance;
import cn.com.elrotor.mobile.common.utils.FontUtil;
import cn.com.elrotor.mobile.common.views.emojicomment.EmojiConfigInstance;
import cn.com.elrotor.mobile.emojilibrary.emojiutils.EmojiConversionUtilsV2;

import com.google.auto.service.AutoService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import java.util.HashMap;

@AutoService(IApplicationInitHandler.class)
public class CommonApplicationInitHandler implements IApplicationInitHandler{

    @Override
    public void onApplicationInitWithPrivacyDenied(BaseApplication application,boolean isMainProcess) {

    }

    @Override
    public void onApplicationInitWhetherPrivacyAgreedOrNot(BaseApplication application,boolean isMainProcess) {
        if(isMainProcess){
            // Fonts are the only setup that runs before consent is known.
            FontUtil.init();
        }
    }

    @Override
    public void onApplicationInitWithPrivacyAgreed(BaseApplication application,boolean isMainProcess) {
        if(isMainProcess){
            // Sets the refresh creators and the X5 engine before any data starts loading.
            initRefreshCreators();
            initX5AndTbsSdk();
            if(BaseApplication.sIsXinhunan){//新湖南才需要提前获取频道配置
                ChannelTagInstance.getInstance();
            }
            // These getInstance calls drop their return values, and they are made only so that
            // each singleton is created at start-up.
            WelcomeInstance.getInstance();
            AppConfigInstance.getInstance();
            EmojiConfigInstance.Companion.getInstance();
            (new AppInfoManager(BaseApplication.INSTANCE)).load();
            AppPointsInfo.getInstance();
            TodaySign.getInstance();
            PointsInfo.getInstance();
            UnReadNumInstance.getInstance().load();
            HotSearchInstance.getInstance().refresh();
            // The emoji map is loaded from the application passed in, not from
            // BaseApplication.INSTANCE.
            EmojiConversionUtilsV2.INSTANCE.loadEmojiMap(application);
        }
    }


    private static void initRefreshCreators() {
        //设置全局默认配置（优先级最低，会被其他设置覆盖）

        //全局设置（优先级最低）
        if (BaseApplication.INSTANCE.getResources().getString(R.string.app_type).equals("1")) {
            // When the app_type string resource is exactly "1" the classic header is used. Any
            // other value gives the circular header.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createClassicsHeader(context,layout));
        } else {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createCircleHeader(context,layout));
        }
        // The footer is the same whatever the app type.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createClassicsFooter(context,layout));
    }

    private static void initX5AndTbsSdk() {
        // 在调用TBS初始化、创建WebView之前进行如下配置，以开启优化方案
        HashMap<String, Object> map = new HashMap<String, Object>();
        // enable sdk  x5使能
        map.put("use_speedy_classloader", true);
        // enable sdk DexLoader tbs
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.setDownloadWithoutWifi(true);//设置在任何网络环境下，都允许下载
        // The callbacks only write log lines and change no application state.
        QbSdk.initX5Environment(BaseApplication.INSTANCE, new QbSdk.PreInitCallback() {

            @Override
            public void onCoreInitFinished() {
                Logcat.D("X5", "腾讯X5内核初始化回调 onCoreInitFinished");
            }

            @Override
            public void onViewInitFinished(boolean arg0) {
                Logcat.D("X5", "腾讯X5内核初始化回调 onViewInitFinished is " + arg0);
            }
        });
        //添加X5初始化监听
        QbSdk.setTbsListener(new TbsListener() {
            // Download and install events are logged with their integer codes, and nothing else is
            // done with them.
            @Override
            public void onDownloadFinish(int i) {
                Logcat.D("X5","--------------------onDownloadFinish - " + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                Logcat.D("X5","--------------------onDownloadProgress - " + i);
            }

            @Override
            public void onInstallFinish(int i) {
                Logcat.D("X5","--------------------onInstallFinish - " + i);
            }
        });
    }

    /**
     * 样式1 典型头部
     */
    private static RefreshHeader createClassicsHeader(Context context, RefreshLayout layout) {
        ClassicsHeader header = new ClassicsHeader(context);
        // A white primary colour with the gray colour resource as the accent.
        header.setPrimaryColors(Color.parseColor("#FFFFFF"), context.getResources().getColor(R.color.gray));
        return header;
    }

    /**
     * 样式2 自定义圆形 头 图
     */
    private static RefreshHeader createCircleHeader(Context context, RefreshLayout layout) {
        MyCircleHeader header = new MyCircleHeader(context);
        // Refresh texts saved in shared preferences are parsed by WelcomeInstance into the list
        // the header shows, and this is read anew each time a header is created.
        String titles =  SharedPreferencesTools.getRefreshText(BaseApplication.INSTANCE);
        header.setRefreshContentList(WelcomeInstance.parseRefreshTitles(titles));
        header.setPrimaryColors(Color.parseColor("#FFFFFF"), context.getResources().getColor(R.color.appThemeText));
        return header;
    }

    /**
     * 传统加载UI
     */
    private static RefreshFooter createClassicsFooter(Context context, RefreshLayout layout) {
        ClassicsFooter footer = new ClassicsFooter(context);
        // Gives the footer a solid white background.
        footer.setBackgroundColor(Color.parseColor("#FFFFFF"));
        return footer;
    }
}
