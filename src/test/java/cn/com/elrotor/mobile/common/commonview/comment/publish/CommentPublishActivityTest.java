/*
 * Opens CommentPublishActivity for topic 9301 with a hint, logging in first each time. It checks
 * that whitespace-only text is refused with a toast. Real text is posted, after which the activity
 * finishes, the success toast shows and the topic's first stored comment holds the text.
 */
package cn.com.elrotor.mobile.common.commonview.comment.publish;

import static cn.com.elrotor.loginutil.AccountTestSupport.call;
import static cn.com.elrotor.loginutil.AccountTestSupport.lastToast;
import static cn.com.elrotor.loginutil.AccountTestSupport.login;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.R;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Publishing a topic comment (/comment/publish): text is required; the comment is posted.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentPublishActivityTest {

    /**
     * Only the topic id and hint are passed as extras; the caller closes the returned controller.
     */
    private static ActivityController<CommentPublishActivity> open() {
        Intent intent = new Intent(BaseApplication.INSTANCE, CommentPublishActivity.class)
                .putExtra("topicid", "9301").putExtra("hint", "说说你身边的变化");
        return Robolectric.buildActivity(CommentPublishActivity.class, intent).setup();
    }

    @Test
    public void withoutTextNothingIsPublished() throws Exception {
        login();
        try (ActivityController<CommentPublishActivity> c = open()) {
            ((EditText) c.get().findViewById(R.id.publish_content_et)).setText("   ");
            c.get().findViewById(R.id.publish_ok).performClick();
            // The toast is read straight after the click, with no wait: the refusal happens during
            // the click itself.
            assertEquals("请填写投诉内容！", lastToast());
        }
    }

    @Test
    public void aCommentIsPublished() throws Exception {
        login();
        try (ActivityController<CommentPublishActivity> c = open()) {
            CommentPublishActivity activity = c.get();
            ((EditText) activity.findViewById(R.id.publish_content_et)).setText("街角新开了便民菜店");
            activity.findViewById(R.id.publish_ok).performClick();
            // The activity finishes on a successful post, so isFinishing is polled before the
            // toast is checked.
            assertTrue(waitUntil(activity::isFinishing));
            assertEquals("评论成功", lastToast());

            // This is the only test that posts to topic 9301, so the first entry on page 1 is this
            // comment.
            JsonObject posted = call("GET", "cloud/comment/9301?page=1", null).getAsJsonObject("data")
                    .getAsJsonObject("list").getAsJsonArray("data").get(0).getAsJsonObject();
            assertEquals("街角新开了便民菜店", posted.get("Content").getAsString());
        }
    }
}
