// Stand-in for the Umeng share SDK's image (com.umeng.socialize.media): what a share carries, from
// a resource, a file or a bitmap, with its thumbnail and compression settings.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {

    public enum CompressStyle {
        SCALE,
        QUALITY
    }

    /**
     * These settings have no effect in this stub; the Umeng SDK compresses shared images by them.
     */
    public CompressStyle compressStyle = CompressStyle.SCALE;
    public boolean isLoadImgByCompress = true;

    private final Object source;
    private UMImage thumb;

    public UMImage(Context context, int resId) {
        this.source = resId;
    }

    public UMImage(Context context, File file) {
        this.source = file;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.source = bitmap;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
