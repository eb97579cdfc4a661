/*
 * Mounts WitnessHomeFragment and checks its channel tabs and the first page's list against the
 * local server's data. orderType on WitnessHomePresenter is static and keeps its value between
 * tests, so the test that switches to the hot order relies on the @After method to set it back to
 * "0".
 */
package cn.com.elrotor.mobile.xhnmedia.witness.home;

import static cn.com.elrotor.loginutil.AccountTestSupport.count;
import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.xhnmedia.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The witness home: its tabs are "全部" and the server's channels; the first page lists the
 * head row and the server's published videos, latest first, and "最热" lists them by likes.
 */
@RunWith(RobolectricTestRunner.class)
public class WitnessHomeTest {

    /**
     * Runs after every test; without it the "最热" click below would leave the hot order set for
     * later tests in the same JVM.
     */
    @After
    public void latestFirstAgain() {
        WitnessHomePresenter.orderType = "0";
    }

    @Test
    public void showsTheChannelsAndTheVideosOfAll() throws Exception {
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            WitnessHomeFragment home = new WitnessHomeFragment();
            c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            ViewGroup tabs = home.requireView().findViewById(R.id.tab_layout);
            // Three tabs: the fixed "全部" tab plus the two channels the server returns.
            assertTrue(waitUntil(() -> tabs.getChildCount() == 3));
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < tabs.getChildCount(); i++) {
                titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
            }
            assertEquals("[全部, 突发, 民生]", titles.toString());

            ViewPager pager = home.requireView().findViewById(R.id.mViewPager);
            // A one-element array lets the lambda pass the found RecyclerView out, since a
            // captured local must be effectively final.
            RecyclerView[] list = new RecyclerView[1];
            assertTrue(waitUntil(() -> {
                // The page fragment may not have a view yet, so a null view only means waiting
                // longer.
                Fragment page = ((WitnessChannelAdapter) pager.getAdapter()).getInstantiatedFragment(pager, 0);
                list[0] = page.getView() == null ? null : page.getView().findViewById(R.id.mRecyclerView);
                // A count of 4 is the head row plus the three published videos.
                return list[0] != null && count(list[0]) == 4;
            }));
            String shown = texts(list[0]);
            // the head row, then the three published videos, the latest first; one under review is not listed
            assertTrue(shown, shown.startsWith("最新|最热|公园里的晨练|"));
            // Latest first among the videos: "菜市场新开早市" must come before "暴雨中的环城路".
            assertTrue(shown, shown.indexOf("菜市场新开早市") < shown.indexOf("暴雨中的环城路"));
            assertTrue(shown, !shown.contains("待审核"));

            // btn_hot sits in the head row, child 0; after the click the list is loaded again with
            // the most-liked video first.
            list[0].getChildAt(0).findViewById(R.id.btn_hot).performClick();
            assertTrue(waitUntil(() -> texts(list[0]).startsWith("最新|最热|菜市场新开早市|")));
        }
    }
}
