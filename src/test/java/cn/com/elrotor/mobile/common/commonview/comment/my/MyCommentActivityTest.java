package cn.com.elrotor.mobile.common.commonview.comment.my;

import static cn.com.elrotor.mobile.common.commonview.comment.CommentTestSupport.call;
import static cn.com.elrotor.mobile.common.commonview.comment.CommentTestSupport.count;
import static cn.com.elrotor.mobile.common.commonview.comment.CommentTestSupport.layout;
import static cn.com.elrotor.mobile.common.commonview.comment.CommentTestSupport.postComment;
import static cn.com.elrotor.mobile.common.commonview.comment.CommentTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * My comments (/comment/my): the user's own comments with their articles (C7), and deleting one
 * after confirming (C5).
 */
@RunWith(RobolectricTestRunner.class)
public class MyCommentActivityTest {

    private static Button button(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = button(((ViewGroup) v).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    @Test
    public void listsMyCommentsAndDeletesOneAfterConfirming() throws Exception {
        postComment("101", "我的一条评论");
        try (ActivityController<MyCommentActivity> c = Robolectric.buildActivity(MyCommentActivity.class).setup()) {
            RecyclerView list = c.get().findViewById(R.id.comment_recyclerview);
            assertTrue(waitUntil(() -> count(list) > 0 && texts(list).contains("我的一条评论")));
            assertTrue(texts(list).contains("城区新建三座口袋公园"));
            int mine = call("GET", "cloud/comment/my?authToken=" + token(), null).getAsJsonObject("data").get("total").getAsInt();

            layout(list, 3000);
            View row = list.getChildAt(0);
            assertEquals(View.VISIBLE, row.findViewById(R.id.btn_delete).getVisibility());
            row.findViewById(R.id.btn_delete).performClick();
            button(c.get().getWindow().getDecorView(), "删除").performClick();
            assertTrue(waitUntil(() -> {
                try {
                    return call("GET", "cloud/comment/my?authToken=" + token(), null).getAsJsonObject("data").get("total").getAsInt() == mine - 1;
                } catch (Exception e) {
                    return false;
                }
            }));
        }
    }

    private static String token() {
        return cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools.getUserInfo("oauth_token");
    }
}
