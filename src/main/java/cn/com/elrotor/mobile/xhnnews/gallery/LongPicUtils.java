/*
 * Works out the starting zoom for a long image so that its width fills the screen, reading only
 * the file's dimensions and never building a bitmap.
 */
package cn.com.elrotor.mobile.xhnnews.gallery;

import android.content.Context;
import android.graphics.BitmapFactory;

/**
 * 长图显示的工具
 */
public final class LongPicUtils {
    private LongPicUtils() {
    }

    /**
     * 长图的初始缩放：图片宽度铺满屏幕宽度；读不出图片尺寸时为1
     */
    public static float getInitialScale(Context context, String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills in the size without allocating pixels; a 1080 px wide screen
        // and a 540 px wide image give 1080 / 540 = 2.0.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        // A missing or unreadable file leaves the width non-positive, and returning 1 here also
        // avoids a division by zero.
        if (options.outWidth <= 0) {
            return 1f;
        }
        return (float) context.getResources().getDisplayMetrics().widthPixels / options.outWidth;
    }
}
