/*
 * Covers RegisterActivity: a new phone registers with its SMS code, an already registered phone
 * gets no code, and a code that arrives after the screen is gone must not crash. A sent code shows
 * up as the countdown text on the code button. A refused phone leaves that button's text at
 * "获取验证码".
 */
package cn.com.elrotor.loginutil.activity;

import static cn.com.elrotor.loginutil.AccountTestSupport.lastToast;
import static cn.com.elrotor.loginutil.AccountTestSupport.smsCode;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void aNewPhoneRegistersWithTheSmsCodeAndIsLoggedIn() throws Exception {
        try (ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup()) {
            RegisterActivity activity = controller.get();
            ((EditText) activity.findViewById(R.id.register_name)).setText("13900000002");
            // The countdown view is kept in a local so the polling lambda can read its text.
            TextView countdown = activity.findViewById(R.id.register_countdown);
            countdown.performClick();

            // the code is on its way: the button counts down instead (every tap disables the tapped
            // view for a second, so the countdown's text tells it, not its enabled state)
            assertTrue(waitUntil(() -> countdown.getText().toString().endsWith("s)")));
            String code = smsCode("13900000002");
            // A missing code means the request did not produce one, so the test stops before
            // submitting.
            assertNotNull(code);

            ((EditText) activity.findViewById(R.id.register_ver_code)).setText(code);
            ((EditText) activity.findViewById(R.id.register_pwd)).setText("abcdef");
            // The agreement is ticked just before register, as the register tap needs it.
            activity.findViewById(R.id.user_agreement_im).performClick();
            activity.findViewById(R.id.register_register).performClick();

            assertTrue(waitUntil(activity::isFinishing));
            assertEquals("注册成功", lastToast());
            // The session is checked right after the screen finishes, so registering must also log
            // the user in.
            assertTrue(SharedPreferencesTools.isLogin());
            assertEquals("13900000002", SharedPreferencesTools.getUserInfo("mobile"));
        }
    }

    @Test
    public void aRegisteredPhoneGetsNoCode() throws Exception {
        try (ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup()) {
            RegisterActivity activity = controller.get();
            ((EditText) activity.findViewById(R.id.register_name)).setText("13800000001");
            activity.findViewById(R.id.register_countdown).performClick();

            // "13800000001" is the shared account that already exists, and the server refuses to
            // send a code to it.
            assertTrue(waitUntil(() -> "该手机号已注册".equals(lastToast())));
            // no countdown: the button still offers to get a code
            assertEquals("获取验证码", ((TextView) activity.findViewById(R.id.register_countdown)).getText().toString());
            assertFalse(SharedPreferencesTools.isLogin());
        }
    }

    @Test
    public void aCodeThatArrivesAfterTheScreenIsLeftDoesNotCrash() throws Exception {
        // Try-with-resources is not used here because the controller is destroyed by hand partway
        // through the test.
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.register_name)).setText("13900000004");
        activity.findViewById(R.id.register_countdown).performClick();
        // The screen is paused, stopped and destroyed after the request but before its reply is
        // awaited, so the callback fires with no live screen.
        controller.pause().stop().destroy();

        // the server's answer reaches the callback of the screen that is gone
        assertTrue(waitUntil(() -> "验证码已发送".equals(lastToast())));
    }
}
