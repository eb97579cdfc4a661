/*
 * Implementations get a separate call for each direction: down or up.
 */
package cn.com.elrotor.mobile.common.views.fab;

/**
 * Told when the view a FloatingActionButton is attached to scrolls down or up.
 */
public interface ScrollDirectionListener {
    void onScrollDown();

    void onScrollUp();
}
