/*
 * Plays a one-clip video package through the shared VideoPlayer under Robolectric and checks where
 * the player is shown, whether it plays, and what the cover does. setUp registers the clip's
 * address with the shadow media player and builds a resumed activity whose content is a container
 * holding the cover. Each test picks a network with network(), calls play, and runs the main
 * looper so the player's posted work happens. The player is one instance for the whole run, so
 * each test releases it at the end.
 */
package cn.com.elrotor.mobile.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;

import cn.com.elrotor.mobile.common.beans.VideoPackage;
import cn.com.elrotor.mobile.common.router.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.video.IVideoManagerService;
import cn.com.elrotor.mobile.video.view.PrepareView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * The shared video player: it hands the package's URL to DKPlayer's media player, which
 * Robolectric's media player answers for that URL, and keeps the cover up while a start on a
 * mobile network waits for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    /**
     * The same string goes to the shadow media player in setUp and into the package in
     * videoPackage(); the shadow finds media info by data source, so the two must match.
     */
    private static final String URL = "http://127.0.0.1/files/video/news.mp4";

    private Activity activity;
    private FrameLayout container;
    private PrepareView cover;

    @Before
    public void setUp() {
        // Ten seconds of media (10000 ms, matching the package's "duration":10) and no preparation
        // delay, so preparing finishes as soon as the looper runs.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(10000, 0));
        // setup() takes the activity through create, start and resume, so the views added below
        // sit in a live window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        cover = new PrepareView(activity);
        container.addView(cover);
        activity.setContentView(container);
    }

    private static VideoPackage videoPackage() {
        return VideoPackage.parser("{\"title\":\"城市马拉松\",\"cover\":\"\",\"data\":[{\"url\":\"" + URL + "\",\"duration\":10}]}");
    }

    /**
     * Makes the given connection type the active, connected network that the connectivity service
     * reports.
     */
    private static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // a mobile network of a known kind (LTE): DKPlayer counts one of unknown kind as no mobile network
        int subType = type == ConnectivityManager.TYPE_MOBILE ? TelephonyManager.NETWORK_TYPE_LTE : 0;
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subType,
                true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void playsThePackageInTheContainerAndThePageManagerPausesIt() {
        network(ConnectivityManager.TYPE_WIFI);
        VideoPlayer player = VideoPlayer.getInstance();
        player.play(activity, videoPackage(), cover, container);
        // Runs the posted prepare and start callbacks; without it the player would not be playing
        // yet.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(container, player.getParent());
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, cover.getVisibility());

        // The page-level manager, found by its route path, answers for the same singleton, so its
        // isPlaying and pause act on the player started above.
        IVideoManagerService manager = RouteServiceManager.provide(IVideoManagerService.class, "/video_manager/service");
        assertTrue(manager.isPlaying());
        manager.pause(activity);
        assertFalse(player.isPlaying());

        // Releasing detaches the player from the container and leaves nothing playing, so the next
        // test starts clean.
        player.release();
        assertNull(player.getParent());
        assertFalse(manager.isPlaying());
    }

    @Test
    public void onAMobileNetworkTheCoverWaitsForATap() {
        network(ConnectivityManager.TYPE_MOBILE);
        // auto-play setting "1" (Wi-Fi only), as XhnMediaApplicationInitHandler configures DKPlayer
        // DKPlayer's manager is one for the whole run: the setting is given back for the tests after this one
        boolean before = VideoViewManager.instance().playOnMobileNetwork();
        VideoViewManager.instance().setPlayOnMobileNetwork(false);
        try {
            VideoPlayer player = VideoPlayer.getInstance();
            player.play(activity, videoPackage(), cover, container);
            shadowOf(Looper.getMainLooper()).idle();

            // With mobile playback off the start is held: nothing plays and the cover stays up,
            // waiting.
            assertFalse(player.isPlaying());
            assertEquals(View.VISIBLE, cover.getVisibility());

            // The tap on the cover lets the held start go ahead on the same mobile network.
            player.handleClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(player.isPlaying());
            player.release();
        } finally {
            VideoViewManager.instance().setPlayOnMobileNetwork(before);
        }
    }
}
