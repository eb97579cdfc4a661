/*
 * Reads the tab text colours from the shared app config on each call and applies them to every
 * item already in the bottom bar, so it must run after the bar's items are set. A missing or
 * unparsable colour leaves every item untouched rather than half-themed.
 */
package cn.com.elrotor.mobile.wxhn.main.utils;

import android.graphics.Color;

import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.beans.AppConfigBean;
import cn.com.elrotor.mobile.wxhn.widget.bottombar.BottomBarItem;
import cn.com.elrotor.mobile.wxhn.widget.bottombar.BottomBarLayout;

/**
 * The app's theme on the main screen: the bottom bar's titles take the colours of the app config
 * (tab_text_color), where it gives valid ones.
 */
public final class AppThemeUtil {
    private AppThemeUtil() {
    }

    public static void applyBottomBarTheme(BottomBarLayout bottomBar) {
        AppConfigBean.AppConfigData config = AppConfigInstance.getInstance().getAppConfigData();
        if (config == null || config.getTab_text_color() == null) {
            return;
        }
        int normal;
        int selected;
        // Both colours are parsed before any item changes; for example "#333333" parses, while
        // "#12" (neither 6 nor 8 hex digits) makes parseColor throw and the method returns.
        try {
            normal = Color.parseColor(config.getTab_text_color().getNormal());
            selected = Color.parseColor(config.getTab_text_color().getSelected());
        } catch (IllegalArgumentException | NullPointerException | IndexOutOfBoundsException e) {
            return;
        }
        for (int i = 0; i < bottomBar.getItemCount(); i++) {
            BottomBarItem item = bottomBar.getItem(i);
            item.setTextColors(normal, selected);
        }
    }
}
