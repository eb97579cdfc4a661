/*
 * Holds the recorded short video as json text, stored as given; receivers read the public field
 * directly or through getShortVideo.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Carries the recorded short video (as json) back to the web page.
 */
public class ShortVideoCallbackEvent {
    public String shortVideo;

    public ShortVideoCallbackEvent(String shortVideo) {
        this.shortVideo = shortVideo;
    }

    public String getShortVideo() {
        return shortVideo;
    }
}
