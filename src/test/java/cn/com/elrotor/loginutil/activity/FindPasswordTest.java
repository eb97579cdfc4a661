/*
 * Walks the two-step password reset. The first screen submits a phone number and must finish and
 * start FindPWSecondStep. That started intent is replayed into the second screen. There the SMS
 * code returned by smsCode and a new password are submitted, and the screen must finish with the
 * success toast. The password set here is the one the other tests log in with.
 */
package cn.com.elrotor.loginutil.activity;

import static cn.com.elrotor.loginutil.AccountTestSupport.lastToast;
import static cn.com.elrotor.loginutil.AccountTestSupport.smsCode;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import cn.com.elrotor.loginutil.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Finding the password in two steps: the phone gets an SMS code, then code and new password.
 */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {

    @Test
    public void thePhoneGetsACodeAndThePasswordIsSetWithIt() throws Exception {
        Intent second;
        try (ActivityController<FindPWFirstStep> controller = Robolectric.buildActivity(FindPWFirstStep.class).setup()) {
            FindPWFirstStep first = controller.get();
            ((EditText) first.findViewById(R.id.register_phonenum)).setText("13800000001");
            first.findViewById(R.id.find_pw_btn).performClick();
            // The first step finishes only after its request completes, so its finish is awaited
            // before the started intent is read.
            assertTrue(waitUntil(first::isFinishing));
            // The intent is read from this activity's own shadow, so it is the intent the first
            // step started.
            second = shadowOf(first).getNextStartedActivity();
            assertEquals(FindPWSecondStep.class.getName(), second.getComponent().getClassName());
        }
        String code = smsCode("13800000001");
        // A null code means the first step sent nothing, and the test stops here rather than on a
        // confusing second screen.
        assertNotNull(code);
        try (ActivityController<FindPWSecondStep> controller = Robolectric.buildActivity(FindPWSecondStep.class, second).setup()) {
            FindPWSecondStep activity = controller.get();
            ((EditText) activity.findViewById(R.id.register_ver_code)).setText(code);
            // the password the other tests log in with
            ((EditText) activity.findViewById(R.id.register_pwd)).setText("123456");
            activity.findViewById(R.id.register_register).performClick();
            assertTrue(waitUntil(activity::isFinishing));
            // The toast is read once, right after finishing, so the success toast must already be
            // shown by the time the screen finishes.
            assertEquals("修改成功！", lastToast());
        }
    }
}
