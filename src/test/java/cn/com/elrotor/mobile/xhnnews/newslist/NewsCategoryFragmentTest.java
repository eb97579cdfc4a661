/*
 * Each test hosts the fragment under test in a plain FragmentActivity, added with commitNow so its
 * view exists at once. Tests that need extra server data append it to serverStore's seed and
 * remove it in finally. Results are read from view texts collected by the support helpers, polled
 * with waitUntil until the asynchronous loads finish.
 */
package cn.com.elrotor.mobile.xhnnews.newslist;

import static cn.com.elrotor.loginutil.AccountTestSupport.collectTexts;
import static cn.com.elrotor.loginutil.AccountTestSupport.serverStore;
import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.common.basicdata.channeltag.ChannelTagInstance;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.main.NewsIndicatorFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel's page: a local channel's first page with its city card, menus and leader rows (home
 * tab), and the tabs of a channel's sub-channels.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsCategoryFragmentTest {

    @Test
    public void theLocalChannelShowsItsCityCardMenusAndLeaderRows() throws Exception {
        // A plain FragmentActivity hosts the fragment, so only the fragment's own code is under
        // test.
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            NewsIndicatorFragment home = new NewsIndicatorFragment();
            // commitNow adds the fragment synchronously, so requireView() on the next line has a
            // view to return.
            c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            ViewPager pager = home.requireView().findViewById(R.id.mViewPager);
            // More than one page is required because the test moves to page index 1.
            assertTrue(waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1));
            // the second subscribed channel, 本地
            pager.setCurrentItem(1);
            List<String> texts = new ArrayList<>();
            // The list is cleared on each poll, so texts left over from an earlier poll can't
            // satisfy the check.
            assertTrue(waitUntil(() -> {
                texts.clear();
                collectTexts(pager, true, texts);
                return texts.contains("政务服务");
            }));
            // its menus, its city card and its leader row (a news item of another channel)
            assertTrue(texts.toString(), texts.contains("我要投诉") && texts.contains("切换城市"));
            // The leader row shows a news title belonging to another channel.
            assertTrue(texts.toString(), texts.contains("政务服务中心延长周末办理时间"));
        }
    }

    @Test
    public void aChannelWithSubChannelsShowsTheirTabs() throws Exception {
        // the sub-channels the app loads at its start
        assertTrue(waitUntil(() -> ChannelTagInstance.getInstance().getSubChannels("3") != null));
        // The waitUntil above relies on sub-channels the app loads at start, so channel "3" must
        // have them before the page is built.
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            NewsCategoryFragment page = new NewsCategoryFragment();
            Bundle args = new Bundle();
            // The title and class id reach the page as arguments; class id "3" decides which
            // sub-channels become tabs.
            args.putString(NewsListFragment.ARG_TITLE, "视频");
            args.putString(NewsListFragment.ARG_CLASS_ID, "3");
            page.setArguments(args);
            c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            // The tag layout is visible only because this channel has sub-channels.
            assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.tag_layout).getVisibility());
            RadioGroup tabs = page.requireView().findViewById(R.id.tag_radio_group);
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < tabs.getChildCount(); i++) {
                // Each child of the radio group is read as a TextView, one per sub-channel, in
                // order.
                titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
            }
            // List.of needs Java 9 or later.
            assertEquals(List.of("热门", "本地"), titles);
            // the first tab's list: its video row with the video's duration
            assertTrue(waitUntil(() -> texts(page.requireView()).contains("00:01:02")));
        }
    }

    @Test
    public void theVisibilityGoesToTheShownSubChannelWhenEarlierOnesAreDetached() throws Exception {
        // a channel of three sub-channels
        JsonArray tags = ((JsonObject) serverStore("seed")).getAsJsonArray("channel_tags");
        tags.add(JsonParser.parseString("{\"classid\": 20, \"title\": \"专题\", \"class\": [{\"classid\": 1, \"title\": \"要闻\","
                + " \"from\": 0, \"lbo\": 0}, {\"classid\": 2, \"title\": \"本地\", \"from\": 0, \"lbo\": 0},"
                + " {\"classid\": 3, \"title\": \"视频\", \"from\": 0, \"lbo\": 0}]}"));
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            // Reloading after the seed change makes channel "20" and its three sub-channels
            // available.
            ChannelTagInstance.getInstance().load();
            assertTrue(waitUntil(() -> ChannelTagInstance.getInstance().getSubChannels("20") != null));
            NewsCategoryFragment page = new NewsCategoryFragment();
            Bundle args = new Bundle();
            // No title argument is set here; only the class id matters for this page.
            args.putString(NewsListFragment.ARG_CLASS_ID, "20");
            page.setArguments(args);
            c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            // the third page is shown, the first one detached
            ((ViewPager) page.requireView().findViewById(R.id.view_pager)).setCurrentItem(2, false);
            // Idling the looper lets the pager finish moving to the third page before the hint
            // changes.
            shadowOf(Looper.getMainLooper()).idle();
            // Hiding the parent page must pass the hint on to the sub-channel that is shown.
            page.setUserVisibleHint(false);
            Fragment shown = null;
            for (Fragment sub : page.getChildFragmentManager().getFragments()) {
                // Keeps the child whose title argument is "视频", the third sub-channel, which is
                // the page shown.
                shown = "视频".equals(sub.getArguments().getString(NewsListFragment.ARG_TITLE)) ? sub : shown;
            }
            // The shown child must have received the hidden state.
            assertFalse(shown.getUserVisibleHint());
        } finally {
            // Removes the channel appended above, leaving the seed as it was.
            tags.remove(tags.size() - 1);
        }
    }
}
