/*
 * Builds the intent that NewsService.openNewsPage creates for the editor list type and starts
 * EditorListActivity with it. It then polls the activity's list until the editor block shows one
 * batch of picks. Next it taps the more button and waits until the block shows at least one title
 * that was not in the first batch.
 */
package cn.com.elrotor.mobile.xhnnews.editor;

import static cn.com.elrotor.loginutil.AccountTestSupport.collectTexts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.xhnnews.NewsService;
import cn.com.elrotor.mobile.xhnnews.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The editor list, opened as the editor block's "more" opens it (INewsService.openNewsPage):
 * the editor recommendations EditorModel loads (get_index_editor) show in an editor block, and its
 * 换一批 shows the next batch.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorListActivityTest {

    @Test
    public void showsTheEditorRecommendations() throws Exception {
        Intent opened;
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            // Only the intent is needed here: the host is a bare FragmentActivity, and the started
            // intent is read back from its shadow instead of being launched.
            new NewsService().openNewsPage(c.get(), "编辑推荐", NewsListType.EDITOR_LIST.getValue());
            opened = shadowOf(c.get()).getNextStartedActivity();
        }
        // Passing the captured intent keeps whatever extras openNewsPage put into it.
        try (ActivityController<EditorListActivity> c = Robolectric.buildActivity(EditorListActivity.class, opened).setup()) {
            View list = c.get().findViewById(R.id.news_list_fragment_id);
            List<String> first = new ArrayList<>();
            // a batch of the seed's editor picks, not the other news, in the editor block
            assertTrue(waitUntil(() -> {
                first.clear();
                collectTexts(list, false, first);
                return list.findViewById(R.id.editor_banner) != null && first.contains("社区食堂开到家门口");
            }));
            // Runs after the wait on the same snapshot, and the collected texts go into the
            // failure message.
            assertFalse(first.toString(), first.contains("图集：秋日湖畔"));
            // 换一批 shows another batch
            list.findViewById(R.id.more_button).performClick();
            List<String> next = new ArrayList<>();
            // Now only the banner's texts are collected; the wait ends once any title is new, so a
            // batch that partly overlaps the first one still passes.
            assertTrue(waitUntil(() -> {
                next.clear();
                collectTexts(list.findViewById(R.id.editor_banner), false, next);
                return !next.isEmpty() && !first.containsAll(next);
            }));
        }
    }
}
