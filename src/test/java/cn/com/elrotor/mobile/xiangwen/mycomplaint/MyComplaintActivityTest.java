/*
 * Files a complaint as a logged-in user, then opens MyComplaintActivity and checks that the new
 * complaint heads its list, with the complaint 小区门口路灯不亮 also listed. Tapping the new complaint
 * must only toast the under-review notice and start no screen. A second test opens the same
 * activity with no login and expects the login toast, no adapter on the list and the activity left
 * running.
 */
package cn.com.elrotor.mobile.xiangwen.mycomplaint;

import static cn.com.elrotor.loginutil.AccountTestSupport.count;
import static cn.com.elrotor.loginutil.AccountTestSupport.lastToast;
import static cn.com.elrotor.loginutil.AccountTestSupport.login;
import static cn.com.elrotor.loginutil.AccountTestSupport.submitComplaint;
import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xiangwen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * My complaints, and a complaint filed: it comes back in the list, waiting for review.
 */
@RunWith(RobolectricTestRunner.class)
public class MyComplaintActivityTest {

    @Test
    public void aFiledComplaintIsListedAndWaitsForReview() throws Exception {
        login();
        // submitComplaint's answer must begin with "ok:", so a failed filing stops the test here
        // instead of at a confusing list check.
        assertTrue(submitComplaint("楼道堆放杂物", "三楼楼道长期堆放杂物，存在消防隐患。").startsWith("ok:"));
        try (ActivityController<MyComplaintActivity> c = Robolectric.buildActivity(MyComplaintActivity.class).setup()) {
            RecyclerView list = c.get().findViewById(R.id.recyclerview);
            // The list fills after setup returns, so the test polls until at least one row is
            // shown before reading its texts.
            assertTrue(waitUntil(() -> count(list) > 0));
            String shown = texts(list);
            // startsWith rather than contains: the complaint just filed must be the first row, not
            // merely somewhere in the list.
            assertTrue(shown, shown.startsWith("楼道堆放杂物"));
            assertTrue(shown, shown.contains("小区门口路灯不亮"));

            // still under review: the complaint does not open
            ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
            assertEquals("您发布的内容因处于审核中，请您在审核通过后再查看", lastToast());
            // A null next started activity shows the tap opened no detail screen, and the toast is
            // its only answer.
            assertNull(shadowOf(c.get()).getNextStartedActivity());
        }
    }

    @Test
    public void withoutLoginTheLoginScreenIsAskedFor() {
        try (ActivityController<MyComplaintActivity> c = Robolectric.buildActivity(MyComplaintActivity.class).setup()) {
            assertEquals("您还未登录,请先登录", lastToast());
            assertNull(((RecyclerView) c.get().findViewById(R.id.recyclerview)).getAdapter());
            assertFalse(c.get().isFinishing());
        }
    }
}
