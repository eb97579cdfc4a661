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

import cn.com.elrotor.loginutil.AccountTestSupport.Answer;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.router.comment.ICommentService;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The comment service other modules find through VocServiceLoader: its content check, its
 * handling of the server's token-expired answer and replies.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentServiceTest {

    @Test
    public void refusesEmptyAndTooShortComments() {
        ICommentService service = VocServiceLoader.load(ICommentService.class);
        assertNotNull(service);
        assertFalse(service.checkContent("   "));
        assertEquals("评论内容不能为空", lastToast());
        assertFalse(service.checkContent(" 好 "));
        assertEquals("评论内容太短了", lastToast());
        assertTrue(service.checkContent("说得好"));
    }

    @Test
    public void anExpiredTokenLogsTheUserOut() throws Exception {
        login();
        assertTrue(SharedPreferencesTools.isLogin());
        VocServiceLoader.load(ICommentService.class).handleError(BaseApplication.INSTANCE, 20001);
        assertFalse(SharedPreferencesTools.isLogin());
    }

    @Test
    public void aReplySendsTheChosenGif() throws Exception {
        String id = postComment("9202", "这张图不错");
        Answer<BaseBean> answer = new Answer<>();
        VocServiceLoader.load(ICommentService.class).replyComment("9202", id, "好图", "http://img.example/gif/1.gif", "0", answer);
        assertTrue(waitUntil(() -> answer.value != null));
        JsonArray replies = call("GET", "cloud/comment/reply?id=" + id, null).getAsJsonObject("data").getAsJsonArray("data");
        assertEquals("[\"http://img.example/gif/1.gif\"]", replies.get(0).getAsJsonObject().get("imgs").toString());
    }
}
