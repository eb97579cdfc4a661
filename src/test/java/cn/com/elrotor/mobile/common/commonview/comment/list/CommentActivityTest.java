/*
 * Robolectric tests of a news item's comment page against the test server, each on its own news id
 * so their comments stay apart. They cover paging (a header plus ten comments, then the next page
 * on scroll), the login gate on the write button, posting a comment with an emoji tag, ignoring an
 * empty submit, liking a comment once with the like remembered in preferences, and sending a GIF
 * through CommentModel. Helpers from AccountTestSupport post comments, read the list's texts and
 * counts, read the last toast and call the server directly.
 */
package cn.com.elrotor.mobile.common.commonview.comment.list;

import static cn.com.elrotor.loginutil.AccountTestSupport.call;
import static cn.com.elrotor.loginutil.AccountTestSupport.count;
import static cn.com.elrotor.loginutil.AccountTestSupport.lastToast;
import static cn.com.elrotor.loginutil.AccountTestSupport.layout;
import static cn.com.elrotor.loginutil.AccountTestSupport.login;
import static cn.com.elrotor.loginutil.AccountTestSupport.postComment;
import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.loginutil.AccountTestSupport.Answer;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.commonview.comment.model.CommentModel;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A news item's comment page (/comment/act): the list with paging, writing a comment behind
 * login and liking one.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so the page starts loading as
     * soon as it opens.
     */
    private static ActivityController<CommentActivity> open(String newsId) {
        Intent intent = new Intent(BaseApplication.INSTANCE, CommentActivity.class)
                .putExtra("news_id", newsId).putExtra("title", "城区新建三座口袋公园");
        return Robolectric.buildActivity(CommentActivity.class, intent).setup();
    }

    private static RecyclerView list(CommentActivity activity) {
        return activity.findViewById(R.id.comment_recyclerview);
    }

    @Test
    public void listsTheCommentsTenAtATimeAndLoadsTheNextPage() throws Exception {
        // Twelve comments give a full first page of ten and two left over for page 2.
        for (int i = 1; i <= 12; i++) {
            postComment("9101", "第" + i + "条评论");
        }
        try (ActivityController<CommentActivity> c = open("9101")) {
            RecyclerView list = list(c.get());
            // the "latest" header and the first page of ten, newest first
            assertTrue(waitUntil(() -> count(list) == 11));
            String shown = texts(list);
            // Newest first, so page 1 holds comments 12 down to 3; comment 2 appearing would mean
            // the page size is wrong.
            assertTrue(shown, shown.contains("最新评论") && shown.contains("第12条评论") && !shown.contains("第2条评论"));

            // scrolling to the end loads page 2
            layout(list, 800);
            list.scrollBy(0, 100000);
            // Header, ten, then the remaining two make 13.
            assertTrue(waitUntil(() -> count(list) >= 13));
            assertTrue(texts(list).contains("第1条评论"));
        }
    }

    @Test
    public void aLoggedOutUserIsSentToLogin() {
        // Clearing the stored user makes the page treat the visitor as logged out.
        SharedPreferencesTools.clearUserInfo(BaseApplication.INSTANCE);
        try (ActivityController<CommentActivity> c = open("9102")) {
            c.get().findViewById(R.id.btn_pinglun).performClick();
            assertEquals("您还未登录,请先登录", lastToast());
            // The input dialog was never opened, so its edit field cannot be found.
            assertNull(c.get().findViewById(R.id.edit_content));
        }
    }

    @Test
    public void aCommentWithEmojiIsPostedAndListed() throws Exception {
        login();
        try (ActivityController<CommentActivity> c = open("9103")) {
            c.get().findViewById(R.id.btn_pinglun).performClick();
            EditText edit = c.get().findViewById(R.id.edit_content);
            assertNotNull(edit);
            // The bracketed emoji tag must come back in the list exactly as typed.
            edit.setText("公园很漂亮[微笑]");
            c.get().findViewById(R.id.btn_ok).performClick();

            RecyclerView list = list(c.get());
            assertTrue(waitUntil(() -> texts(list).contains("公园很漂亮[微笑]")));
            assertEquals("评论成功", lastToast());
        }
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        login();
        try (ActivityController<CommentActivity> c = open("9104")) {
            c.get().findViewById(R.id.btn_pinglun).performClick();
            // The first submit has an empty field.
            c.get().findViewById(R.id.btn_ok).performClick();
            // the dialog stays open; the comment written then is the only one the server gets
            EditText edit = c.get().findViewById(R.id.edit_content);
            assertNotNull(edit);
            edit.setText("公园真好");
            c.get().findViewById(R.id.btn_ok).performClick();
            assertTrue(waitUntil(() -> texts(list(c.get())).contains("公园真好")));
            // The server's total for this news id must be one, showing the empty submit sent
            // nothing.
            assertEquals(1, call("GET", "cloud/comment/9104", null).getAsJsonObject("data")
                    .getAsJsonObject("list").get("total").getAsInt());
        }
    }

    @Test
    public void likingACommentCountsItOnceAndRemembersIt() throws Exception {
        // Posted first, so in the newest-first list it sits below the comment that is liked.
        postComment("9105", "再赞这条");
        String id = postComment("9105", "点赞这条");
        try (ActivityController<CommentActivity> c = open("9105")) {
            RecyclerView list = list(c.get());
            // Header plus the two comments.
            assertTrue(waitUntil(() -> count(list) == 3));
            layout(list, 2000);
            // Child 0 is the header, so child 1 is the newest comment, the one whose id was kept.
            TextView likes = list.getChildAt(1).findViewById(R.id.lv_Item_likes_count);
            // A comment with no likes shows an empty count rather than zero.
            assertEquals("", likes.getText().toString());

            list.getChildAt(1).findViewById(R.id.like_layout).performClick();
            assertTrue(waitUntil(() -> "1".equals(likes.getText().toString())));
            // The like is remembered in preferences under the comment's id.
            assertTrue(SharedPreferencesTools.isCommentZan(BaseApplication.INSTANCE, id));
            // a liked comment sends no second like (the server would take it back): the like of
            // the next comment, sent after it, is answered while the first still counts one
            list.getChildAt(1).findViewById(R.id.like_layout).performClick();
            TextView next = list.getChildAt(2).findViewById(R.id.lv_Item_likes_count);
            list.getChildAt(2).findViewById(R.id.like_layout).performClick();
            assertTrue(waitUntil(() -> "1".equals(next.getText().toString())));
            assertEquals("1", likes.getText().toString());
        }
    }

    @Test
    public void aCommentSendsTheChosenGif() throws Exception {
        login();
        Answer<BaseBean> answer = new Answer<>();
        // Called on the model directly, without the page; the answer holder gets the server's
        // reply.
        new CommentModel().addCommentWithGif("9106", "看这张", "0", "http://img.example/gif/2.gif", answer);
        assertTrue(waitUntil(() -> answer.value != null));
        // The server stores the GIF address as a one-element JSON array in the comment's imgs
        // field.
        assertEquals("[\"http://img.example/gif/2.gif\"]", call("GET", "cloud/comment/9106", null).getAsJsonObject("data")
                .getAsJsonObject("list").getAsJsonArray("data").get(0).getAsJsonObject().get("imgs").toString());
    }
}
