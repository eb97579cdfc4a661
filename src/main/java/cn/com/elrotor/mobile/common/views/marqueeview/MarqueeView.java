/*
 * Stores an optional colour. After the base marquee builds its item views in startWithList, every
 * TextView child is painted with that colour.
 */
package cn.com.elrotor.mobile.common.views.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.widget.marqueeview.IMarqueeItem;

import java.util.List;

/**
 * The base module's marquee; setSpannableString gives the items' text a colour of its own.
 */
public class MarqueeView extends cn.com.elrotor.mobile.base.widget.marqueeview.MarqueeView {
    /**
     * Null until setSpannableString is called; the colour then applies from the next
     * startWithList, not to views already shown.
     */
    private Integer textColor;

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpannableString(int color) {
        textColor = color;
    }

    @Override
    public void startWithList(List<? extends IMarqueeItem> items) {
        super.startWithList(items);
        // The null check in the loop condition skips the loop entirely when no colour is set;
        // children that are not TextViews are left alone.
        for (int i = 0; textColor != null && i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                ((TextView) getChildAt(i)).setTextColor(textColor);
            }
        }
    }
}
