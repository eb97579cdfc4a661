/*
 * Loads the channel list through DingyueListModel, then uses the subscription page's two grids and
 * checks that the new order of subscribed channels is stored and survives a second load of the
 * same list. loadChannels blocks until the model's onFinish callback runs, so it has to run before
 * the activity is built and again after the activity is closed. titles turns the stored
 * Dingyue_list rows into plain titles so the order can be compared.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue;

import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import cn.com.elrotor.mobile.base.model.NoRefreshCallbackInterface;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.dingyue.views.TitleGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DingyueActivityTest {


    /**
     * Maps each row to its title in the same order, so an assertion checks the order as well as
     * the content.
     */
    private static List<String> titles(List<Dingyue_list> list) {
        List<String> out = new ArrayList<>();
        for (Dingyue_list d : list) {
            out.add(d.getTitle());
        }
        return out;
    }

    /**
     * Starts a channel-list fetch and waits only for onFinish; success, failure and no-refresh are
     * all ignored, so a failed fetch still ends the wait and only shows up later in the title
     * assertions.
     */
    private static void loadChannels() throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        new DingyueListModel().get_dingyue_list(RuntimeEnvironment.getApplication(), new NoRefreshCallbackInterface<BaseBean>() {
            @Override
            public void onNoRefresh() {
            }

            @Override
            public void onSuccess(BaseBean value) {
            }

            @Override
            public void onFailure(BaseBean value) {
            }

            @Override
            public void onFinish() {
                // An AtomicBoolean keeps the flag visible to the polling lambda whichever thread
                // calls onFinish.
                done.set(true);
            }
        });
        // Fails the test if waitUntil gives up before onFinish has set the flag.
        assertTrue(waitUntil(done::get));
    }

    @Test
    public void subscribedChannelsKeepTheOrderChosenInThePage() throws Exception {
        loadChannels();
        try (ActivityController<DingyueActivity> controller = Robolectric.buildActivity(DingyueActivity.class).setup()) {
            DingyueActivity activity = controller.get();
            GridView mine = activity.findViewById(R.id.grid_my_channels);
            GridView more = ((TitleGridView) activity.findViewById(R.id.title_grid_more_channels)).getGridView();
            // a fixed channel (flag 1) stays
            mine.performItemClick(null, 0, 0);
            // Three subscribed channels before and after the tap, so the tap at position 0 removed
            // nothing.
            assertEquals(3, mine.getAdapter().getCount());
            // 政务 is added at the end
            more.performItemClick(null, 0, 0);
            // The more grid held a single channel, which the tap moves out, leaving 0.
            assertEquals(0, more.getAdapter().getCount());
            // The activity is finished before the stored list is read below.
            activity.finish();
        }
        // The three original channels keep their order and 政务 follows them.
        assertEquals(List.of("推荐", "本地", "视频", "政务"), titles(DingyueListModel.getColumnDingyue(RuntimeEnvironment.getApplication())));
        // a second load of the same list keeps the local choice
        loadChannels();
        // The same four titles in the same order, so reloading did not reset the list to the
        // server's order.
        assertEquals(List.of("推荐", "本地", "视频", "政务"), titles(DingyueListModel.getColumnDingyue(RuntimeEnvironment.getApplication())));
    }
}
