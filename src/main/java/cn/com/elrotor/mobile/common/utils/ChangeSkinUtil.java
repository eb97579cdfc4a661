/*
 * Sets a view's background from a remote image through Glide. It falls back to a resource id when
 * the url is empty or the load fails; -1 means there is no fallback, so the view keeps whatever
 * background it already had.
 */
package cn.com.elrotor.mobile.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Themed backgrounds loaded from a url.
 */
public class ChangeSkinUtil {

    /**
     * The image at url becomes the view's background; defaultResId (or -1 for none) stays when it
     * cannot be had.
     */
    public static void changeBackground(Context context, View view, String url, int defaultResId) {
        // A null view ends the call before Glide is touched, so no request is started.
        if (view == null) {
            return;
        }
        // An empty or null url makes no request at all; the default is applied at once instead.
        if (TextUtils.isEmpty(url)) {
            if (defaultResId != -1) {
                view.setBackgroundResource(defaultResId);
            }
            return;
        }
        // CustomViewTarget binds the request to this view, so a later load into the same view
        // takes the place of this one.
        Glide.with(context).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (defaultResId != -1) {
                    view.setBackgroundResource(defaultResId);
                }
            }

            // Left empty: when Glide clears the request, the last background stays on the view
            // instead of being reset.
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
