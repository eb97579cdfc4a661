/*
 * Logs in the shared account and opens UserManagementActivity. The screen must show that user's
 * nickname and phone. Logging out must close the screen and clear the stored session.
 */
package cn.com.elrotor.loginutil.activity;

import static cn.com.elrotor.loginutil.AccountTestSupport.login;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UserManagementActivityTest {

    @Test
    public void showsTheUserAndLogsOut() throws Exception {
        // The screen reads the stored user when it is set up, so the login has to come before it
        // is built.
        login("13800000001", "123456");
        try (ActivityController<UserManagementActivity> controller =
                     Robolectric.buildActivity(UserManagementActivity.class).setup()) {
            UserManagementActivity activity = controller.get();
            assertEquals("本地用户", ((TextView) activity.findViewById(R.id.user_nickname)).getText().toString());
            assertEquals("13800000001", ((TextView) activity.findViewById(R.id.user_mobile)).getText().toString());

            activity.findViewById(R.id.user_login_out).performClick();
            // The finish shows that logout completed, and only then is the stored state checked.
            assertTrue(waitUntil(activity::isFinishing));
            assertFalse(SharedPreferencesTools.isLogin());
            // The stored uid reads back empty after logout, not "1001".
            assertEquals("", SharedPreferencesTools.getUserInfo("uid"));
        }
    }
}
