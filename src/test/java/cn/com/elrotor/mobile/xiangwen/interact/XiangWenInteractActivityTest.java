/*
 * Logs in and files a complaint, then opens the interaction messages screen and expects a message
 * about that complaint. Clicking the first message's related view must start the complaint's
 * detail page. The started intent is checked for the complaint flag and a URL ending in the page
 * path of the id it carries. Login and filing must happen before the screen opens so the message
 * exists when it loads.
 */
package cn.com.elrotor.mobile.xiangwen.interact;

import static cn.com.elrotor.loginutil.AccountTestSupport.count;
import static cn.com.elrotor.loginutil.AccountTestSupport.login;
import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.submitComplaint;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.detail.XiangWenDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Interaction messages: filing a complaint leaves the user a message about it, which opens
 * the complaint.
 */
@RunWith(RobolectricTestRunner.class)
public class XiangWenInteractActivityTest {
    @Test
    public void theMessageOfAFiledComplaintOpensIt() throws Exception {
        login();
        // Filing the complaint is what creates the message this test looks for.
        submitComplaint("路口信号灯故障", "湖滨路口的信号灯一直闪黄灯。");
        Intent intent = new Intent(BaseApplication.INSTANCE, XiangWenInteractActivity.class)
                .putExtra("type", 1).putExtra("title", "互动消息");
        try (ActivityController<XiangWenInteractActivity> c = Robolectric.buildActivity(XiangWenInteractActivity.class, intent).setup()) {
            assertEquals("互动消息", ((TextView) c.get().findViewById(R.id.tvTitle)).getText().toString());
            RecyclerView list = c.get().findViewById(R.id.recyclerview);
            // Messages load after setup, so the list is polled until it has rows.
            assertTrue(waitUntil(() -> count(list) > 0));
            assertTrue(texts(list).contains("路口信号灯故障"));

            // The click goes to `relatedView` inside the first row, not to the row itself, so only
            // that view has to open the complaint.
            list.getChildAt(0).findViewById(R.id.relatedView).performClick();
            Intent detail = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(XiangWenDetailActivity.class.getName(), detail.getComponent().getClassName());
            // Defaults to false when the extra is missing, so a missing flag fails.
            assertTrue(detail.getBooleanExtra("is_complaint", false));
            // the complaint's own id, the one its page is under
            assertTrue(detail.getStringExtra("url").endsWith("/complaint/page/" + detail.getStringExtra("id")));
        }
    }
}
