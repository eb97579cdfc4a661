/*
 * Exercises PasswordModifyActivity for the signed-in shared account. One change succeeds and is
 * reversed, and three changes are refused: the server rejects a wrong old password, the screen
 * rejects a new password equal to the old, and it rejects a mismatched confirmation. The
 * overloaded change helpers fill the three fields and tap OK. changeOnANewScreen adds the wait for
 * success. Every test logs in first because the screen acts on the current session.
 */
package cn.com.elrotor.loginutil.activity;

import static cn.com.elrotor.loginutil.AccountTestSupport.lastToast;
import static cn.com.elrotor.loginutil.AccountTestSupport.login;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import cn.com.elrotor.loginutil.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PasswordModifyActivityTest {

    /**
     * Passes the new password as its own confirmation, so only the old-or-new rules are under
     * test.
     */
    private static void change(PasswordModifyActivity activity, String old, String password) {
        change(activity, old, password, password);
    }

    /**
     * Fills the old, new and confirmation fields, then taps OK, without waiting. Callers either
     * poll for a server answer or read a toast that the click shows at once.
     */
    private static void change(PasswordModifyActivity activity, String old, String password, String confirmation) {
        ((EditText) activity.findViewById(R.id.activity_pwd_modify_old_et)).setText(old);
        ((EditText) activity.findViewById(R.id.activity_pwd_modify_new1_et)).setText(password);
        ((EditText) activity.findViewById(R.id.activity_pwd_modify_new2_et)).setText(confirmation);
        activity.findViewById(R.id.activity_pwd_modify_ok_btn).performClick();
    }

    /**
     * Each change needs its own screen because a successful change finishes the activity. The
     * helper asserts both the finish and the success toast.
     */
    private static void changeOnANewScreen(String old, String password) throws Exception {
        try (ActivityController<PasswordModifyActivity> controller =
                     Robolectric.buildActivity(PasswordModifyActivity.class).setup()) {
            PasswordModifyActivity activity = controller.get();
            change(activity, old, password);
            assertTrue(waitUntil(activity::isFinishing));
            assertEquals("密码修改成功", lastToast());
        }
    }

    @Test
    public void thePasswordIsChangedAndChangedBack() throws Exception {
        login("13800000001", "123456");
        // The password moves from 123456 to 654321 here.
        changeOnANewScreen("123456", "654321");
        // back to the password the other tests log in with
        changeOnANewScreen("654321", "123456");
    }

    @Test
    public void aWrongOldPasswordIsRefusedWithTheServersMessage() throws Exception {
        login("13800000001", "123456");
        try (ActivityController<PasswordModifyActivity> controller =
                     Robolectric.buildActivity(PasswordModifyActivity.class).setup()) {
            PasswordModifyActivity activity = controller.get();
            change(activity, "000000", "654321");
            // A wrong old password is refused by the server, so the toast is polled.
            assertTrue(waitUntil(() -> "原密码错误".equals(lastToast())));
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void theNewPasswordMustDifferFromTheOldOne() throws Exception {
        login("13800000001", "123456");
        try (ActivityController<PasswordModifyActivity> controller =
                     Robolectric.buildActivity(PasswordModifyActivity.class).setup()) {
            PasswordModifyActivity activity = controller.get();
            change(activity, "123456", "123456");
            // The toast is read straight after the click, so this refusal must be shown by the
            // click itself.
            assertEquals("新密码不能与当前密码相同", lastToast());
        }
    }

    @Test
    public void aConfirmationThatDiffersFromTheNewPasswordIsRefused() throws Exception {
        login("13800000001", "123456");
        try (ActivityController<PasswordModifyActivity> controller =
                     Robolectric.buildActivity(PasswordModifyActivity.class).setup()) {
            PasswordModifyActivity activity = controller.get();
            // The confirmation differs from the new password only in its last digit.
            change(activity, "123456", "654321", "654322");
            assertEquals("两次输入的新密码不一致", lastToast());
            // After the refusal the screen stays open, with no change made.
            assertFalse(activity.isFinishing());
        }
    }
}
