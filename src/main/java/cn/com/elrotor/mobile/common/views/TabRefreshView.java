/*
 * Holds three views, any of which may be null, and a refreshing flag. showRefreshIcon sets the
 * flag and starts an endless spin; showNormalIcon and an onlyStopAnimation update clear both. Each
 * visibility change sets normalView and refreshIcon as a pair, so only one of them shows.
 */
package cn.com.elrotor.mobile.common.views;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import cn.com.elrotor.mobile.common.rxbusevent.MainActivityBottomItemNewsButtonUpdateEvent;

/**
 * The news tab of the bottom bar, which turns into a refresh button: the tab's own look
 * (normalView) or the refresh icon, spinning while a refresh runs.
 */
public class TabRefreshView {
    private final View itemView;

    private final View normalView;

    private final View refreshIcon;

    private boolean refreshing;

    public TabRefreshView(View itemView, View normalView, View refreshIcon) {
        this.itemView = itemView;
        this.normalView = normalView;
        this.refreshIcon = refreshIcon;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Back to the tab's own look; enable tells whether the tab can be tapped again.
     */
    public void showNormalIcon(boolean enable) {
        // Stopping first clears the spin and the flag before the icon is hidden.
        stopAnimation();
        setVisible(normalView, true);
        setVisible(refreshIcon, false);
        if (itemView != null) {
            itemView.setEnabled(enable);
        }
    }

    /**
     * The refresh icon spins until the refresh ends (update with onlyStopAnimation, or
     * showNormalIcon). isNoAi tells a plain refresh from an AI one; both look the same.
     */
    public void showRefreshIcon(boolean isNoAi) {
        setVisible(normalView, false);
        setVisible(refreshIcon, true);
        if (refreshIcon != null) {
            // Rotates about the icon's own centre (0.5f relative on both axes), one turn every 800
            // ms, repeating until the animation is cleared.
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(800);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            refreshIcon.startAnimation(rotate);
        }
        // Set last; isRefreshing stays true from here until stopAnimation runs.
        refreshing = true;
    }

    public void update(MainActivityBottomItemNewsButtonUpdateEvent event) {
        // onlyStopAnimation stops the spin and clears the flag but leaves both views as they are,
        // so the refresh icon can stay visible, standing still.
        if (event.onlyStopAnimation) {
            stopAnimation();
            return;
        }
        // Otherwise only visibility changes; the spin and the refreshing flag stay as they were.
        setVisible(normalView, !event.refreshButtonVisible);
        setVisible(refreshIcon, event.refreshButtonVisible);
    }

    private void stopAnimation() {
        if (refreshIcon != null) {
            refreshIcon.clearAnimation();
        }
        refreshing = false;
    }

    /**
     * Hidden views use GONE, so they take no room in the tab.
     */
    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
