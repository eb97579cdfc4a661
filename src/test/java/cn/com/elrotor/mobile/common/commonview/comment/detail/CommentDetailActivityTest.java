/*
 * Posts one comment on news 9201 and opens CommentDetailActivity with that comment's id as
 * reply_id. It waits for the list to show the single comment, then taps it, types a reply and
 * sends it. The toast is checked, and then the server's reply list. The stored reply is the hint's
 * prefix followed by the typed text, so the reply is read back from the server to prove the prefix
 * was prepended.
 */
package cn.com.elrotor.mobile.common.commonview.comment.detail;

import static cn.com.elrotor.loginutil.AccountTestSupport.call;
import static cn.com.elrotor.loginutil.AccountTestSupport.count;
import static cn.com.elrotor.loginutil.AccountTestSupport.lastToast;
import static cn.com.elrotor.loginutil.AccountTestSupport.layout;
import static cn.com.elrotor.loginutil.AccountTestSupport.postComment;
import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.R;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A comment's replies page (/comment/reply): the comment and its replies, and replying to it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailActivityTest {

    @Test
    public void showsTheCommentAndTakesAReply() throws Exception {
        String id = postComment("9201", "地铁什么时候通到城东");
        Intent intent = new Intent(BaseApplication.INSTANCE, CommentDetailActivity.class)
                .putExtra("reply_id", id).putExtra("news_id", "9201");
        try (ActivityController<CommentDetailActivity> c = Robolectric.buildActivity(CommentDetailActivity.class, intent).setup()) {
            RecyclerView list = c.get().findViewById(R.id.comment_recycler_view);
            // The list is filled from a server response after setup returns, so its size is
            // polled.
            assertTrue(waitUntil(() -> count(list) == 1));
            assertTrue(texts(list).contains("地铁什么时候通到城东"));

            // tapping the comment opens the reply box, addressed to its author
            layout(list, 2000);
            list.getChildAt(0).findViewById(R.id.content_layout).performClick();
            EditText edit = c.get().findViewById(R.id.edit_content);
            // The hint addresses the comment's author, here 本地用户, the author the server gives to
            // the comment posted above.
            assertEquals("回复 本地用户：", edit.getHint().toString());
            edit.setText("明年年底");
            c.get().findViewById(R.id.btn_ok).performClick();
            assertTrue(waitUntil(() -> "评论成功".equals(lastToast())));

            // The replies sit in the inner data array inside the response's data object; exactly
            // one means the send was stored once.
            JsonArray replies = call("GET", "cloud/comment/reply?id=" + id, null).getAsJsonObject("data").getAsJsonArray("data");
            assertEquals(1, replies.size());
            assertEquals("回复 本地用户：明年年底", replies.get(0).getAsJsonObject().get("Content").getAsString());
        }
    }
}
