/*
 * Drives the message pop-up end to end against the local server in three steps. First the default
 * user files a complaint. Then a second account comments on complaint 402 through the comment
 * page. Last, the default user opens the main page and the test checks the pop-up row and where it
 * leads. Accounts are switched with login between the steps, so their order matters.
 */
package cn.com.elrotor.mobile.wxhn.main.message;

import static cn.com.elrotor.loginutil.AccountTestSupport.find;
import static cn.com.elrotor.loginutil.AccountTestSupport.login;
import static cn.com.elrotor.loginutil.AccountTestSupport.nextStartedActivity;
import static cn.com.elrotor.loginutil.AccountTestSupport.submitComplaint;
import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.wxhn.MainActivityV2;
import cn.com.elrotor.mobile.xhnmessage.R;
import cn.com.elrotor.mobile.xiangwen.comment.XiangWenCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The message pop-up of the main page: a comment on the user's complaint pops up
 * from its writer, with the complaint wording, and opens that complaint's page; the desk's notice of
 * a filed complaint does not pop up.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageNotifyModelTest {

    @Test
    public void aCommentOnTheUsersComplaintPopsUpFromItsWriterAndOpensTheComplaint() throws Exception {
        // Marks the showhelp_8_0 guide as done, so it is not shown over the main page opened
        // later.
        SharedPreferencesTools.cancelGuide(BaseApplication.INSTANCE, "showhelp_8_0");
        login();
        // The submission must succeed, so that the desk's notice of a filed complaint exists; the
        // later check that this notice stays out of the pop-up depends on it.
        assertTrue(submitComplaint("路灯不亮", "小区门口的路灯坏了").startsWith("ok:"));
        // 拍客小周 comments on a complaint of the server's user
        login("13800000002", "123456");
        // Opened straight on complaint 402, the one the pop-up must later lead to.
        Intent intent = new Intent(BaseApplication.INSTANCE, XiangWenCommentActivity.class)
                .putExtra("id", "402").putExtra("title", "公交站台缺少遮雨棚").putExtra("type", "0");
        try (ActivityController<XiangWenCommentActivity> c = Robolectric.buildActivity(XiangWenCommentActivity.class, intent).setup()) {
            // The comment button is tapped first to open the input; the text is set and sent only
            // after that.
            c.get().findViewById(cn.com.elrotor.mobile.xiangwen.R.id.btnComment).performClick();
            ((EditText) c.get().findViewById(cn.com.elrotor.mobile.xiangwen.R.id.edit_content)).setText("站台的遮雨棚装好了吗");
            c.get().findViewById(cn.com.elrotor.mobile.xiangwen.R.id.btn_ok).performClick();
            View list = c.get().findViewById(cn.com.elrotor.mobile.xiangwen.R.id.recyclerview);
            // The post and the list refresh finish asynchronously. Seeing the comment in the list
            // shows the server stored it before the account is switched back.
            assertTrue(waitUntil(() -> texts(list).contains("站台的遮雨棚装好了吗")));
        }
        // Switches back to the default account, the one whose complaint received the comment.
        login();
        try (ActivityController<MainActivityV2> controller = Robolectric.buildActivity(MainActivityV2.class).setup()) {
            View window = controller.get().getWindow().getDecorView();
            assertTrue(waitUntil(() -> find(window, TextView.class, "拍客小周") != null));
            // The writer's name is found first and its parent is taken as the row, so the tag and
            // the head are read from that same row.
            View row = (View) find(window, TextView.class, "拍客小周").getParent();
            assertEquals("回复了你的投诉", ((TextView) row.findViewById(R.id.tvTag)).getText().toString());
            // The text 湘问|回复了你的投诉 must appear nowhere in the window, so the desk's notice is not
            // shown.
            assertFalse(texts(window).contains("湘问|回复了你的投诉"));
            // the writer's avatar, loaded in place of the default head
            ImageView head = row.findViewById(R.id.ivHead);
            // Waits because the image load completes after the row is first drawn.
            assertTrue(waitUntil(() -> head.getDrawable() instanceof BitmapDrawable));

            ((View) row.getParent()).performClick();
            // The click goes to the row's parent. The page it starts carries the complaint page
            // address, built from the local base URL and id 402.
            assertEquals(BaseNetworkApi.localBaseUrl + "ts/xw/complaint/page/402", nextStartedActivity().getStringExtra("url"));
        }
    }
}
