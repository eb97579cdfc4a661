/*
 * Opens the latest feedback screen and waits for its list to load. Only complaints with an
 * official reply may be listed: one replied title must show and one unreplied title must not. It
 * also checks that the complaint button starts the complaint start screen, read from Robolectric's
 * record of started activities.
 */
package cn.com.elrotor.mobile.xiangwen.latestfeedback;

import static cn.com.elrotor.loginutil.AccountTestSupport.count;
import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenComplaintTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The latest feedback: the complaints that got an official reply.
 */
@RunWith(RobolectricTestRunner.class)
public class LatestFeedbackActivityTest {
    @Test
    public void listsTheRepliedComplaints() throws Exception {
        try (ActivityController<LatestFeedbackActivity> c = Robolectric.buildActivity(LatestFeedbackActivity.class).setup()) {
            RecyclerView list = c.get().findViewById(R.id.recyclerview);
            // Rows arrive after loading, so the test polls until the list has at least one.
            assertTrue(waitUntil(() -> count(list) > 0));
            String shown = texts(list);
            // The joined texts are the failure message, so a wrong list is printed in full.
            assertTrue(shown, shown.contains("小区门口路灯不亮") && !shown.contains("公交站台缺少遮雨棚"));

            // The complaint button must lead to the city selection where a complaint starts.
            c.get().findViewById(R.id.btnComplaint).performClick();
            assertEquals(XiangWenComplaintTypeActivity.class.getName(),
                    shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
