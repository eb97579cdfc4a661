/*
 * Robolectric tests of the comment service that other modules look up through VocServiceLoader.
 * They check the content rules and their toasts, that a token-expired error code logs the user
 * out, that a reply sends its GIF address to the server, and that the comment list dialog reports
 * show and then dismiss to its caller. Each test loads the service anew, and server state is read
 * back through the direct call helper.
 */
package cn.com.elrotor.mobile.common.commonview.comment.pop;

import static cn.com.elrotor.loginutil.AccountTestSupport.call;
import static cn.com.elrotor.loginutil.AccountTestSupport.lastToast;
import static cn.com.elrotor.loginutil.AccountTestSupport.login;
import static cn.com.elrotor.loginutil.AccountTestSupport.postComment;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cn.com.elrotor.loginutil.AccountTestSupport.Answer;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.router.comment.CommentShowCallBack;
import cn.com.elrotor.mobile.common.router.comment.ICommentService;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The comment service other modules find through VocServiceLoader: its content check, its
 * handling of the server's token-expired answer, replies and the comment list dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentServiceTest {

    @Test
    public void refusesEmptyAndTooShortComments() {
        ICommentService service = VocServiceLoader.load(ICommentService.class);
        // A null here means the loader found no implementation of the interface.
        assertNotNull(service);
        // Spaces alone count as empty.
        assertFalse(service.checkContent("   "));
        assertEquals("评论内容不能为空", lastToast());
        // One character with spaces around it is too short, so the spaces do not count toward the
        // length.
        assertFalse(service.checkContent(" 好 "));
        assertEquals("评论内容太短了", lastToast());
        // Three characters pass, with no toast checked.
        assertTrue(service.checkContent("说得好"));
    }

    @Test
    public void anExpiredTokenLogsTheUserOut() throws Exception {
        login();
        assertTrue(SharedPreferencesTools.isLogin());
        // 20001 is the code this test passes as the server's token-expired answer; handling it
        // must clear the login at once, with no waiting.
        VocServiceLoader.load(ICommentService.class).handleError(BaseApplication.INSTANCE, 20001);
        assertFalse(SharedPreferencesTools.isLogin());
    }

    @Test
    public void aReplySendsTheChosenGif() throws Exception {
        // The comment's id, returned by the helper, is what the reply is attached to.
        String id = postComment("9202", "这张图不错");
        Answer<BaseBean> answer = new Answer<>();
        VocServiceLoader.load(ICommentService.class).replyComment("9202", id, "好图", "http://img.example/gif/1.gif", "0", answer);
        assertTrue(waitUntil(() -> answer.value != null));
        // Replies are fetched by comment id; the newest reply is expected first in the data array.
        JsonArray replies = call("GET", "cloud/comment/reply?id=" + id, null).getAsJsonObject("data").getAsJsonArray("data");
        assertEquals("[\"http://img.example/gif/1.gif\"]", replies.get(0).getAsJsonObject().get("imgs").toString());
    }

    @Test
    public void closingTheCommentListTellsTheCaller() throws Exception {
        // Records callback names in order, so the test can check both which callbacks ran and
        // their order.
        List<String> calls = new ArrayList<>();
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            VocServiceLoader.load(ICommentService.class).showCommentListDialog(c.get(), "9203", new CommentShowCallBack() {
                @Override
                public void show() {
                    calls.add("show");
                }

                @Override
                public void dismiss() {
                    calls.add("dismiss");
                }
            });
            // The dialog's tag carries the news id and is used to find it after it shows.
            assertTrue(waitUntil(() -> c.get().getSupportFragmentManager().findFragmentByTag("CommentListPopupDialog-9203") != null));
            DialogFragment dialog = (DialogFragment) c.get().getSupportFragmentManager().findFragmentByTag("CommentListPopupDialog-9203");
            dialog.requireView().findViewById(R.id.btn_close).performClick();
            // Two entries mean both show and dismiss were called after the close button.
            assertTrue(waitUntil(() -> calls.size() == 2));
            assertEquals("[show, dismiss]", calls.toString());
        }
    }
}
