/*
 * A single-flag event: isPlaying is true when playback starts and false when it stops.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Posted when a video starts or stops playing.
 */
public class VideoPlayEvent {
    public boolean isPlaying;

    public VideoPlayEvent(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }
}
