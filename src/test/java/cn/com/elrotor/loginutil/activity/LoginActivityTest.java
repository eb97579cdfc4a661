/*
 * Drives LoginActivity through success, a wrong password and a missing agreement. Each case checks
 * the stored session, and the refusals also check the toast. A successful login must store the
 * user fields and the last user name, then close the screen. A refused login must leave the screen
 * open and no session stored.
 */
package cn.com.elrotor.loginutil.activity;

import static cn.com.elrotor.loginutil.AccountTestSupport.lastToast;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Fills both fields and ticks the agreement before tapping login. The tap is refused without
     * the agreement, as the last test shows. The helper does not wait, so each caller polls for
     * the outcome it expects.
     */
    private static void login(LoginActivity activity, String phone, String password) {
        ((EditText) activity.findViewById(R.id.login_username)).setText(phone);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        activity.findViewById(R.id.user_agreement_im).performClick();
        activity.findViewById(R.id.login).performClick();
    }

    @Test
    public void theServersUserLogsInAndTheSessionIsKept() throws Exception {
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity activity = controller.get();
            login(activity, "13800000001", "123456");

            assertTrue(waitUntil(SharedPreferencesTools::isLogin));
            // "1001" and "本地用户" are the uid and nickname the server returns for this phone.
            assertEquals("1001", SharedPreferencesTools.getUserInfo("uid"));
            assertEquals("本地用户", SharedPreferencesTools.getUserInfo("nickname"));
            // The last user name is read through the activity's context and must equal the phone
            // just typed.
            assertEquals("13800000001", SharedPreferencesTools.getLastUserName(activity));
            assertTrue(waitUntil(activity::isFinishing));
        }
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity activity = controller.get();
            login(activity, "13800000001", "654321");

            // The refusal comes back from the server, so the toast is polled rather than read at
            // once.
            assertTrue(waitUntil(() -> "手机号或密码错误".equals(lastToast())));
            assertFalse(SharedPreferencesTools.isLogin());
            // A refused login keeps the screen open so the user can try again.
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void noRequestBeforeTheAgreementIsAccepted() throws Exception {
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity activity = controller.get();
            ((EditText) activity.findViewById(R.id.login_username)).setText("13800000001");
            ((EditText) activity.findViewById(R.id.login_password)).setText("123456");
            // The agreement is never ticked here, unlike in the login helper.
            activity.findViewById(R.id.login).performClick();

            // The toast is read without waiting, so the click itself refuses the login before any
            // request is made.
            assertEquals("需要先同意《用户协议》和《隐私政策》", lastToast());
            assertFalse(SharedPreferencesTools.isLogin());
        }
    }
}
