/*
 * Implements the picker's ImageLoader by loading a local file path with Glide, decoded at the
 * requested width and height, with defaultDrawable shown both while loading and on failure.
 */
package cn.com.elrotor.mobile.common.views.photo;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * Draws the image picker's photos (local files) with Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height) {
        Glide.with(activity).load(Uri.fromFile(new File(path))).placeholder(defaultDrawable).error(defaultDrawable)
                .override(width, height).into(imageView);
    }

    /**
     * Nothing to free here, so Glide's caches are left as they are.
     */
    @Override
    public void clearMemoryCache() {
    }
}
