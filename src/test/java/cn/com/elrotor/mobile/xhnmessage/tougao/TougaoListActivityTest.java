/*
 * Registers a fresh account, files a complaint so that the server leaves it one message, and opens
 * TougaoListActivity on message type 9. It checks the single row, then loads the unread count
 * through UnReadNumInstance and expects 1. Clicking the row must turn its title grey at once, and
 * the shared unread count must then drop to 0.
 */
package cn.com.elrotor.mobile.xhnmessage.tougao;

import static cn.com.elrotor.loginutil.AccountTestSupport.register;
import static cn.com.elrotor.loginutil.AccountTestSupport.submitComplaint;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.basicdata.message.UnReadNumInstance;
import cn.com.elrotor.mobile.xhnmessage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * My messages: the message centre opens the list of a message type; a message opened is
 * reported read, and its title turns grey.
 */
@RunWith(RobolectricTestRunner.class)
public class TougaoListActivityTest {

    @Test
    public void listsTheUsersMessagesAndMarksTheOpenedOneRead() throws Exception {
        // A new phone number gives an account with no earlier messages, so the list below can
        // expect exactly one row.
        register("13900000021", "abcdef");
        // filing a complaint leaves the user a message
        submitComplaint("路灯不亮", "小区门口的路灯坏了一个星期。");
        // needLogin "1" and messageTypeId "9" are the extras the message centre passes for this
        // list, and title is the text expected in the bar.
        Intent intent = new Intent(BaseApplication.INSTANCE, TougaoListActivity.class)
                .putExtra("title", "我的投稿").putExtra("needLogin", "1").putExtra("messageTypeId", "9");
        try (ActivityController<TougaoListActivity> c = Robolectric.buildActivity(TougaoListActivity.class, intent).setup()) {
            TougaoListActivity activity = c.get();
            // The ids are used as this screen lays them out: toolbar is read as a TextView and
            // collapsingToolbar as the RecyclerView.
            assertEquals("我的投稿", ((TextView) activity.findViewById(R.id.toolbar)).getText().toString());
            RecyclerView list = activity.findViewById(R.id.collapsingToolbar);
            assertTrue(waitUntil(() -> list.getChildCount() == 1));
            TextView title = list.getChildAt(0).findViewById(R.id.titleView);
            assertEquals("投诉已提交", title.getText().toString());

            // The unread count is loaded here, after the complaint, so the value checked is the
            // server's current count.
            UnReadNumInstance.getInstance().load();
            assertTrue(waitUntil(() -> Integer.valueOf(1).equals(UnReadNumInstance.getInstance().messageUnreadNum.getValue())));
            ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
            // The grey colour is checked without waiting, so it must already be set when the click
            // returns.
            assertEquals(ContextCompat.getColor(activity, R.color.gray), title.getCurrentTextColor());
            // Opening the message must bring the shared unread count from 1 to 0.
            assertTrue(waitUntil(() -> Integer.valueOf(0).equals(UnReadNumInstance.getInstance().messageUnreadNum.getValue())));
        }
    }
}
