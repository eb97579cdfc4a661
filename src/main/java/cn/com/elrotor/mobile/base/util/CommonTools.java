/*
 * Wraps Glide image loading and a few view helpers. Each loader first checks through
 * isContextValid that the activity behind the context is still alive, and only then builds a Glide
 * request for the URL. findActivity and setEnableDelay pass straight through to Tools.
 */
package cn.com.elrotor.mobile.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import cn.com.elrotor.mobile.base.widget.GlideCircleWithBorder;

/**
 * Description: 图片加载（Glide）和界面常用操作
 */
public class CommonTools {
    private CommonTools() {
    }

    public static Activity findActivity(Context context) {
        return Tools.scanForActivity(context);
    }

    public static void setEnableDelay(View v) {
        Tools.setEnableDelay(v);
    }

    /**
     * @param duration 秒
     * @return HH:mm:ss
     */
    public static String makeTime(long duration) {
        // Negative durations clamp to zero and give 00:00:00; 3725 seconds gives 01:02:05; 100
        // hours or more widens the hour field, so 360000 gives 100:00:00.
        long seconds = Math.max(duration, 0);
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static boolean isContextValid(Context context) {
        // A context with no activity behind it, such as the application context, counts as valid;
        // otherwise loading is skipped once the activity is finishing or destroyed.
        Activity activity = Tools.scanForActivity(context);
        return context != null && (activity == null || !(activity.isFinishing() || activity.isDestroyed()));
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        if (isContextValid(context)) {
            Glide.with(context).load(url).apply(new RequestOptions().centerCrop()).into(imageView);
        }
    }

    public static void loadImageWithoutCenterCrop(Context context, String url, ImageView imageView, int placeholderResId, int errorResId) {
        if (isContextValid(context)) {
            Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholderResId).error(errorResId)).into(imageView);
        }
    }

    public static void loadImageWithoutCenterCrop(Context context, String url, ImageView imageView, RequestListener<BitmapDrawable> listener) {
        if (isContextValid(context)) {
            // as(BitmapDrawable.class) makes the listener receive a BitmapDrawable; no
            // placeholder, error image or crop is applied here.
            Glide.with(context).as(BitmapDrawable.class).load(url).listener(listener).into(imageView);
        }
    }

    /**
     * 圆形头像，borderColor不为0时加1dp的边框
     */
    public static void loadUserHeadHasBorder(Context context, String url, ImageView imageView, int placeholderResId, int errorResId, int borderColor) {
        if (isContextValid(context)) {
            // A borderColor of 0 selects the plain circle crop, and any other value selects the
            // bordered circle.
            RequestOptions options = new RequestOptions().placeholder(placeholderResId).error(errorResId)
                    .transform(borderColor != 0 ? new GlideCircleWithBorder(1, borderColor) : new CircleTransform(context));
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }
}
