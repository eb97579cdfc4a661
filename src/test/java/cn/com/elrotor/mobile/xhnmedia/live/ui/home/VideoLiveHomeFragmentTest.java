/*
 * Adds the live home fragment to a bare activity and waits for the server's lives to render. It
 * then checks the text of each block and taps one view of each kind. The live and notice blocks
 * start their activities directly, so their intents are read straight from the application shadow.
 * The replay goes through ARouter, so its intent is read with the nextStartedActivity helper
 * instead.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.home;

import static cn.com.elrotor.loginutil.AccountTestSupport.count;
import static cn.com.elrotor.loginutil.AccountTestSupport.find;
import static cn.com.elrotor.loginutil.AccountTestSupport.nextStartedActivity;
import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.live.ui.living.VideoLivingActivity;
import cn.com.elrotor.mobile.xhnmedia.live.ui.notice.LiveNoticeActivity;
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveView;
import cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeView;
import cn.com.elrotor.mobile.xhnmedia.live.views.review.LiveReviewView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The live home: the lives of the server show in the block of their state (notice, live now
 * marked as live, replay); the live block opens the living list, the notice block the notice
 * list and a replay its player page.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoLiveHomeFragmentTest {

    @Test
    public void showsEveryLiveInItsBlock() throws Exception {
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            c.get().getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new VideoLiveHomeFragment()).commitNow();
            // Looked up on the activity, because the fragment's view sits inside the activity's
            // content.
            RecyclerView list = c.get().findViewById(R.id.recyclerview);
            // count(list) > 0 means at least one block has been bound after the asynchronous load.
            assertTrue(waitUntil(() -> count(list) > 0));
            // All visible text is gathered once. Passing it as the assertion message shows what
            // was on screen when a check fails.
            String shown = texts(list);
            // 301 has ended (a replay), 304 is to come (a notice), 305 is on (live now)
            assertTrue(shown, shown.contains("精彩回顾") && shown.contains("市政府新闻发布会"));
            assertTrue(shown, shown.contains("直播预告"));
            assertTrue(shown, shown.contains("正在直播") && shown.contains("直播中"));

            // find returns the first LiveView in the list, and its live_ll area is the tap target.
            find(list, LiveView.class, null).findViewById(R.id.live_ll).performClick();
            assertEquals(VideoLivingActivity.class.getName(),
                    shadowOf(c.get().getApplication()).getNextStartedActivity().getComponent().getClassName());

            // The replay block's first child is the replay of 301, as the url checked next ends in
            // 301.
            find(list, LiveReviewView.class, null).getChildAt(0).performClick();
            // ARouter starts the web page after its interceptors, off the main thread
            assertTrue(nextStartedActivity().getStringExtra("url").endsWith("/live/xhn/live/page/301"));

            // The notice block opens its list from notice_layout, not from a single notice.
            find(list, LiveNoticeView.class, null).findViewById(R.id.notice_layout).performClick();
            assertEquals(LiveNoticeActivity.class.getName(),
                    shadowOf(c.get().getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
