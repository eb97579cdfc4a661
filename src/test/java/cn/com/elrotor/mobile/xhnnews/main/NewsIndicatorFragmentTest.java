/*
 * Adds NewsIndicatorFragment to a bare activity and waits for its pager to fill. It then compares
 * the pager's page titles with the subscribed channels that DingyueListModel has stored: the
 * titles and their order must match, the three defaults must come first, and the first page must
 * be selected.
 */
package cn.com.elrotor.mobile.xhnnews.main;

import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.dingyue.DingyueListModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NewsIndicatorFragmentTest {


    /**
     * Reads getPageTitle for every position in order; String.valueOf turns a null title into the
     * text "null" instead of throwing.
     */
    static List<String> titles(PagerAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add(String.valueOf(adapter.getPageTitle(i)));
        }
        return out;
    }

    @Test
    public void homeTabShowsTheSubscribedChannelsOfTheServer() throws Exception {
        try (ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            NewsIndicatorFragment fragment = new NewsIndicatorFragment();
            controller.get().getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment).commitNow();
            ViewPager pager = fragment.requireView().findViewById(R.id.mViewPager);
            // The pager's adapter only arrives after the channels load, so it is polled until it
            // exists and is not empty.
            assertTrue(waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0));
            // the subscribed channels as stored, the server's defaults (defult=1) first in their order
            List<String> shown = titles(pager.getAdapter());
            List<String> stored = new ArrayList<>();
            // Read after the wait, once the list behind the pager has loaded.
            for (Dingyue_list d : DingyueListModel.getColumnDingyue(controller.get())) {
                stored.add(d.getTitle());
            }
            assertEquals(stored, shown);
            assertEquals(List.of("推荐", "本地", "视频"), shown.subList(0, 3));
            // The first channel, 推荐, is the page shown at start.
            assertEquals(0, pager.getCurrentItem());
        }
    }
}
