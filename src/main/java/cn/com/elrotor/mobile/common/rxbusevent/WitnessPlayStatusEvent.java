/*
 * One flag for the witness player: isPlaying true asks it to resume, false asks it to pause.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Asks the witness player to resume or pause.
 */
public class WitnessPlayStatusEvent {
    public boolean isPlaying;

    public WitnessPlayStatusEvent(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }
}
