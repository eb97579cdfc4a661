/*
 * Opens the news home in a bare activity, takes the second stored channel (本地) and shows
 * CityDingyueDialog's city prompt for 长沙 with that channel. Tapping 立即切换 must move the home pager
 * to the channel and save the city through SharedPreferencesTools. The dialog must then stay open
 * and show a 好的 button.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget;

import static cn.com.elrotor.loginutil.AccountTestSupport.find;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.dingyue.DingyueListModel;
import cn.com.elrotor.mobile.xhnnews.main.NewsIndicatorFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The city prompt of the news home: switching to the city shows its channel and keeps the city.
 */
@RunWith(RobolectricTestRunner.class)
public class CityDingyueDialogTest {

    @Test
    public void switchingToTheCityShowsItsChannelAndKeepsTheCity() throws Exception {
        try (ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            NewsIndicatorFragment fragment = new NewsIndicatorFragment();
            controller.get().getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment).commitNow();
            ViewPager pager = fragment.requireView().findViewById(R.id.mViewPager);
            // More than two pages are needed, so position 1 exists and differs from the starting
            // page 0.
            assertTrue(waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 2));
            assertEquals(0, pager.getCurrentItem());
            // Index 1 of the stored list is expected to match pager position 1, which is checked
            // after the switch.
            Dingyue_list local = DingyueListModel.getColumnDingyue(controller.get()).get(1);
            assertEquals("本地", local.getTitle());

            // showCityPrompt is called before show, and the button is then found by its text
            // inside the dialog's decor view.
            CityDingyueDialog dialog = new CityDingyueDialog(controller.get(), 0, fragment);
            dialog.showCityPrompt("长沙", local, true, false);
            dialog.show();
            find(dialog.getWindow().getDecorView(), Button.class, "立即切换").performClick();
            // the home tab selects the channel a moment after the change
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(1, pager.getCurrentItem());
            assertEquals("长沙", SharedPreferencesTools.getLocalCurSelectCity(controller.get()));
            // After the switch the dialog stays open and offers 好的, so the test checks for that
            // rather than for a dismissal.
            assertTrue(dialog.isShowing());
            assertTrue(find(dialog.getWindow().getDecorView(), Button.class, "好的") != null);
        }
    }
}
