/*
 * Opens a witness detail page with its video playing. It then starts reading an article through
 * the audio service and drives the floating view's pause and play controls. Along the way it
 * checks the player state and the text handed to Robolectric's TextToSpeech shadow. The engine's
 * init is fired by hand between pause and play, to show that a paused reader speaks nothing even
 * once the engine is ready.
 */
package cn.com.elrotor.mobile.wxhn.speech.audio;

import static cn.com.elrotor.loginutil.AccountTestSupport.find;
import static cn.com.elrotor.loginutil.AccountTestSupport.onWifi;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static cn.com.elrotor.loginutil.AccountTestSupport.witnessDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import cn.com.elrotor.mobile.base.autoservice.audiofloat.AudioFloatBean;
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.widget.floatingview.weight.FloatingView;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailActivity;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Listening to an article over the witness detail: the reading pauses the witness video,
 * the floating view pauses and resumes it, and the text is read sentence by sentence.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerServiceTest {

    @Test
    public void readsAloudFromTheFloatingViewAndPausesTheVideo() throws Exception {
        // Put on Wi-Fi before the page opens, since the video is expected to be playing right
        // after set-up.
        onWifi();
        try (ActivityController<WitnessDetailActivity> c = Robolectric.buildActivity(WitnessDetailActivity.class, witnessDetail(0)).setup()) {
            View content = c.get().findViewById(android.R.id.content);
            // Waits both for the player view to be attached and for it to be playing, as playback
            // begins after set-up returns.
            assertTrue(waitUntil(() -> find(content, VideoView.class, null) != null && find(content, VideoView.class, null).isPlaying()));
            VideoView video = find(content, VideoView.class, null);

            IAudioPlayerService audio = RouteServiceManager.provide(IAudioPlayerService.class, "/audio/audioplayerservice");
            // Starting the reader with this page as context places its floating view inside this
            // page's content, where it is looked up below.
            audio.startAudio(c.get(), new AudioFloatBean(1, "n1", "", "标题", "第一句。第二句！"));
            assertEquals("n1", audio.getPlayId());
            assertEquals(1, (int) audio.getPlayState().getValue());
            // Starting to read pauses the witness video at once; no wait is needed.
            assertTrue(!video.isPlaying());

            // the floating view shows the player's state; pausing it reads nothing
            FloatingView floating = find(content, FloatingView.class, null);
            assertNotNull(floating);
            // The control is found by its label 暂停 while reading; after the tap it is looked up
            // again as 播放.
            find(floating, TextView.class, "暂停").performClick();
            assertEquals(2, (int) audio.getPlayState().getValue());
            // The reader's engine is taken as the last TextToSpeech instance created.
            ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
            // the device's speech engine comes up
            tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
            // Idling the main looper runs anything queued by the init, so a queued utterance would
            // show up in the list checked next.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(tts.getSpokenTextList().isEmpty());

            find(floating, TextView.class, "播放").performClick();
            // State 0 after play means every sentence was spoken and the reading ended.
            assertTrue(waitUntil(() -> audio.getPlayState().getValue() == 0));
            // The title is spoken first with 。 added. The body is then split after each 。 or ！,
            // keeping the mark, so 标题 plus 第一句。第二句！ gives three utterances.
            assertEquals(Arrays.asList("标题。", "第一句。", "第二句！"), tts.getSpokenTextList());
        }
    }
}
