/*
 * Service contract for a text-to-speech player: set up through setParam and a TtsPlayListener,
 * driven by the play, pause, resume and stop calls, and queried through getState.
 */
package cn.com.elrotor.mobile.common.router.speech;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ISpeechTtsPlayerService extends IProvider {
    /**
     * getState is expected to return one of these three codes.
     */
    int STATE_IDLE = 0;
    int STATE_PLAYING = 1;
    int STATE_PAUSED = 2;

    void setPlayListener(TtsPlayListener listener);

    void setParam(String key, Object value);

    void playText(String text);

    void destroy();

    int getState();

    void start();

    void pause();

    void resume();

    void stop();

    void speakText(String text);

}
