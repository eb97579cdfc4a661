/*
 * Shows WitnessPersonalListFragment twice in one activity with different arguments and checks each
 * list. "status" set to "0" gives the signed-in user's single video under review, and "uid" set to
 * "1001" gives that author's three published videos without the one under review.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage;

import static cn.com.elrotor.loginutil.AccountTestSupport.count;
import static cn.com.elrotor.loginutil.AccountTestSupport.login;
import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xhnmedia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The witness portfolio lists: the logged-in user's videos under review, and another
 * user's published videos.
 */
@RunWith(RobolectricTestRunner.class)
public class WitnessPersonalListFragmentTest {

    /**
     * Builds a fresh fragment with a single argument and returns its RecyclerView.
     */
    private static RecyclerView show(FragmentActivity activity, String key, String value) {
        WitnessPersonalListFragment fragment = new WitnessPersonalListFragment();
        Bundle args = new Bundle();
        args.putString(key, value);
        fragment.setArguments(args);
        // replace rather than add removes the previous list, so each check sees only the fragment
        // just shown; commitNow makes the view exist before requireView.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return fragment.requireView().findViewById(R.id.mRecyclerView);
    }

    @Test
    public void listsTheVideosUnderReviewAndAnAuthorsPublishedOnes() throws Exception {
        login();
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            RecyclerView reviewing = show(c.get(), "status", "0");
            // One row: the user's only video under review.
            assertTrue(waitUntil(() -> count(reviewing) == 1));
            assertTrue(texts(reviewing), texts(reviewing).contains("待审核的路况视频"));

            RecyclerView published = show(c.get(), "uid", "1001");
            // Three published videos for uid 1001, and the pending one must not appear in this
            // list.
            assertTrue(waitUntil(() -> count(published) == 3));
            String shown = texts(published);
            assertTrue(shown, shown.contains("公园里的晨练") && !shown.contains("待审核"));
        }
    }
}
