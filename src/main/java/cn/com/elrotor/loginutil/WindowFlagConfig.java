/*
 * Adds FLAG_SECURE to the given activity's window through apply; applyWindowFlags only forwards to
 * apply, so either name has the same effect, and the flag stays on that window until cleared.
 */
package cn.com.elrotor.loginutil;

import android.app.Activity;
import android.view.WindowManager;

/**
 * The window flags of the account screens, where passwords and SMS codes are typed: their content
 * is kept out of screenshots and the recent-apps preview.
 */
public final class WindowFlagConfig {
    private WindowFlagConfig() {
    }

    public static void apply(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static void applyWindowFlags(Activity activity) {
        apply(activity);
    }
}
