/*
 * Checks the complaint list's title bar in the "all" mode: the complaint button starts the
 * complaint start screen, and the back button finishes the list. Only the class of the started
 * intent is checked.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenComplaintTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The complaint list's title bar: 投诉 starts a complaint, back closes the list.
 */
@RunWith(RobolectricTestRunner.class)
public class XiangWenComplaintListButtonsTest {

    @Test
    public void complaintStartsAComplaintAndBackCloses() {
        Intent intent = new Intent(BaseApplication.INSTANCE, XiangWenComplaintListActivity.class)
                .putExtra("type", XiangWenComplaintListActivity.TYPE_ALL);
        try (ActivityController<XiangWenComplaintListActivity> c = Robolectric.buildActivity(XiangWenComplaintListActivity.class, intent).setup()) {
            c.get().findViewById(R.id.btnComplaint).performClick();
            assertEquals(XiangWenComplaintTypeActivity.class.getName(),
                    shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
            c.get().findViewById(R.id.btnBack).performClick();
            // `isFinishing` turns true once the back button has called `finish`.
            assertTrue(c.get().isFinishing());
        }
    }
}
