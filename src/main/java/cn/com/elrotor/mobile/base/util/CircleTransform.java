/*
 * Crops images to a circle for Glide by handing the work to TransformationUtils.circleCrop. Every
 * instance behaves the same, so equality, the hash and the disk cache key all come from the one ID
 * string, and Glide can reuse cached results across instances.
 */
package cn.com.elrotor.mobile.base.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that crops the image to a circle.
 */
public class CircleTransform extends BitmapTransformation {
    private static final String ID = "cn.com.elrotor.mobile.base.util.CircleTransform";

    public CircleTransform(Context context) {
        super();
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    /**
     * Any two instances are equal, which matches the shared hashCode, so Glide's memory cache
     * treats them as one transformation.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof CircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    /**
     * Changing ID changes the disk cache key, so results cached under the old key are no longer
     * found.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }
}
