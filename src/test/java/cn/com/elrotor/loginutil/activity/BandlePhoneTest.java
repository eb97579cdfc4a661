/*
 * Drives the QQ sign-in path end to end under Robolectric. On the login screen the test ticks the
 * agreement and taps QQ, which must start BandlePhone. The captured intent is then replayed into a
 * fresh BandlePhone, so whatever extras it carries reach the bind screen. There the test enters a
 * phone, requests a code, reads that code back through smsCode and binds. The stored session must
 * end up logged in, with the phone saved and the QQ flag set.
 */
package cn.com.elrotor.loginutil.activity;

import static cn.com.elrotor.loginutil.AccountTestSupport.nextStartedActivity;
import static cn.com.elrotor.loginutil.AccountTestSupport.smsCode;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BandlePhoneTest {

    @Test
    public void aNewQqAccountBindsAPhoneAndIsLoggedIn() throws Exception {
        Intent bind;
        // This controller is closed before BandlePhone is built, so the intent is the only link
        // between the two screens.
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity login = controller.get();
            login.findViewById(R.id.user_agreement_im).performClick();
            login.findViewById(R.id.login_qq).performClick();
            bind = nextStartedActivity();
            assertEquals(BandlePhone.class.getName(), bind.getComponent().getClassName());
        }
        try (ActivityController<BandlePhone> controller = Robolectric.buildActivity(BandlePhone.class, bind).setup()) {
            BandlePhone activity = controller.get();
            ((EditText) activity.findViewById(R.id.register_phonenum)).setText("13800000077");
            // The code is requested before smsCode is asked for it, so that smsCode has a code for
            // this number to return.
            activity.findViewById(R.id.register_countdown).performClick();
            ((EditText) activity.findViewById(R.id.register_ver_code)).setText(smsCode("13800000077"));
            activity.findViewById(R.id.user_agreement_im).performClick();
            activity.findViewById(R.id.bind_btn).performClick();

            // Binding finishes asynchronously, so the login state is polled with waitUntil instead
            // of being read once.
            assertTrue(waitUntil(SharedPreferencesTools::isLogin));
            assertEquals("13800000077", SharedPreferencesTools.getUserInfo("mobile"));
            // the QQ account is bound, not WeChat
            assertEquals("1", SharedPreferencesTools.getUserInfo("qq"));
            // WeChat stays "0" because only the QQ button was tapped on the login screen.
            assertEquals("0", SharedPreferencesTools.getUserInfo("wechat"));
        }
    }
}
