/*
 * Sets how the status bar looks for activities and fragments. init toggles full screen before the
 * content is set, and the initAfterSetContentView variants run afterwards. All of them end in
 * setLightStatusBar, which flips one bit in the decor view's system UI flags.
 */
package cn.com.elrotor.mobile.base.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Description: 状态栏设置。状态栏保持不透明，内容不延伸到状态栏下，所以顶部布局不需要额外的留白；
 * isLightStatusBar为true时状态栏用深色文字
 */
public class ImmersedStatusbarUtils {
    private ImmersedStatusbarUtils() {
    }

    /**
     * @param isFullScreen 全屏时隐藏状态栏
     */
    public static void init(Activity activity, boolean isFullScreen, boolean isLightStatusBar, boolean isFitsSystemWindows) {
        if (activity == null) {
            return;
        }
        // In full screen the light-status-bar bit is left as it was, because the bar is hidden.
        if (isFullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setLightStatusBar(activity, isLightStatusBar);
        }
    }

    public static void initAfterSetContentView(Activity activity, boolean isLightStatusBar) {
        setLightStatusBar(activity, isLightStatusBar);
    }

    /**
     * @param topView 页面顶部的布局；状态栏不透明时它不需要让出状态栏的高度
     */
    public static void initAfterSetContentViewForActivity(Activity activity, boolean isLightStatusBar, boolean isFitsSystemWindows, View topView) {
        setLightStatusBar(activity, isLightStatusBar);
        // This only ever turns fitsSystemWindows on; a false flag or a null view leaves the view
        // untouched.
        if (topView != null && isFitsSystemWindows) {
            topView.setFitsSystemWindows(true);
        }
    }

    public static void initAfterSetContentViewForFragment(Activity activity, View topView) {
        setLightStatusBar(activity, true);
    }

    private static void setLightStatusBar(Activity activity, boolean isLightStatusBar) {
        if (activity == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Reading the current flags first keeps every other system UI bit as it was, so only the
        // light-status-bar bit is set or cleared.
        int flags = decorView.getSystemUiVisibility();
        if (isLightStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
