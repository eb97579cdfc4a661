/*
 * Event carrying the player's new state: true when playing, false when stopped.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Posted when the audio player starts or stops playing.
 */
public class AudioPlayEvent {
    public boolean isPlaying;

    public AudioPlayEvent(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }
}
