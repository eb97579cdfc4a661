/*
 * Posts two comments on news item 9201 through AccountTestSupport, then gets the comment fragment
 * from NewsListFragmentService.createDefaultFragment. The test mounts it with that news id and a
 * title and checks both the list and the refresh state.
 */
package cn.com.elrotor.mobile.xhnnews.comment;

import static cn.com.elrotor.loginutil.AccountTestSupport.postComment;
import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.newslist.NewsListFragmentService;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A news item's comment page as the news list fragment service hands it out: it loads the item's
 * comments under the "latest" header and ends the pull-to-refresh it started.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentMvpFragmentTest {

    @Test
    public void listsTheNewsItemsComments() throws Exception {
        // Both comments reach the server before the fragment exists, so its first load must
        // already include them.
        postComment("9201", "第一条评论");
        postComment("9201", "第二条评论");
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            // The service hands out a plain Fragment, so the test reaches it only through its
            // arguments and its views.
            Fragment fragment = new NewsListFragmentService().createDefaultFragment();
            Bundle args = new Bundle();
            // news_id must match the id the comments were posted to.
            args.putString("news_id", "9201");
            args.putString("title", "城区新建三座口袋公园");
            fragment.setArguments(args);
            c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

            RecyclerView list = fragment.requireView().findViewById(R.id.comment_recyclerview);
            // The wait ends when the later comment is shown, and the whole list is then checked in
            // one read.
            assertTrue(waitUntil(() -> texts(list).contains("第二条评论")));
            String shown = texts(list);
            assertTrue(shown, shown.contains("最新评论") && shown.contains("第一条评论") && shown.contains("第二条评论"));
            SmartRefreshLayout refresh = fragment.requireView().findViewById(R.id.comment_smartLayout);
            // The refresh the fragment started must be over once the comments are shown.
            assertFalse(refresh.isRefreshing());
        }
    }
}
