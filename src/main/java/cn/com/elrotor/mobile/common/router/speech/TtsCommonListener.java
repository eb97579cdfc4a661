package cn.com.elrotor.mobile.common.router.speech;

/**
 * Listener handed to the TTS service; the speech module reports its progress to it.
 */
public interface TtsCommonListener {
    /**
     * The announcer the user picked: its name and the voicer the engine knows it by.
     */
    void onSelected(String name, String voicer);
}
