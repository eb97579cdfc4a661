/*
 * Drives the recommended-videos feed under Robolectric: a routed tap on news 104 of class 2 gives
 * the Intent, the activity is built from it, and its list is laid out until rows appear. The tests
 * then check the header texts, the playing video, the feed rows and the like counter. setUp fixes
 * the media duration and calls onWifi before every test, so each activity starts from the same
 * state. The like test opens the feed twice, so its last check reads the count from a fresh
 * activity rather than the view it clicked.
 */
package cn.com.elrotor.mobile.xhnnews.recommendedVideos;

import static cn.com.elrotor.loginutil.AccountTestSupport.onWifi;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.video.VideoPlayer;
import cn.com.elrotor.mobile.xhnnews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class RecommendedVideosActivityV2Test {

    /**
     * Runs before each test method, so every activity built below already has the media provider
     * and onWifi's state in place. The provider answers every data source with the same MediaInfo:
     * duration 60000 ms and preparation delay 0.
     */
    @Before
    public void setUp() {
        // the device's media player reads the served videos (one minute each)
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        onWifi();
    }

    /** What a tap on a video news (IsAtlas 4) of the seed's 本地 channel starts. */
    private static Intent intent() {
        // The route goes through IntentUtil.routeModel as a list tap would, so the routing of
        // isAtlas 4 is part of what the tests cover.
        BaseRouter route = new BaseRouter();
        route.isAtlas = 4;
        route.newsId = "104";
        route.classId = "2";
        IntentUtil.routeModel(RuntimeEnvironment.getApplication(), route);
        // Robolectric records the activity routeModel starts instead of launching it, and
        // getNextStartedActivity pops that record, so each call to intent() consumes one started
        // Intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails here, before any activity is built, if the route leads to another screen.
        assertEquals(RecommendedVideosActivityV2.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The feed opened by {@link #intent()}, its first rows laid out. */
    private static ActivityController<RecommendedVideosActivityV2> open() throws InterruptedException {
        // setup() drives the activity through create, start, postCreate, resume and visible before
        // the list is read.
        ActivityController<RecommendedVideosActivityV2> controller =
                Robolectric.buildActivity(RecommendedVideosActivityV2.class, intent()).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerview);
        // Robolectric does not lay out the RecyclerView by itself. Each poll measures it 1080 px
        // wide with an unspecified height (spec 0) and lays it out in 1080×2000, so rows bound
        // from data that arrives later become children and the wait can end.
        assertTrue(waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
            list.layout(0, 0, 1080, 2000);
            return list.getChildCount() > 0;
        }));
        return controller;
    }

    /**
     * A ClassCastException here means the id no longer names a TextView.
     */
    private static String text(RecommendedVideosActivityV2 activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theNewsVideoIsOnTopAndTheChannelsOtherVideosBelow() throws Exception {
        // ActivityController is AutoCloseable, so try-with-resources tears the activity down even
        // when an assertion fails.
        try (ActivityController<RecommendedVideosActivityV2> controller = open()) {
            RecommendedVideosActivityV2 activity = controller.get();
            assertEquals("老旧小区改造惠及两千户居民", text(activity, R.id.ftv_title));
            assertEquals("本地", text(activity, R.id.tv_classCn));
            assertEquals("改造涉及管网、电梯和停车位。", text(activity, R.id.topic_desc));
            // Checks the singleton VideoPlayer rather than a view, so the header's video must
            // actually have reached playback.
            assertTrue(waitUntil(() -> VideoPlayer.getInstance().isPlaying()));
            // the feed: the other video of the channel (105), not the news itself nor news without video
            RecyclerView list = activity.findViewById(R.id.recyclerview);
            // getItemCount counts adapter items, not laid-out children, so rows off screen would
            // also be counted.
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("社区食堂开到家门口", ((TextView) list.getChildAt(0).findViewById(R.id.video_title_text)).getText().toString());
        }
    }

    @Test
    public void aFavouriteTapBeforeTheFavouriteStateIsKnownIsLeftAlone() throws Exception {
        // Built with setup() alone and no wait for data, so the tap lands on the favourite icon as
        // soon as the screen exists.
        try (ActivityController<RecommendedVideosActivityV2> controller =
                     Robolectric.buildActivity(RecommendedVideosActivityV2.class, intent()).setup()) {
            controller.get().findViewById(R.id.im_video_shoucang).performClick();
            // The only check is that the tap neither throws nor finishes the activity.
            assertFalse(controller.get().isFinishing());
        }
    }

    @Test
    public void aLikeCountsOnceAndIsRemembered() throws Exception {
        try (ActivityController<RecommendedVideosActivityV2> controller = open()) {
            RecommendedVideosActivityV2 activity = controller.get();
            // Starts from 0, so the later 1 means exactly one like.
            assertEquals("0", text(activity, R.id.tv_video_zan));
            activity.findViewById(R.id.im_video_zan).performClick();
            // Both the shown count and the stored flag for 104 must be updated before the second
            // tap, because that second tap is meant to be stopped by the stored flag.
            assertTrue(waitUntil(() -> "1".equals(text(activity, R.id.tv_video_zan)) && SharedPreferencesTools.isNewsZan("104")));

            // the like stored for the news stops a second one
            activity.findViewById(R.id.tv_video_zan).performClick();
            // Idling the main looper runs any work posted by the second tap, so an extra increment
            // would show before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("1", text(activity, R.id.tv_video_zan));
        }
        // the server counted one like, shown when the feed is opened again
        try (ActivityController<RecommendedVideosActivityV2> controller = open()) {
            assertEquals("1", text(controller.get(), R.id.tv_video_zan));
        }
    }
}
