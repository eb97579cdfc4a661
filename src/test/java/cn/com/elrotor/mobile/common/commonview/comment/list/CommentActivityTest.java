package cn.com.elrotor.mobile.common.commonview.comment.list;

import static cn.com.elrotor.mobile.common.commonview.comment.CommentTestSupport.count;
import static cn.com.elrotor.mobile.common.commonview.comment.CommentTestSupport.lastToast;
import static cn.com.elrotor.mobile.common.commonview.comment.CommentTestSupport.layout;
import static cn.com.elrotor.mobile.common.commonview.comment.CommentTestSupport.login;
import static cn.com.elrotor.mobile.common.commonview.comment.CommentTestSupport.postComment;
import static cn.com.elrotor.mobile.common.commonview.comment.CommentTestSupport.settle;
import static cn.com.elrotor.mobile.common.commonview.comment.CommentTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A news item's comment page (/comment/act): the list with paging (C1), writing a comment behind
 * login (C2) and liking one (C4).
 */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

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
        for (int i = 1; i <= 12; i++) {
            postComment("9101", "第" + i + "条评论");
        }
        try (ActivityController<CommentActivity> c = open("9101")) {
            RecyclerView list = list(c.get());
            // the "latest" header and the first page of ten, newest first
            assertTrue(waitUntil(() -> count(list) == 11));
            String shown = texts(list);
            assertTrue(shown, shown.contains("最新评论") && shown.contains("第12条评论") && !shown.contains("第2条评论"));

            // scrolling to the end loads page 2
            layout(list, 800);
            list.scrollBy(0, 100000);
            assertTrue(waitUntil(() -> count(list) >= 13));
            assertTrue(texts(list).contains("第1条评论"));
        }
    }

    @Test
    public void aLoggedOutUserIsSentToLogin() {
        SharedPreferencesTools.clearUserInfo(BaseApplication.INSTANCE);
        try (ActivityController<CommentActivity> c = open("9102")) {
            c.get().findViewById(R.id.btn_pinglun).performClick();
            assertEquals("您还未登录,请先登录", lastToast());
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
            c.get().findViewById(R.id.btn_ok).performClick();
            // the dialog stays open and nothing reaches the server
            assertNotNull(c.get().findViewById(R.id.edit_content));
            settle();
            assertEquals(0, count(list(c.get())));
        }
    }

    @Test
    public void likingACommentCountsItOnceAndRemembersIt() throws Exception {
        String id = postComment("9105", "点赞这条");
        try (ActivityController<CommentActivity> c = open("9105")) {
            RecyclerView list = list(c.get());
            assertTrue(waitUntil(() -> count(list) == 2));
            layout(list, 2000);
            TextView likes = list.getChildAt(1).findViewById(R.id.lv_Item_likes_count);
            assertEquals("", likes.getText().toString());

            list.getChildAt(1).findViewById(R.id.like_layout).performClick();
            assertTrue(waitUntil(() -> "1".equals(likes.getText().toString())));
            assertTrue(SharedPreferencesTools.isCommentZan(BaseApplication.INSTANCE, id));
            // a liked comment sends no second like
            list.getChildAt(1).findViewById(R.id.like_layout).performClick();
            settle();
            assertEquals("1", likes.getText().toString());
        }
    }
}
