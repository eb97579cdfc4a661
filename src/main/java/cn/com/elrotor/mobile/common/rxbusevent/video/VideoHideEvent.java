/*
 * One flag: outOfShow is true when the playing list video has left sight and false when it is
 * back.
 */
package cn.com.elrotor.mobile.common.rxbusevent.video;

/**
 * Posted when the playing list video scrolls out of or into sight.
 */
public class VideoHideEvent {
    public boolean outOfShow;

    public VideoHideEvent(boolean outOfShow) {
        this.outOfShow = outOfShow;
    }
}
