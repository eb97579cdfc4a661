/*
 * Hosts WatchTvFragment in a bare FragmentActivity with a title argument and waits for its list
 * and its preview view to fill from the server. It then taps a replay row and checks the Intent
 * that the tap starts.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti;

import static cn.com.elrotor.loginutil.AccountTestSupport.find;
import static cn.com.elrotor.loginutil.AccountTestSupport.layout;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static cn.com.elrotor.loginutil.AccountTestSupport.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The watch-TV tab: replays and the preview marquee come from the server's index, and a
 * tapped replay opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchTvFragmentTest {

    @Test
    public void theIndexFillsTheReplaysAndTheMarqueeAndAReplayOpensItsPage() throws Exception {
        // A plain FragmentActivity is enough because the fragment takes its title from its
        // arguments.
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            WatchTvFragment fragment = new WatchTvFragment();
            Bundle args = new Bundle();
            args.putString("title", "看电视");
            fragment.setArguments(args);
            // commitNow adds the fragment synchronously, so requireView below has a view to
            // return.
            c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

            View root = fragment.requireView();
            assertEquals("看电视", ((TextView) root.findViewById(R.id.explore_toolbar_id)).getText().toString());
            RecyclerView list = root.findViewById(R.id.mRecyclerView);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            // Both conditions are awaited together because the replay list and the preview
            // visibility are set from loaded data, and one can be ready before the other.
            assertTrue(waitUntil(() -> !adapter.getData().isEmpty()
                    && root.findViewById(R.id.yugaoView).getVisibility() == View.VISIBLE));
            // seed lives: the ended ones are replays, those not started feed the marquee
            assertEquals("市政府新闻发布会", ((WatchTvListBean) adapter.getData().get(0)).title);
            assertEquals(View.VISIBLE, root.findViewById(R.id.yugaoView).getVisibility());

            // Lays the list out so its rows exist as child views; find picks the TextView with the
            // replay title, and findContainingItemView climbs to the row whose click the adapter
            // handles.
            layout(list, 5000);
            list.findContainingItemView(find(list, TextView.class, "市政府新闻发布会")).performClick();
            // The Intent the row click started; the assertion just after fails if the click
            // started nothing.
            Intent web = nextStartedActivity();
            assertNotNull(web);
            assertEquals("市政府新闻发布会", web.getStringExtra("title"));
            // Only the suffix is checked, which leaves the server's base url out of the assertion.
            assertTrue(web.getStringExtra("url").endsWith("/live/xhn/live/page/301"));
        }
    }
}
