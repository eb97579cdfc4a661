/*
 * Exercises the welcome-ad flow against the local test server, using fetch() to turn the
 * callback-based fetchWelcomeData into a blocking call. The first test checks the single seeded
 * image ad: it is stored, leaves and re-enters the rotation through markAdShown, and is updated
 * rather than duplicated on a refetch. The second test replaces the seeded ads with one video ad
 * and runs FileDownloader's service in this process so the file downloads. It then starts
 * SplashActivity and checks that the video's first frame brings up the countdown. Both tests first
 * move Robolectric's clock to the real time, and the second restores the seed in finally.
 */
package cn.com.elrotor.mobile.common.basicdata.welcome;

import static cn.com.elrotor.loginutil.AccountTestSupport.serverStore;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ViewFlipper;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad;
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity;

import com.evnedor.wxhn.activity.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class WelcomeInstanceTest {

    /** Fetches the welcome data from the local server and returns what the callback got. */
    private static Object fetch() throws InterruptedException {
        // A one-element array lets the anonymous callback hand a result back to this method; a
        // failure is stored as an AssertionError so one slot carries both outcomes.
        final Object[] got = new Object[1];
        WelcomeInstance.getInstance().fetchWelcomeData(new BaseCallbackInterface() {
            @Override
            public void onFailure(Object o) {
                got[0] = new AssertionError("welcome fetch failed: " + o);
            }

            @Override
            public void onSuccess(Object o) {
                got[0] = o;
            }

            @Override
            public void onFinish() {
            }
        });
        // The result of waitUntil is not checked; if the wait gives up while the slot is still
        // empty, fetch returns null.
        waitUntil(() -> got[0] != null);
        // The failure is rethrown here on the calling thread, so the test fails with the
        // callback's message.
        if (got[0] instanceof AssertionError) {
            throw (AssertionError) got[0];
        }
        return got[0];
    }

    @Test
    @SuppressWarnings("unchecked")
    public void fetchedAdsAreStoredAndServedInRotation() throws Exception {
        // The framework's clock starts in 1970 under Robolectric while the app stamps the cache
        // with the real time; bring them together so the cache counts as today's.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - ShadowSystem.currentTimeMillis()));

        // onSuccess delivers a plain Object, hence the unchecked cast and the method's
        // @SuppressWarnings.
        List<Welcome_ad> ads = (List<Welcome_ad>) fetch();
        assertNotNull(ads);
        assertEquals(1, ads.size());
        Welcome_ad ad = ads.get(0);
        assertEquals(0, ad.type);
        // The URL itself is the failure message, so a mismatch shows what was stored.
        assertTrue(ad.ImageUrl, ad.ImageUrl.endsWith("/files/img/welcome.png"));

        // a shown ad leaves the rotation until every ad has been shown, then all come back
        WelcomeInstance.markAdShown(ad);
        // With a single stored ad, marking it shown means every ad has been shown, so the rotation
        // resets: the list again holds that one ad, with hasShow FALSE.
        List<Welcome_ad> next = WelcomeInstance.getInstance().getUnshownAds();
        assertEquals(1, next.size());
        assertEquals(Boolean.FALSE, next.get(0).hasShow);

        // a second fetch updates the stored rows in place rather than adding rows
        assertEquals(1, ((List<Welcome_ad>) fetch()).size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFetchedVideoAdIsDownloadedAndPlaysOnALaterStart() throws Exception {
        // the server's welcome ad is a video for this test (a file kept on the server)
        JsonObject welcome = ((JsonObject) serverStore("seed")).getAsJsonObject("welcome");
        // The original pics element is saved so the finally block can put it back after the seed
        // is edited in place.
        JsonElement pics = welcome.get("pics");
        ((Map<String, byte[]>) serverStore("files")).put("video/welcome.mp4", new byte[4096]);
        // The replacement list holds one ad of type "3" with empty image and link URLs and a video
        // block pointing at the file stored above.
        welcome.add("pics", JsonParser.parseString("[{\"imageUrl\": \"\", \"url\": \"\", \"type\": \"3\", \"ID\": \"2\","
                + " \"video\": {\"videoUrl\": \"/files/video/welcome.mp4\", \"videosize\": 4096, \"videoduration\": \"5\", \"muted\": 1}}]"));
        // FileDownloader's download service (its own process on a device) runs in this one
        Intent service = new Intent(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        // Binding an intent for the download service now returns the binder of a service built
        // here, so FileDownloader's bindService reaches an in-process instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(service, service.getComponent(),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, service).create().get().onBind(service));
        // try/finally puts the seed back even when an assertion fails.
        try {
            // the cache of the ads counts as today's (as above)
            ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - ShadowSystem.currentTimeMillis()));
            List<Welcome_ad> ads = (List<Welcome_ad>) fetch();
            String url = ads.get(0).videoUrl;
            assertTrue(waitUntil(() -> {
                // FileDownloader hands its results to the main thread every 10 ms (of the test's clock)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                // An empty local path means the download has not finished; a non-empty one is the
                // file the splash screen will play.
                return !DownloadManager.Companion.getLocalPath(url).isEmpty();
            }));

            // a later start: the welcome screen plays the downloaded file
            ShadowMediaPlayer.MediaInfo video = new ShadowMediaPlayer.MediaInfo(5000, 0);
            video.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            // The media info is registered under the downloaded file's path, so it applies only to
            // a player opened on that local file.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(DownloadManager.Companion.getLocalPath(url)), video);
            // The privacy-policy flag and setIsFirst set up the stored state of a later start
            // before the splash screen is built.
            SharedPreferencesTools.setCommonDataBoolean(SplashActivity.PRIVACY_POLICY_KEY, true);
            SharedPreferencesTools.setIsFirst();
            try (ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup()) {
                View countdown = c.get().findViewById(R.id.fl_count_down_middle);
                // its first frame, 100 ms into the video, brings the countdown
                assertTrue(waitUntil(() -> {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                    return countdown.getVisibility() == View.VISIBLE;
                }));
                // Checked only after the countdown is visible, so the index reflects the page
                // shown while the video plays.
                assertEquals(2, ((ViewFlipper) c.get().findViewById(R.id.vf_main)).getDisplayedChild());
            }
        } finally {
            // Puts back the pics the seed had before this test.
            welcome.add("pics", pics);
        }
    }
}
