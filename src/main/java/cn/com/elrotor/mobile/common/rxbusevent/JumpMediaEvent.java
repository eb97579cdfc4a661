/*
 * Event carrying the index of the media tab to open.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Asks the main screen to switch to the media tab at this index.
 */
public class JumpMediaEvent {
    public int index;

    public JumpMediaEvent(int index) {
        this.index = index;
    }
}
