/*
 * Builds a fixed video icon: a square image 40dp wide, padded on each side by a fifth of that.
 */
package cn.com.elrotor.mobile.common.actionbar.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.elrotor.mobile.common.R;

/**
 * The video icon of the action bar.
 */
public class ActionBarVideo extends LinearLayout {

    public ActionBarVideo(Context context) {
        super(context);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.mipmap.action_bar_icon_video);
        // At density 2.0 this gives 80px, and padding 16px on each side leaves 48px for the image.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        int padding = size / 5;
        icon.setPadding(padding, padding, padding, padding);
        addView(icon, new LayoutParams(size, size));
    }
}
