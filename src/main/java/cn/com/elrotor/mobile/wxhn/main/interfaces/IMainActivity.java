/*
 * Lets a hosted page signal its activity without knowing the activity's class. Only refreshPages
 * must be implemented, closeGuide defaults to it, and the two welcome callbacks default to doing
 * nothing, so a host overrides only what it needs.
 */
package cn.com.elrotor.mobile.wxhn.main.interfaces;

/**
 * What the pages hosted at start-up (guide, welcome ad) tell the activity that holds them.
 */
public interface IMainActivity {
    /**
     * Rebuilds the page list, dropping the pages that are done with (the guide).
     */
    void refreshPages();

    /**
     * The guide's start button: the guide page goes away.
     */
    default void closeGuide() {
        refreshPages();
    }

    /**
     * The welcome ad is on screen.
     */
    default void onWelcomeAdShown() {
    }

    /**
     * The welcome ad ran out or was skipped.
     */
    default void onWelcomeFinished() {
    }
}
