/*
 * Walks the delete flow: a second account's list of videos under review is mounted, its only row
 * opens a WitnessDetailActivity, and the menu's confirm dialog is accepted. The test then checks
 * that the detail finishes with a success toast. The list's activity stays alive across the
 * detail, so the last check sees that list after the deletion and waits for its empty-state image.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail;

import static cn.com.elrotor.loginutil.AccountTestSupport.lastToast;
import static cn.com.elrotor.loginutil.AccountTestSupport.login;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage.WitnessPersonalListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

/**
 * Deleting one's own video: opened from the list of one's videos under review, the video
 * is deleted after asking, the page closes with the last one and the list, loaded again, is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class WitnessDetailFragmentV2Test {

    @Test
    @SuppressWarnings("unchecked")
    public void anOwnVideoIsDeletedAndLeavesTheList() throws Exception {
        // This account must own exactly one video under review, as the wait for a single row below
        // expects.
        login("13800000002", "123456");
        try (ActivityController<FragmentActivity> home = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            WitnessPersonalListFragment mine = new WitnessPersonalListFragment();
            Bundle args = new Bundle();
            // status "0" selects the videos under review; the same fragment given a uid instead
            // lists published videos, as WitnessPersonalListFragmentTest shows.
            args.putString("status", "0");
            mine.setArguments(args);
            home.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
            RecyclerView list = mine.requireView().findViewById(R.id.mRecyclerView);
            assertTrue(waitUntil(() -> list.getChildCount() == 1));
            ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
            // Clicking the row starts the detail; the Intent is taken from the list activity's
            // shadow so the test can start the detail itself.
            Intent intent = shadowOf(home.get()).getNextStartedActivity();
            for (Witness video : (List<Witness>) intent.getSerializableExtra("videoList")) {
                // Each video's URL is registered with ShadowMediaPlayer as a 10000 ms clip with a
                // 0 ms preparation delay, so the shadow player knows every data source the detail
                // may play.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.video), new ShadowMediaPlayer.MediaInfo(10000, 0));
            }

            try (ActivityController<WitnessDetailActivity> detail = Robolectric.buildActivity(WitnessDetailActivity.class, intent).setup()) {
                // btnMenu lives in a page view created after setup, so the test waits until it can
                // be found before clicking it.
                assertTrue(waitUntil(() -> detail.get().findViewById(R.id.btnMenu) != null));
                detail.get().findViewById(R.id.btnMenu).performClick();
                ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                // After the positive button confirms the deletion, the activity must finish and
                // show the success toast.
                assertTrue(waitUntil(() -> detail.get().isFinishing()));
                assertEquals("删除成功", lastToast());
            }
            // the list is loaded again and shows that nothing is left
            assertTrue(waitUntil(() -> {
                // The empty tip's icon id comes from the base module's R class, not this module's.
                ImageView tip = home.get().findViewById(cn.com.elrotor.mobile.base.R.id.icon);
                // The tip must be visible and drawn from tips_no_witness_my for the list to count
                // as empty.
                return tip != null && tip.isShown() && shadowOf(tip.getDrawable()).getCreatedFromResId() == R.mipmap.tips_no_witness_my;
            }));
        }
    }
}
