/*
 * Hooks into application start through AutoService. After privacy consent, and only on tablets, it
 * sets the global video player config: the IJK player factory, logging in debug builds, and
 * mobile-network playback taken from the saved auto-play preference. The other two callbacks are
 * empty.
 */
package cn.com.elrotor.mobile.xhnmedia;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.autoservice.application.IApplicationInitHandler;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

import com.google.auto.service.AutoService;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

@AutoService(IApplicationInitHandler.class)
public class XhnMediaApplicationInitHandler implements IApplicationInitHandler {
    @Override
    public void onApplicationInitWithPrivacyAgreed(BaseApplication baseApplication, boolean isTabletDevice) {
        // On phones this handler sets no configuration.
        if (isTabletDevice) {
            VideoViewManager.setConfig(
                    VideoViewConfig
                            .newBuilder()
                            .setLogEnabled(BaseApplication.INSTANCE.isDebug())
                            .setPlayerFactory(IjkPlayerFactory.create())
                            .setPlayOnMobileNetwork(isAutoPlayOff())
                            .build());
        }

    }

    @Override
    public void onApplicationInitWhetherPrivacyAgreedOrNot(BaseApplication baseApplication, boolean isTabletDevice) {

    }

    @Override
    public void onApplicationInitWithPrivacyDenied(BaseApplication baseApplication, boolean isTabletDevice) {

    }

    /**
     * 自动播放设置为"0"时允许在移动网络下播放
     */
    private Boolean isAutoPlayOff() {
        // Calling equals on the literal keeps a null preference from throwing; null or any value
        // other than "0" yields false.
        if ("0".equals(SharedPreferencesTools.getAutoPlayVideoSet())) {
            return true;
        }
        return false;
    }
}
