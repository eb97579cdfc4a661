/*
 * Covers the complaint list in two modes. In the "all" mode a region is picked through a dialog of
 * cascading wheels and the list narrows; in the department-reply mode the filter bar is hidden and
 * a row opens its complaint's detail page. `open` starts the list with the given type extra.
 * `pick` clicks a filter button and waits for a `DialogFragment` whose first wheel has loaded
 * values. It turns each wheel to the requested row, fires the wheel's change listener by hand, and
 * confirms the dialog.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.list;

import static cn.com.elrotor.loginutil.AccountTestSupport.count;
import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.detail.XiangWenDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The complaint lists, filtered through the region picker, and a complaint
 * opened from them.
 */
@RunWith(RobolectricTestRunner.class)
public class XiangWenComplaintListActivityTest {

    private static ActivityController<XiangWenComplaintListActivity> open(int type) {
        // The type extra alone selects the list mode, for example `TYPE_ALL` versus
        // `TYPE_DEPARTMENT_REPLY`.
        Intent intent = new Intent(BaseApplication.INSTANCE, XiangWenComplaintListActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(XiangWenComplaintListActivity.class, intent).setup();
    }

    /** Opens the picker of a select view, turns its wheels to the given rows and confirms. */
    private static void pick(XiangWenComplaintListActivity activity, int selectView, int... rows) throws Exception {
        ((ViewGroup) activity.findViewById(selectView)).getChildAt(0).performClick();
        // the picker shows the regions once they are loaded
        assertTrue(waitUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment
                && f.getView() != null && ((NumberPicker) ((ViewGroup) f.getView().findViewById(R.id.opv_city)).getChildAt(0)).getMaxValue() > 0)));
        // Takes the first `DialogFragment`, which assumes the picker is the only dialog showing at
        // this point.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();
        // The wheels are the picker's children in order, so `rows[i]` drives wheel `i`.
        ViewGroup picker = dialog.getView().findViewById(R.id.opv_city);
        for (int i = 0; i < rows.length; i++) {
            NumberPicker wheel = (NumberPicker) picker.getChildAt(i);
            // The previous value is kept because the change listener takes both the old and the
            // new value.
            int old = wheel.getValue();
            wheel.setValue(rows[i]);
            // `NumberPicker.setValue` does not notify the listener, so it is called through the
            // shadow; this lets the wheels after it reload for the new choice.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, rows[i]);
        }
        // Confirming the dialog applies the chosen region to the list.
        dialog.getView().findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void aPickedRegionReachesTheRequest() throws Exception {
        try (ActivityController<XiangWenComplaintListActivity> c = open(XiangWenComplaintListActivity.TYPE_ALL)) {
            RecyclerView list = c.get().findViewById(R.id.recyclerview);
            // At least three rows are expected unfiltered, so the filtered count of two below is a
            // real narrowing.
            assertTrue(waitUntil(() -> count(list) >= 3));
            assertEquals("全部投诉", ((android.widget.TextView) c.get().findViewById(R.id.tvTitle)).getText().toString());
            // 本市 (behind the "全部" row) / 城西区 / 城西街道
            pick(c.get(), R.id.btnRegion, 1, 1, 0);
            // After picking 本市 / 城西区 / 城西街道, exactly two complaints must remain.
            assertTrue(waitUntil(() -> count(list) == 2));
            String shown = texts(list);
            // Only complaints of the picked district may show: one of its titles is present and a
            // title from elsewhere is absent.
            assertTrue(shown, shown.contains("公交站台缺少遮雨棚") && !shown.contains("小区门口路灯不亮"));
        }
    }

    @Test
    public void departmentRepliesHideTheFiltersAndOpenTheirComplaint() throws Exception {
        try (ActivityController<XiangWenComplaintListActivity> c = open(XiangWenComplaintListActivity.TYPE_DEPARTMENT_REPLY)) {
            RecyclerView list = c.get().findViewById(R.id.recyclerview);
            assertTrue(waitUntil(() -> count(list) > 0));
            // In this mode the whole filter bar is gone, not just disabled.
            assertEquals(View.GONE, c.get().findViewById(R.id.menu_ll).getVisibility());
            String shown = texts(list);
            // Only complaints with a department reply are listed.
            assertTrue(shown, shown.contains("小区门口路灯不亮") && !shown.contains("公交站台缺少遮雨棚"));

            ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
            Intent detail = shadowOf(c.get()).getNextStartedActivity();
            assertNotNull(detail);
            assertEquals(XiangWenDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The first row is complaint "401", and its id is passed as a string extra.
            assertEquals("401", detail.getStringExtra("id"));
            // The detail URL must end with the page path of that same id.
            assertTrue(detail.getStringExtra("url").endsWith("/ts/xw/complaint/page/401"));
            // A non-empty title must be passed, though its exact text is not fixed here.
            assertFalse(detail.getStringExtra("title").isEmpty());
        }
    }
}
