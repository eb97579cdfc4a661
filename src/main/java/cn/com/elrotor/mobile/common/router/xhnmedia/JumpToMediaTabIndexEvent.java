/*
 * Event carrying one tab index for the media screen to show.
 */
package cn.com.elrotor.mobile.common.router.xhnmedia;

/**
 * Asks the media screen to switch to the tab at this index.
 */
public class JumpToMediaTabIndexEvent {
    public int index;

    public JumpToMediaTabIndexEvent(int index) {
        this.index = index;
    }
}
