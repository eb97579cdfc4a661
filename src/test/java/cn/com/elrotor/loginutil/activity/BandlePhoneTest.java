package cn.com.elrotor.loginutil.activity;

import static cn.com.elrotor.loginutil.AccountTestSupport.smsCode;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Third-party sign-in (H2): a QQ account not bound yet is asked for a phone; once the phone is bound
 * the user is signed in, with the QQ account (not WeChat) bound.
 */
@RunWith(RobolectricTestRunner.class)
public class BandlePhoneTest {

    @Test
    public void aQqSignInBindsThePhoneAndTheQqAccount() throws Exception {
        Intent[] bind = new Intent[1];
        try (ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup()) {
            c.get().findViewById(R.id.user_agreement_im).performClick();
            c.get().findViewById(R.id.login_qq).performClick();
            assertTrue(waitUntil(() -> (bind[0] = shadowOf(c.get().getApplication()).getNextStartedActivity()) != null));
        }
        assertEquals(BandlePhone.class.getName(), bind[0].getComponent().getClassName());
        try (ActivityController<BandlePhone> c = Robolectric.buildActivity(BandlePhone.class, bind[0]).setup()) {
            BandlePhone activity = c.get();
            ((EditText) activity.findViewById(R.id.register_phonenum)).setText("13900000031");
            activity.findViewById(R.id.register_countdown).performClick();
            assertTrue(waitUntil(() -> {
                try {
                    return smsCode("13900000031") != null;
                } catch (Exception e) {
                    return false;
                }
            }));
            ((EditText) activity.findViewById(R.id.register_ver_code)).setText(smsCode("13900000031"));
            activity.findViewById(R.id.user_agreement_im).performClick();
            activity.findViewById(R.id.bind_btn).performClick();
            assertTrue(waitUntil(SharedPreferencesTools::isLogin));
            assertEquals("1", SharedPreferencesTools.getUserInfo("qq"));
            assertEquals("0", SharedPreferencesTools.getUserInfo("wechat"));
        }
    }
}
