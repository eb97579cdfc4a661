/*
 * Mounts a VideoFragment in a bare FragmentActivity and checks that the tab strip and the
 * ViewPager below it come from the same channels. It waits for the first tab, reads every tab
 * title in child order, and then checks that the pager has one page per tab and can create the
 * last page's fragment.
 */
package cn.com.elrotor.mobile.xhnmedia.video;

import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.xhnmedia.R;

import com.angcyo.tablayout.DslTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The video tab: one tab per video channel of the server, in its order, each over that
 * channel's news list.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {
    @Test
    public void showsATabAndAListPerChannel() throws Exception {
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            VideoFragment fragment = new VideoFragment();
            // commitNow attaches the fragment synchronously, so requireView on the next line
            // already has a view to search.
            c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            DslTabLayout tabs = fragment.requireView().findViewById(R.id.tabLayout);
            // The tabs are filled once the channels arrive, so the test waits for a first child
            // before reading any titles.
            assertTrue(waitUntil(() -> tabs.getChildCount() > 0));

            List<String> titles = new ArrayList<>();
            for (int i = 0; i < tabs.getChildCount(); i++) {
                titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
            }
            assertEquals("[视频, 本地]", titles.toString());
            ViewPager pager = fragment.requireView().findViewById(R.id.vp);
            // Two pages match the two titles above, and getItem(1) checks that the last page's
            // fragment is actually created, not only counted.
            assertEquals(2, pager.getAdapter().getCount());
            assertNotNull(((VideoTabLayoutAdapter) pager.getAdapter()).getItem(1));
        }
    }
}
