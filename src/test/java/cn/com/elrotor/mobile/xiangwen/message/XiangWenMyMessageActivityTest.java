/*
 * Checks the user's message list in two states. Logged in, after filing a complaint, it must show
 * a "投诉已提交" message naming that complaint. Logged out, the base module's login button must appear
 * and the list must stay empty.
 */
package cn.com.elrotor.mobile.xiangwen.message;

import static cn.com.elrotor.loginutil.AccountTestSupport.count;
import static cn.com.elrotor.loginutil.AccountTestSupport.login;
import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.submitComplaint;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xiangwen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * My xiangwen messages, behind login unless the caller says otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class XiangWenMyMessageActivityTest {
    @Test
    public void listsTheUsersMessages() throws Exception {
        login();
        // Filing a complaint after logging in gives the user at least one message to list.
        submitComplaint("夜间施工噪音扰民", "工地每晚十一点后仍在施工。");
        try (ActivityController<XiangWenMyMessageActivity> c = Robolectric.buildActivity(XiangWenMyMessageActivity.class).setup()) {
            RecyclerView list = c.get().findViewById(R.id.recyclerview);
            // The list is polled until messages have loaded.
            assertTrue(waitUntil(() -> count(list) > 0));
            String shown = texts(list);
            // Both the submission notice and the complaint's title must appear in the rows.
            assertTrue(shown, shown.contains("投诉已提交") && shown.contains("夜间施工噪音扰民"));
        }
    }

    @Test
    public void withoutLoginTheLoginTipShowsAndNothingLoads() throws Exception {
        try (ActivityController<XiangWenMyMessageActivity> c = Robolectric.buildActivity(XiangWenMyMessageActivity.class).setup()) {
            // The login button's id comes from the base module's `R`, since the login tip is shown
            // from there.
            assertTrue(waitUntil(() -> c.get().findViewById(cn.com.elrotor.mobile.base.R.id.login_button) != null));
            // Checked after the login tip has appeared: without a user, the list must have no
            // rows.
            assertEquals(0, count(c.get().findViewById(R.id.recyclerview)));
        }
    }
}
