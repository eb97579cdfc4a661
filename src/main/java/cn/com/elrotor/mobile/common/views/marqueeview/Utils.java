/*
 * Reads the context's display metrics on each call; nothing is cached.
 */
package cn.com.elrotor.mobile.common.views.marqueeview;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and pixel to sp conversion.
 */
public class Utils {

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int px2sp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Dividing by scaledDensity follows the user's font size, and adding 0.5 before the cast
        // rounds positive values to the nearest whole number: at 2.0, 30px gives 15 and 31px gives
        // 16.
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * Gives the same result as px2sp under another name.
     */
    public static int pxToSp(Context context, float pxValue) {
        return px2sp(context, pxValue);
    }
}
