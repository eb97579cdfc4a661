/*
 * Blurs an image by shrinking it, copying its pixels into an int array, and running three
 * horizontal-then-vertical box blur passes over that array in place. It then writes the array into
 * a bitmap taken from Glide's pool, and the returned bitmap keeps the reduced size.
 */
package cn.com.elrotor.mobile.base.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide高斯模糊变换（分享图背景用）：先缩小图片，再做几遍盒式模糊，近似高斯模糊。
 */
public class GlideBlurTransformation extends BitmapTransformation {
    private static final String ID = "cn.com.elrotor.mobile.base.widget.GlideBlurTransformation";
    /**
     * SAMPLING divides each side before blurring. RADIUS is how far the averaging window reaches
     * on each side of a pixel, so a full window spans 13 pixels.
     */
    private static final int SAMPLING = 4;
    private static final int RADIUS = 6;

    public GlideBlurTransformation(Context context) {
        super();
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division with a floor of 1, so 1080x720 becomes 270x180 and an image 3 pixels
        // wide still yields one column.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap scaled = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, width, height, true);
            boxBlur(pixels, width, height, false);
        }
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * 一维盒式模糊：每个像素取前后RADIUS个像素的平均值，按行或按列做
     */
    private static void boxBlur(int[] pixels, int width, int height, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // The line is copied out first so every average reads this pass's input, not pixels
        // already overwritten earlier in the same line.
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[horizontal ? l * width + i : i * width + l];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clipped at the edges: at i = 0 it covers indices 0 to 6, so count
                // is 7, while in the middle count is 13. A channel sum is at most 13 × 255.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int c = line[k];
                    // The unsigned shift keeps alpha in 0 to 255 instead of sign-extending it.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    count++;
                }
                pixels[horizontal ? l * width + i : i * width + l] =
                        ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
            }
        }
    }

    /**
     * Every instance is equal and hashes from the same ID, and the disk cache key is that ID's
     * bytes, so Glide treats any two of these transforms as one in both memory and disk caches.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
