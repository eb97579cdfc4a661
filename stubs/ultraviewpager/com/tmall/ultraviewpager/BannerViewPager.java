// Stand-in for the ViewPager inside UltraViewPager (com.tmall.ultraviewpager): an androidx ViewPager
// that can be told its banner is scrolled out of sight, so the auto scroll leaves it alone meanwhile.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class BannerViewPager extends ViewPager {

    private boolean bannerHide;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerHide(boolean hide) {
        bannerHide = hide;
    }

    public boolean isBannerHide() {
        return bannerHide;
    }
}
