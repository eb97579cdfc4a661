package cn.com.elrotor.mobile.common.router.speech;

/**
 * Listener handed to the TTS service; the speech module reports its progress to it.
 */
public interface TtsCommonListener {
}
