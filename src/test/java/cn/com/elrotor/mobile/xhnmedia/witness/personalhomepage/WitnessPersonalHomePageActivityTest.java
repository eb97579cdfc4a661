/*
 * Follows the witness home's avatar into the personal page in two steps. The home fragment is
 * mounted only long enough to click personal_center and capture the started Intent, and that
 * Intent then builds WitnessPersonalHomePageActivity on its own. The page is checked for the
 * signed-in user's name, a first tab of reviewed works with three rows, and a works count of four
 * that includes the video still under review.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage;

import static cn.com.elrotor.loginutil.AccountTestSupport.login;
import static cn.com.elrotor.loginutil.AccountTestSupport.nextStartedActivity;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static cn.com.elrotor.loginutil.AccountTestSupport.count;
import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.witness.home.WitnessHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The witness personal home page: the witness home's avatar opens /witness/personal_home_page,
 * which shows the logged-in user's name, the number of their works and the reviewed works first.
 */
@RunWith(RobolectricTestRunner.class)
public class WitnessPersonalHomePageActivityTest {

    @Test
    public void theAvatarOpensTheUsersReviewedWorks() throws Exception {
        // This account decides whose works appear; the counts below assume it owns three published
        // videos and one under review.
        login("13800000001", "123456");
        Intent opened;
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            WitnessHomeFragment home = new WitnessHomeFragment();
            c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            home.requireView().findViewById(R.id.personal_center).performClick();
            // The Intent is captured inside the block, so the home activity is closed before the
            // personal page is built and only one of them is alive during the checks.
            opened = nextStartedActivity();
        }
        assertEquals(WitnessPersonalHomePageActivity.class.getName(), opened.getComponent().getClassName());

        try (ActivityController<WitnessPersonalHomePageActivity> c = Robolectric.buildActivity(WitnessPersonalHomePageActivity.class, opened).setup()) {
            TextView name = c.get().findViewById(R.id.user_name_tv);
            assertEquals("本地用户", name.getText().toString());
            ViewPager pager = c.get().findViewById(R.id.mViewPager);
            // Page 0 must be the reviewed tab, titled "已审核".
            assertEquals("已审核", pager.getAdapter().getPageTitle(0));
            RecyclerView[] list = new RecyclerView[1];
            assertTrue(waitUntil(() -> {
                // getFragmentAtPosition may give a fragment whose view is not created yet; a null
                // view keeps the wait going.
                Fragment page = ((WitnessPersonalChannelAdapter) pager.getAdapter()).getFragmentAtPosition(pager, 0);
                list[0] = page.getView() == null ? null : page.getView().findViewById(R.id.mRecyclerView);
                // Three rows are the three reviewed works.
                return list[0] != null && count(list[0]) == 3;
            }));
            String shown = texts(list[0]);
            assertTrue(shown, shown.contains("公园里的晨练") && !shown.contains("待审核"));
            // the number of works counts the one under review too
            TextView works = c.get().findViewById(R.id.opus_num);
            // The count arrives separately from the list, so it is waited for as well; the failure
            // message carries the text actually shown, and contentEquals compares the CharSequence
            // without copying it to a String.
            assertTrue(works.getText().toString(), waitUntil(() -> "4".contentEquals(works.getText())));
        }
    }
}
