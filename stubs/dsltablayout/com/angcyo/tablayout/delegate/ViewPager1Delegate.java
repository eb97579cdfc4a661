// Stand-in for DslTabLayout's ViewPager1Delegate: links a DslTabLayout with an androidx ViewPager, so a
// tab tap turns the pager to that page and a page turn selects that tab.
package com.angcyo.tablayout.delegate;

import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.ViewPagerDelegate;

public class ViewPager1Delegate implements ViewPager.OnPageChangeListener, ViewPagerDelegate {

    public static final Companion Companion = new Companion();

    public static class Companion {
        private Companion() {
        }

        public ViewPager1Delegate install(ViewPager viewPager, DslTabLayout dslTabLayout) {
            return new ViewPager1Delegate(viewPager, dslTabLayout);
        }
    }

    public static ViewPager1Delegate install(ViewPager viewPager, DslTabLayout dslTabLayout) {
        return Companion.install(viewPager, dslTabLayout);
    }

    private final ViewPager viewPager;
    private final DslTabLayout dslTabLayout;

    public ViewPager1Delegate(ViewPager viewPager, DslTabLayout dslTabLayout) {
        this.viewPager = viewPager;
        this.dslTabLayout = dslTabLayout;
        viewPager.addOnPageChangeListener(this);
        if (dslTabLayout != null) {
            dslTabLayout.setupViewPager(this);
        }
    }

    @Override
    public int onGetCurrentItem() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void onSetCurrentItem(int fromIndex, int toIndex, boolean reselect, boolean fromUser) {
        if (fromUser) {
            viewPager.setCurrentItem(toIndex, Math.abs(toIndex - fromIndex) <= 1);
        }
    }

    /**
     * Left empty, so the tab indicator does not follow a drag between pages. DslTabLayout's own
     * delegate passes these offsets on to the tab layout.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (dslTabLayout != null) {
            dslTabLayout.setCurrentItem(position, true, false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
