package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Asks the audio player to stop.
 */
public class AudioStopEvent {
}
