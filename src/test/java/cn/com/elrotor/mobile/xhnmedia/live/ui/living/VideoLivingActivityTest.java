/*
 * Opens the living list with no extras and waits until the local server's lives are bound before
 * reading the list's text.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.living;

import static cn.com.elrotor.loginutil.AccountTestSupport.count;
import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xhnmedia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The living list: the lives on now, one video card each.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoLivingActivityTest {
    @Test
    public void listsTheLivesOnNow() throws Exception {
        try (ActivityController<VideoLivingActivity> c = Robolectric.buildActivity(VideoLivingActivity.class).setup()) {
            RecyclerView list = c.get().findViewById(R.id.recyclerview);
            // The load is asynchronous, so the list is polled until it has at least one child.
            assertTrue(waitUntil(() -> count(list) > 0));
            String shown = texts(list);
            // 24小时新闻直播 is a live that is on in the seed. The text is passed as the message so that
            // a failure shows what was listed.
            assertTrue(shown, shown.contains("24小时新闻直播"));
        }
    }
}
