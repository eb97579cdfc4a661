/*
 * Plays one item at a time, either reading its sentences through TextToSpeech or streaming its URL
 * with MediaPlayer, and publishes its state through a LiveData that callers observe. startAudio
 * with a bean resets everything and starts, startAudio without arguments resumes, and pause and
 * stop change the state before silencing the engine. The state drives the callback chain: a
 * finished sentence advances only while the state is still playing, so pause and stop cut the
 * chain without removing listeners. Engine callbacks are posted to mainHandler because
 * LiveData.setValue must run on the main thread.
 */
package cn.com.elrotor.mobile.wxhn.speech.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.autoservice.audiofloat.AudioFloatBean;
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService;
import cn.com.elrotor.mobile.base.widget.MyToast;

/**
 * 悬浮窗音频播放：type 1 用系统 TextToSpeech 逐句朗读新闻正文，type 2 用 MediaPlayer 播放音频地址。
 * 播放状态：0 未播放，1 正在播放，2 暂停。
 */
@Route(path = "/audio/audioplayerservice")
public class AudioPlayerService implements IAudioPlayerService {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSED = 2;

    private final MutableLiveData<Integer> playState = new MutableLiveData<>(STATE_IDLE);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private AudioFloatBean audio;

    private TextToSpeech tts;
    private boolean ttsReady;
    private final List<String> sentences = new ArrayList<>();
    private int sentenceIndex;

    private MediaPlayer mediaPlayer;
    private boolean mediaPrepared;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public String getPlayId() {
        return audio == null || audio.id == null ? "" : audio.id;
    }

    @Override
    public LiveData<Integer> getPlayState() {
        return playState;
    }

    /**
     * 播放新的内容，并在当前页面显示悬浮窗
     */
    @Override
    public void startAudio(Context context, AudioFloatBean bean) {
        // Stops the previous item first, so its speech is cut and its media player released before
        // the new one starts.
        stop();
        audio = bean;
        sentences.clear();
        sentenceIndex = 0;
        if (bean.type == 1) {
            // Splits after each sentence mark or line break, keeping the mark with its sentence:
            // "A。B！C" gives "A。", "B！", "C"; joining the title with 。 makes it a sentence of its
            // own.
            for (String sentence : (bean.title + "。" + bean.content).split("(?<=[。！？!?；;\\n])")) {
                if (!TextUtils.isEmpty(sentence.trim())) {
                    sentences.add(sentence.trim());
                }
            }
        }
        startAudio();
        // The floating player is shown only when the caller is a BaseSlideBackActivity; from any
        // other context playback starts without it.
        if (context instanceof BaseSlideBackActivity) {
            ((BaseSlideBackActivity) context).showAudioFloatView(true);
        }
    }

    /**
     * 继续播放（暂停后）或从头播放当前内容
     */
    @Override
    public void startAudio() {
        // Does nothing while already playing, so a second tap does not restart the item.
        if (audio == null || isState(STATE_PLAYING)) {
            return;
        }
        if (audio.type == 2) {
            playUrl();
        } else {
            // Set before speaking because speakCurrent returns early unless the state is playing.
            playState.setValue(STATE_PLAYING);
            speakCurrent();
        }
    }

    @Override
    public void pause() {
        if (!isState(STATE_PLAYING)) {
            return;
        }
        // Set before the engines stop; sentenceIndex is left as it is, so resuming reads the cut
        // sentence again from its start.
        playState.setValue(STATE_PAUSED);
        if (tts != null) {
            // TextToSpeech 不能暂停：停下后从当前句继续
            tts.stop();
        }
        // A player still preparing is left alone; its prepared listener will not start it because
        // the state is no longer playing.
        if (mediaPlayer != null && mediaPrepared) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void stop() {
        // Idle is set first so late callbacks do nothing, and the index resets so the next play
        // reads from the first sentence.
        playState.setValue(STATE_IDLE);
        sentenceIndex = 0;
        if (tts != null) {
            tts.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            mediaPrepared = false;
        }
    }

    private boolean isState(int state) {
        Integer value = playState.getValue();
        return value != null && value == state;
    }

    private void speakCurrent() {
        if (!isState(STATE_PLAYING)) {
            return;
        }
        if (sentenceIndex >= sentences.size()) {
            // 全部读完
            stop();
            return;
        }
        // The engine is built on first use; its init callback calls speakCurrent again, so this
        // call just returns.
        if (tts == null) {
            tts = new TextToSpeech(context, status -> mainHandler.post(() -> onTtsInit(status)));
            return;
        }
        // An engine that exists but has not reported yet speaks nothing here; onTtsInit speaks the
        // current sentence.
        if (ttsReady) {
            // QUEUE_FLUSH drops anything still queued, and the utterance id is the index, e.g. "3"
            // for the fourth sentence, which onSentenceDone matches.
            tts.speak(sentences.get(sentenceIndex), TextToSpeech.QUEUE_FLUSH, null, String.valueOf(sentenceIndex));
        }
    }

    private void onTtsInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            tts = null;
            playState.setValue(STATE_IDLE);
            MyToast.show("语音播报初始化失败");
            return;
        }
        ttsReady = true;
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                mainHandler.post(() -> onSentenceDone(utteranceId));
            }

            @Override
            public void onError(String utteranceId) {
                mainHandler.post(() -> onSentenceDone(utteranceId));
            }
        });
        speakCurrent();
    }

    private void onSentenceDone(String utteranceId) {
        // 暂停/停止时 tts.stop() 打断的句子不往下走
        if (isState(STATE_PLAYING) && String.valueOf(sentenceIndex).equals(utteranceId)) {
            sentenceIndex++;
            speakCurrent();
        }
    }

    private void playUrl() {
        if (mediaPlayer != null && mediaPrepared) {
            playState.setValue(STATE_PLAYING);
            mediaPlayer.start();
            return;
        }
        if (mediaPlayer != null || TextUtils.isEmpty(audio.url)) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        mediaPlayer.setOnPreparedListener(mp -> {
            mediaPrepared = true;
            // Starts only if still playing, so a pause during preparation keeps it silent.
            if (isState(STATE_PLAYING)) {
                mp.start();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> stop());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stop();
            MyToast.show("音频播放失败");
            // Returning true marks the error handled, so the completion listener is not called
            // after it.
            return true;
        });
        try {
            mediaPlayer.setDataSource(audio.url);
            playState.setValue(STATE_PLAYING);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            stop();
            MyToast.show("音频播放失败");
        }
    }
}
