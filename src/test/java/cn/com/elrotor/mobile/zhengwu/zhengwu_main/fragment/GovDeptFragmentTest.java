/*
 * Opens GovDeptActivity and SelectGovDeptActivity with the extras they read and checks the
 * department lists they load from the server. In the plain list, tapping a department starts a
 * screen whose intent carries the department's url and title. In report mode (isBaoLiao), tapping
 * a department ends the activity with RESULT_OK and the picked department in the result intent.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.fragment;

import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static cn.com.elrotor.loginutil.AccountTestSupport.nextStartedActivity;
import static cn.com.elrotor.loginutil.AccountTestSupport.layout;
import static cn.com.elrotor.loginutil.AccountTestSupport.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity.GovDeptActivity;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity.SelectGovDeptActivity;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptListPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GovDeptFragmentTest {

    /** The list once it shows count rows (the server answers on its own threads), laid out. */
    private static RecyclerView waitForRows(Activity activity, int count) throws InterruptedException {
        // The view is looked up again on every poll, and null is checked first, because the list
        // may not be in the activity's layout yet when the wait starts.
        assertTrue(waitUntil(() -> activity.findViewById(R.id.mRecyclerView) != null
                && count((RecyclerView) activity.findViewById(R.id.mRecyclerView)) == count));
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // The list is laid out before it is returned, so callers can reach its rows through
        // getChildAt.
        layout(list, 1920);
        return list;
    }

    @Test
    public void theDepartmentsOfATypeOpenTheirHomePage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GovDeptActivity.class).putExtra("type", "1");
        try (ActivityController<GovDeptActivity> controller = Robolectric.buildActivity(GovDeptActivity.class, intent).setup()) {
            RecyclerView list = waitForRows(controller.get(), 2);
            assertEquals("市交通运输局", ((TextView) list.getChildAt(0).findViewById(R.id.dept_name)).getText().toString());

            list.getChildAt(0).performClick();
            Intent web = nextStartedActivity();
            assertNotNull(web);
            // Only the end of the url is checked, so the test does not depend on the host in front
            // of /cloud/gov/page/1.
            assertTrue(web.getStringExtra("url").endsWith("/cloud/gov/page/1"));
            assertEquals("市交通运输局", web.getStringExtra("title"));
        }
    }

    @Test
    public void inReportModeThePickedDepartmentIsReturned() throws Exception {
        // gov_ids names two ids, "1,3", and the list is expected to show two rows, with the row at
        // index 1 carrying gov_id 3.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectGovDeptActivity.class)
                .putExtra("isBaoLiao", true).putExtra("gov_ids", "1,3");
        try (ActivityController<SelectGovDeptActivity> controller = Robolectric.buildActivity(SelectGovDeptActivity.class, intent).setup()) {
            SelectGovDeptActivity activity = controller.get();
            RecyclerView list = waitForRows(activity, 2);
            assertEquals("城东街道办事处", ((TextView) list.getChildAt(1).findViewById(R.id.type_name)).getText().toString());

            list.getChildAt(1).performClick();
            ShadowActivity shadow = shadowOf(activity);
            assertEquals(Activity.RESULT_OK, shadow.getResultCode());
            DeptListPackage.DataListBean dept = (DeptListPackage.DataListBean) shadow.getResultIntent().getSerializableExtra("dept");
            assertEquals("3", dept.getGov_id());
            // The activity sets its result and then finishes, which hands the picked department
            // back to whatever started it.
            assertTrue(activity.isFinishing());
        }
    }
}
