/*
 * Posts a comment on news 101 and opens MyCommentActivity, waiting until the list shows the
 * comment together with its article's title. It then records the server's count of the user's
 * comments. Next it deletes the first row through its delete button and the 删除 confirmation, and
 * polls the server until the count is one lower. Comparing against the count read just before the
 * delete keeps the check independent of how many comments the user already had.
 */
package cn.com.elrotor.mobile.common.commonview.comment.my;

import static cn.com.elrotor.loginutil.AccountTestSupport.call;
import static cn.com.elrotor.loginutil.AccountTestSupport.count;
import static cn.com.elrotor.loginutil.AccountTestSupport.find;
import static cn.com.elrotor.loginutil.AccountTestSupport.layout;
import static cn.com.elrotor.loginutil.AccountTestSupport.postComment;
import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * My comments (/comment/my): the user's own comments with their articles, and deleting one
 * after confirming.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCommentActivityTest {

    @Test
    public void listsMyCommentsAndDeletesOneAfterConfirming() throws Exception {
        postComment("101", "我的一条评论");
        try (ActivityController<MyCommentActivity> c = Robolectric.buildActivity(MyCommentActivity.class).setup()) {
            RecyclerView list = c.get().findViewById(R.id.comment_recyclerview);
            // The list is filled from a server response, so it is polled for both a row and the
            // posted text.
            assertTrue(waitUntil(() -> count(list) > 0 && texts(list).contains("我的一条评论")));
            // The title shown with the comment is the article's, taken from the server's data for
            // news 101.
            assertTrue(texts(list).contains("城区新建三座口袋公园"));
            // The oauth_token from the stored user info is the authToken the server uses to pick
            // the user's comments.
            int mine = call("GET", "cloud/comment/my?authToken=" + SharedPreferencesTools.getUserInfo("oauth_token"), null).getAsJsonObject("data").get("total").getAsInt();

            layout(list, 3000);
            View row = list.getChildAt(0);
            // The delete button is visible on the row without any further step.
            assertEquals(View.VISIBLE, row.findViewById(R.id.btn_delete).getVisibility());
            row.findViewById(R.id.btn_delete).performClick();
            // find searches the window's views for a Button labelled 删除, the confirmation's
            // button, so the delete runs only after confirming.
            find(c.get().getWindow().getDecorView(), Button.class, "删除").performClick();
            assertTrue(waitUntil(() -> {
                // call can throw while the delete is in flight; the lambda turns that into false
                // so waitUntil keeps polling.
                try {
                    return call("GET", "cloud/comment/my?authToken=" + SharedPreferencesTools.getUserInfo("oauth_token"), null).getAsJsonObject("data").get("total").getAsInt() == mine - 1;
                } catch (Exception e) {
                    return false;
                }
            }));
        }
    }
}
