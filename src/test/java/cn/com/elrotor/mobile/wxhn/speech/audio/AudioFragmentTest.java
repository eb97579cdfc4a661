/*
 * Hosts the audio fragment, taken from its ARouter path, in a bare FragmentActivity and checks it
 * against the local server's seed. The reader service instance from RouteServiceManager is read
 * for the play id and state that a row tap sets. An RxBus VideoPlayEvent is posted to drive the
 * stop. Each step waits on the asynchronous result of the step before it, so the order is fixed.
 */
package cn.com.elrotor.mobile.wxhn.speech.audio;

import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evnedor.wxhn.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.common.rxbusevent.VideoPlayEvent;

/**
 * Today's news to listen to: the list comes from the server, a tapped item is read aloud by
 * the audio reader service and its row is highlighted, a video that starts stops it; 换一批 brings
 * the next batch.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioFragmentTest {

    @Test
    public void showsTodaysNewsAndATappedItemIsReadAloud() throws Exception {
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            Fragment fragment = (Fragment) ARouter.getInstance().build("/speech/audio_fragment").navigation();
            // commitNow creates the view before it returns, so requireView can be called straight
            // away.
            c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            RecyclerView list = fragment.requireView().findViewById(R.id.audio_recyclerview);
            AudioRvAdapter adapter = (AudioRvAdapter) list.getAdapter();
            // the newest five news of the seed, below the header
            assertTrue(waitUntil(() -> adapter.getData().size() == 5 && list.findViewHolderForAdapterPosition(2) != null));
            // With the header at position 0, position 2 holds the second of the five items.
            View row = list.findViewHolderForAdapterPosition(2).itemView;
            assertEquals("地铁二号线延长线开通试运营", ((TextView) row.findViewById(R.id.audio_list_title)).getText().toString());

            row.performClick();
            IAudioPlayerService audio = RouteServiceManager.provide(IAudioPlayerService.class, "/audio/audioplayerservice");
            // 102 is the id of the tapped news in the seed; the service takes it from the row.
            assertEquals("102", audio.getPlayId());
            // The state reads 1 while reading; after a pause or stop it changes, as the later
            // checks show.
            assertEquals(1, (int) audio.getPlayState().getValue());
            // A fresh view holder is read on each poll, because the adapter may rebind the row
            // when the highlight changes.
            assertTrue(waitUntil(() -> list.findViewHolderForAdapterPosition(2) != null && list.findViewHolderForAdapterPosition(2)
                    .itemView.findViewById(R.id.item_selected_bg).getVisibility() == View.VISIBLE));
            // a video that starts playing stops the reading
            RxBus.getDefault().post(new VideoPlayEvent(true));
            // The event travels through the bus asynchronously, so the state is polled until the
            // reading has stopped.
            assertTrue(waitUntil(() -> audio.getPlayState().getValue() == 0));

            // 换一批: the other three
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.change_list_ll).performClick();
            // The change-batch control sits in the header row at position 0; the new batch holds
            // three items.
            assertTrue(waitUntil(() -> adapter.getData().size() == 3));
            // The first item of the new batch is the seed's video item.
            assertEquals("视频：城市夜景延时摄影", adapter.getData().get(0).Title);
        }
    }
}
