/*
 * Covers the comment screen of one complaint. `open` builds `XiangWenCommentActivity` with a fixed
 * complaint id, title and type. Two tests log in first, then open the comment dialog. One stores a
 * comment and waits for it in the list; the other confirms with an empty text and expects a
 * refusal toast. A third test stays logged out and checks that the comment button only shows a
 * login toast and creates no dialog.
 */
package cn.com.elrotor.mobile.xiangwen.comment;

import static cn.com.elrotor.loginutil.AccountTestSupport.count;
import static cn.com.elrotor.loginutil.AccountTestSupport.lastToast;
import static cn.com.elrotor.loginutil.AccountTestSupport.login;
import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.xiangwen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Comments on a complaint: written in the comment dialog, stored and listed.
 */
@RunWith(RobolectricTestRunner.class)
public class XiangWenCommentActivityTest {

    private static ActivityController<XiangWenCommentActivity> open() {
        // The complaint is identified by the string extras "id" "402" and "type" "0"; the
        // application instance serves as the intent's context.
        Intent intent = new Intent(BaseApplication.INSTANCE, XiangWenCommentActivity.class)
                .putExtra("id", "402").putExtra("title", "公交站台缺少遮雨棚").putExtra("type", "0");
        return Robolectric.buildActivity(XiangWenCommentActivity.class, intent).setup();
    }

    @Test
    public void aCommentIsStoredAndListed() throws Exception {
        // Logging in must happen before the activity opens, so the comment button opens the dialog
        // instead of the login toast.
        login();
        try (ActivityController<XiangWenCommentActivity> c = open()) {
            // The dialog's edit field is looked up through the activity afterwards, so it must be
            // showing before the text is set.
            c.get().findViewById(R.id.btnComment).performClick();
            EditText edit = c.get().findViewById(R.id.edit_content);
            edit.setText("建议尽快加装遮雨棚");
            c.get().findViewById(R.id.btn_ok).performClick();

            RecyclerView list = c.get().findViewById(R.id.recyclerview);
            // Both conditions must hold together: rows exist and one of them shows the submitted
            // text after storing and reloading.
            assertTrue(waitUntil(() -> count(list) > 0 && texts(list).contains("建议尽快加装遮雨棚")));
        }
    }

    @Test
    public void anEmptyCommentIsRefused() throws Exception {
        login();
        try (ActivityController<XiangWenCommentActivity> c = open()) {
            c.get().findViewById(R.id.btnComment).performClick();
            // Confirming with nothing typed must be refused with a toast rather than stored.
            c.get().findViewById(R.id.btn_ok).performClick();
            assertEquals("评论内容不能为空", lastToast());
        }
    }

    @Test
    public void withoutLoginNoDialogOpens() {
        try (ActivityController<XiangWenCommentActivity> c = open()) {
            c.get().findViewById(R.id.btnComment).performClick();
            // Without `login()` the comment button must show only the login toast.
            assertEquals("您还未登录,请先登录", lastToast());
            // A null lookup for the edit field shows that no dialog was created.
            assertNull(c.get().findViewById(R.id.edit_content));
        }
    }
}
