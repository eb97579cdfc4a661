/*
 * Opens the notice list from an explicit intent on the test application. Once the list has loaded,
 * it checks which of the server's lives appear.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.notice;

import static cn.com.elrotor.loginutil.AccountTestSupport.count;
import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xhnmedia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The live notices: the upcoming lives of the server, each marked as a notice whatever else
 * it holds; a live that has ended is not among them.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveNoticeActivityTest {
    @Test
    public void listsTheUpcomingLivesAsNotices() throws Exception {
        // An explicit intent with no extras, so the page shows its default list.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LiveNoticeActivity.class);
        try (ActivityController<LiveNoticeActivity> c = Robolectric.buildActivity(LiveNoticeActivity.class, intent).setup()) {
            RecyclerView list = c.get().findViewById(R.id.recyclerview);
            assertTrue(waitUntil(() -> count(list) > 0));
            String shown = texts(list);
            // Both the title and the notice mark must be on screen; 国庆文艺晚会 is an upcoming live in
            // the seed.
            assertTrue(shown, shown.contains("国庆文艺晚会") && shown.contains("直播预告"));
            // 市政府新闻发布会 has ended, so it must be left out here; the live home shows it as a replay
            // instead.
            assertFalse(shown, shown.contains("市政府新闻发布会"));
        }
    }
}
