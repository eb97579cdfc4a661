/*
 * Player contract: callers start, pause or stop playback and observe the play state as LiveData.
 * Extending IProvider lets ARouter create the instance and hand it out by path.
 */
package cn.com.elrotor.mobile.base.autoservice.audiofloat;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Floating audio player, provided through ARouter ("/audio/audioplayerservice").
 * getPlayState's value 1 means playing.
 */
public interface IAudioPlayerService extends IProvider {
    String getPlayId();

    LiveData<Integer> getPlayState();

    void startAudio();

    void startAudio(Context context, AudioFloatBean bean);

    void pause();

    void stop();
}
