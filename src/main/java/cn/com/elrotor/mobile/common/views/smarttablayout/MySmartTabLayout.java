/*
 * Adds optional bold-on-select titles to the base tab strip. setCustomTabView records the title
 * view id, setChangeTitleStyleEnable turns the feature on, and setViewPager listens for page
 * changes and restyles at once for the current page. Both settings are read only when restyling,
 * so they should be set before setViewPager for the first styling to take effect.
 */
package cn.com.elrotor.mobile.common.views.smarttablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * The tab strip of the news and media pages. With the title style change enabled, the title of
 * the selected tab is bold and the others normal.
 */
public class MySmartTabLayout extends cn.com.elrotor.mobile.base.widget.smarttablayout.MySmartTabLayout {
    /**
     * Stays NO_ID until setCustomTabView is called, and updateTitleStyle does nothing while it
     * does.
     */
    private int tabTitleViewId = View.NO_ID;

    private boolean changeTitleStyleEnable;

    public MySmartTabLayout(Context context) {
        super(context);
    }

    public MySmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySmartTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setCustomTabView(int layoutResId, int textViewId) {
        super.setCustomTabView(layoutResId, textViewId);
        tabTitleViewId = textViewId;
    }

    /**
     * The tab layout with a label view beside the title; the label is left as the layout has it.
     */
    public void setCustomTabView(int layoutResId, int textViewId, int labelViewId) {
        // Only the title view id is passed on, so labelViewId has no effect on styling.
        setCustomTabView(layoutResId, textViewId);
    }

    public void setChangeTitleStyleEnable(boolean enable) {
        changeTitleStyleEnable = enable;
    }

    public void setTabOptions(boolean changeTitleStyleEnable, boolean distributeEvenly) {
        setChangeTitleStyleEnable(changeTitleStyleEnable);
        setDistributeEvenly(distributeEvenly);
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        super.setViewPager(viewPager);
        if (viewPager == null) {
            return;
        }
        // Each selection restyles every tab, so only the newly selected one ends up bold.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitleStyle(position);
            }
        });
        // Styles the page already showing, since onPageSelected fires only when the page changes.
        updateTitleStyle(viewPager.getCurrentItem());
    }

    private void updateTitleStyle(int selectedPosition) {
        // Turning the feature off later leaves the tabs as they were last styled, because this
        // returns before touching them.
        if (!changeTitleStyleEnable || tabTitleViewId == View.NO_ID || getChildCount() == 0) {
            return;
        }
        // Counts the children of this layout's first child and looks up each tab through getTabAt;
        // a tab whose title is missing or not a TextView is skipped.
        int count = ((android.view.ViewGroup) getChildAt(0)).getChildCount();
        for (int i = 0; i < count; i++) {
            View title = getTabAt(i).findViewById(tabTitleViewId);
            if (title instanceof TextView) {
                ((TextView) title).setTypeface(i == selectedPosition ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
    }
}
