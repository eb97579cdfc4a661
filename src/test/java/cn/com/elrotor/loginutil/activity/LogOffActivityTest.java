/*
 * Robolectric tests of the account log-off screen against the test server. The first test walks
 * through the whole flow: tick the agreement, press next, enter the phone, request and enter the
 * SMS code, and confirm. It checks that the screen finishes, the session ends, and the old phone
 * and password no longer log in. The second test shows that a wrong code leaves the screen open
 * and keeps the user logged in. Later isLogin checks expect each registered user to be logged in
 * when the screen opens.
 */
package cn.com.elrotor.loginutil.activity;

import static cn.com.elrotor.loginutil.AccountTestSupport.lastToast;
import static cn.com.elrotor.loginutil.AccountTestSupport.register;
import static cn.com.elrotor.loginutil.AccountTestSupport.smsCode;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import cn.com.elrotor.loginutil.AccountTestSupport.Answer;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.loginutil.model.UserLoginModel;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LogOffActivityTest {

    @Test
    public void theAccountIsDeletedWithTheSmsCodeSentToItsPhone() throws Exception {
        // Each test uses its own phone number, so server-side accounts from other tests do not
        // interfere.
        register("13900000003", "abcdef");
        // Try-with-resources closes the controller, which tears the activity down at the end of
        // the block.
        try (ActivityController<LogOffActivity> controller = Robolectric.buildActivity(LogOffActivity.class).setup()) {
            LogOffActivity activity = controller.get();
            // the agreement first, 下一步 off until its box is ticked; the form after 下一步
            assertFalse(activity.findViewById(R.id.next_btn).isEnabled());
            assertFalse(activity.findViewById(R.id.register_name).isShown());
            ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
            activity.findViewById(R.id.next_btn).performClick();
            assertTrue(activity.findViewById(R.id.register_name).isShown());
            assertFalse(activity.findViewById(R.id.checkbox).isShown());
            ((EditText) activity.findViewById(R.id.register_name)).setText("13900000003");
            // Requests the code, so that smsCode can read the one just sent to this phone.
            activity.findViewById(R.id.logoff_countdown).performClick();
            ((EditText) activity.findViewById(R.id.register_ver_code)).setText(smsCode("13900000003"));
            activity.findViewById(R.id.logoff_btn).performClick();

            // The screen finishing is taken as the sign that the log-off request succeeded.
            assertTrue(waitUntil(activity::isFinishing));
            assertFalse(SharedPreferencesTools.isLogin());
        }
        // the account is gone: its phone and password no longer log in
        Answer<UserLoginPackage> answer = new Answer<>();
        // Waiting only for the answer to arrive, then checking isLogin, shows that the login did
        // not succeed without depending on the answer's content.
        new UserLoginModel(BaseApplication.INSTANCE).login("13900000003", "abcdef", answer);
        assertTrue(waitUntil(() -> answer.value != null));
        assertFalse(SharedPreferencesTools.isLogin());
    }

    @Test
    public void aWrongSmsCodeKeepsTheUserLoggedIn() throws Exception {
        register("13900000040", "abcdef");
        try (ActivityController<LogOffActivity> controller = Robolectric.buildActivity(LogOffActivity.class).setup()) {
            LogOffActivity activity = controller.get();
            ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
            activity.findViewById(R.id.next_btn).performClick();
            ((EditText) activity.findViewById(R.id.register_name)).setText("13900000040");
            ((EditText) activity.findViewById(R.id.register_ver_code)).setText("000000");
            activity.findViewById(R.id.logoff_btn).performClick();

            assertTrue(waitUntil(() -> "验证码错误".equals(lastToast())));
            // Checked only after the error toast, so the reply has already been handled.
            assertFalse(activity.isFinishing());
            assertTrue(SharedPreferencesTools.isLogin());
        }
    }
}
