/*
 * Builds a fixed AR icon: a square image 40dp wide, padded on each side by a fifth of that.
 */
package cn.com.elrotor.mobile.common.actionbar.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.elrotor.mobile.common.R;

/**
 * The AR scan icon of the action bar.
 */
public class ActionBarAr extends LinearLayout {

    public ActionBarAr(Context context) {
        super(context);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.mipmap.action_bar_icon_ar);
        // Converts 40dp to pixels; at density 3.0, size is 120px and padding 24px, leaving a 72px
        // square for the image.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        int padding = size / 5;
        icon.setPadding(padding, padding, padding, padding);
        addView(icon, new LayoutParams(size, size));
    }
}
