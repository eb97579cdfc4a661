/*
 * Opens the complaint start screen, which lists two cities, and checks that a pull-down refresh
 * ends cleanly and leaves the list unchanged. It then clicks the second city and checks the
 * started complaint-list intent: city type, that city's area id, and the start screen finishing
 * itself. Started activities are read from Robolectric's record, not launched.
 */
package cn.com.elrotor.mobile.xiangwen.complaint;

import static cn.com.elrotor.loginutil.AccountTestSupport.count;
import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.complaint.list.XiangWenComplaintListActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start of a complaint: the cities; one opens its city's complaint list.
 */
@RunWith(RobolectricTestRunner.class)
public class XiangWenComplaintTypeActivityTest {
    @Test
    public void aCityOpensItsComplaints() throws Exception {
        try (ActivityController<XiangWenComplaintTypeActivity> c = Robolectric.buildActivity(XiangWenComplaintTypeActivity.class).setup()) {
            RecyclerView list = c.get().findViewById(R.id.recyclerview);
            // Exactly two rows are expected, so an extra or missing city fails the wait.
            assertTrue(waitUntil(() -> count(list) == 2));
            // `texts` joins the rows in display order with "|", so the order of the cities is part
            // of the check.
            assertEquals("城东区|城西区", texts(list));

            // pulling down ends its refresh, the cities stay
            SmartRefreshLayout refresh = c.get().findViewById(R.id.smartRefreshLayout);
            // `autoRefresh` returns true only if it actually started a refresh.
            assertTrue(refresh.autoRefresh());
            // The state going back to `None` means the refresh has finished.
            assertTrue(waitUntil(() -> refresh.getState() == RefreshState.None));
            assertEquals("城东区|城西区", texts(list));

            ((ViewGroup) list.getChildAt(1)).getChildAt(0).performClick();
            Intent next = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(XiangWenComplaintListActivity.class.getName(), next.getComponent().getClassName());
            // Falls back to -1 when the extra is missing, which can never equal `TYPE_CITY`.
            assertEquals(XiangWenComplaintListActivity.TYPE_CITY, next.getIntExtra("type", -1));
            // Row index 1 is 城西区, which must carry the area id "2".
            assertEquals("2", next.getStringExtra("areaId"));
            // After handing over to the list, the start screen must finish itself.
            assertTrue(c.get().isFinishing());
        }
    }
}
