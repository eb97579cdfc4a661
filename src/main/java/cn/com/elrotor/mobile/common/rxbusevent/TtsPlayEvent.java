/*
 * An event carrying a single flag for whether speech playback is on.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

public class TtsPlayEvent {
    public boolean isPlay;

    public TtsPlayEvent(boolean isPlay) {
        this.isPlay = isPlay;
    }
}
