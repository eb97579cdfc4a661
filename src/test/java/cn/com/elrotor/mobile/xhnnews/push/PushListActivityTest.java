/*
 * Adds PersonalCenterFragment to a bare activity, clicks its push-list entry and captures the
 * intent it starts. It then starts PushListActivity with that intent and polls its recycler view
 * for the pushed titles. Finally it checks that the list never grows past two rows during a
 * further wait.
 */
package cn.com.elrotor.mobile.xhnnews.push;

import static cn.com.elrotor.loginutil.AccountTestSupport.collectTexts;
import static cn.com.elrotor.loginutil.AccountTestSupport.count;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.loginutil.activity.xhncloud.PersonalCenterFragment;
import cn.com.elrotor.mobile.xhnnews.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * 要闻推送: the personal centre's entry opens the list of the news the server pushed.
 */
@RunWith(RobolectricTestRunner.class)
public class PushListActivityTest {

    @Test
    public void thePersonalCentresEntryListsThePushedNews() throws Exception {
        Intent opened;
        try (ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            PersonalCenterFragment centre = new PersonalCenterFragment();
            // The fragment gets an arguments Bundle, though no values are put into it.
            centre.setArguments(new Bundle());
            controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, centre).commitNow();
            centre.requireView().findViewById(cn.com.elrotor.loginutil.R.id.my_pushlist_layout).performClick();
            // Read from the application's shadow rather than the activity's, so the started intent
            // is found whichever context the fragment used.
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Checks the target class by name before the intent is reused to start it.
        assertEquals(PushListActivity.class.getName(), opened.getComponent().getClassName());

        // Passing the captured intent keeps whatever extras the entry put into it.
        try (ActivityController<PushListActivity> controller = Robolectric.buildActivity(PushListActivity.class, opened).setup()) {
            View list = controller.get().findViewById(R.id.push_list_recyclerview);
            List<String> texts = new ArrayList<>();
            assertTrue(waitUntil(() -> {
                texts.clear();
                collectTexts(list, true, texts);
                return texts.contains("地铁二号线延长线开通试运营");
            }));
            // the seed's pushed news (102 and 107), none of the others, each once: page 1 is
            // asked once (a second answer would add its rows within the wait)
            assertTrue(texts.contains("政务服务中心延长周末办理时间"));
            assertFalse(texts.contains("城区新建三座口袋公园"));
            // This wait is expected to run out; if it returned true, a third row would have
            // arrived at some point during it.
            assertFalse(waitUntil(() -> count((RecyclerView) list) > 2));
        }
    }
}
