/*
 * Carries the name of the newly chosen voicer to whoever receives the event.
 */
package cn.com.elrotor.mobile.common.router.speech;

/**
 * Posted when the TTS voice has been changed.
 */
public class TtsVoicerChangedEvent {
    public String voicer;

    public TtsVoicerChangedEvent(String voicer) {
        this.voicer = voicer;
    }
}
