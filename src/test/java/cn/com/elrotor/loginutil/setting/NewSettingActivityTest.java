/*
 * Drives the settings screen under Robolectric and checks what each control leaves behind. The two
 * switches write through to SharedPreferencesTools. The clear-cache dialog empties the cache
 * directory and resets the size label. The video row launches AutoPlaySettingActivity, whose radio
 * choice is stored. Repeated taps on the top bar launch EnvironmentActivity. Each test builds its
 * own activity with setup() and closes the controller through try-with-resources, and preference
 * checks compare against the value read before toggling rather than a fixed default.
 */
package cn.com.elrotor.loginutil.setting;

import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.network.environment.EnvironmentActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NewSettingActivityTest {

    @Test
    public void theSwitchesKeepPushAndAutoUpdate() {
        // setup() runs the activity through create, start and resume, so the switches already
        // reflect the stored preferences when they are read.
        try (ActivityController<NewSettingActivity> controller = Robolectric.buildActivity(NewSettingActivity.class).setup()) {
            NewSettingActivity activity = controller.get();
            CompoundButton push = activity.findViewById(R.id.cloud_push_switch);
            CompoundButton update = activity.findViewById(R.id.cloud_auto_update_switch);
            // Reading the stored value first lets the test pass whatever the default is; the next
            // line checks that the switch was initialised from it.
            boolean pushBefore = SharedPreferencesTools.getAIPush();
            assertEquals(pushBefore, push.isChecked());
            // A programmatic setChecked fires the checked-change listener just as a tap would, so
            // the new value is read back synchronously below with no wait.
            push.setChecked(!pushBefore);
            update.setChecked(!SharedPreferencesTools.getAutoUpdate());
            assertEquals(!pushBefore, SharedPreferencesTools.getAIPush());
            // The expected value is the switch's own state, so the check holds whichever way
            // setChecked moved it.
            assertEquals(update.isChecked(), SharedPreferencesTools.getAutoUpdate());
        }
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        try (ActivityController<NewSettingActivity> controller = Robolectric.buildActivity(NewSettingActivity.class).setup()) {
            NewSettingActivity activity = controller.get();
            // A 300 * 1024 = 307200 byte file makes the cache non-empty, so a "0K" label
            // afterwards can only come from the clear.
            File cached = new File(activity.getCacheDir(), "cached.bin");
            try (FileOutputStream out = new FileOutputStream(cached)) {
                out.write(new byte[300 * 1024]);
            }
            // The write-storage permission is granted before the tap so it is already held when
            // the clear runs.
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            activity.findViewById(R.id.cloud_clear_cache_content_layout).performClick();
            // getLatestDialog returns the confirmation that the tap just opened; its positive
            // button confirms the clear.
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // The file deletion and the label update are polled with waitUntil because neither is
            // done when performClick returns.
            assertTrue(waitUntil(() -> !cached.exists()));
            TextView size = activity.findViewById(R.id.cloud_total_cache_size);
            assertTrue(waitUntil(() -> "0K".equals(size.getText().toString())));
        }
    }

    @Test
    public void theAutoplayChoiceIsKept() {
        try (ActivityController<NewSettingActivity> controller = Robolectric.buildActivity(NewSettingActivity.class).setup()) {
            NewSettingActivity activity = controller.get();
            // Robolectric only records the launch intent and does not start the next activity, so
            // AutoPlaySettingActivity is built separately below.
            activity.findViewById(R.id.cloud_video_setting_layout).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(AutoPlaySettingActivity.class.getName(), next.getComponent().getClassName());
        }
        try (ActivityController<AutoPlaySettingActivity> controller = Robolectric.buildActivity(AutoPlaySettingActivity.class).setup()) {
            AutoPlaySettingActivity activity = controller.get();
            // The Wi-Fi option is the one checked when the screen opens.
            assertTrue(((RadioButton) activity.findViewById(R.id.auto_play_wifi)).isChecked());
            ((RadioButton) activity.findViewById(R.id.auto_play_off)).setChecked(true);
            // Choosing the off option stores "2" as the setting and sets the autoplay flag to
            // false, both read synchronously right after setChecked.
            assertEquals("2", SharedPreferencesTools.getAutoPlayVideoSet());
            assertFalse(SharedPreferencesTools.getAutoPlayVideo());
        }
    }

    @Test
    public void fifteenTapsOnTheTitleOpenTheEnvironmentSwitch() {
        try (ActivityController<NewSettingActivity> controller = Robolectric.buildActivity(NewSettingActivity.class).setup()) {
            NewSettingActivity activity = controller.get();
            // Fourteen taps must launch nothing; getNextStartedActivity returns null when no
            // intent has been started.
            for (int i = 0; i < 14; i++) {
                activity.findViewById(R.id.top_bar).performClick();
            }
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
            // The fifteenth tap is the one that reaches the threshold and launches
            // EnvironmentActivity.
            activity.findViewById(R.id.top_bar).performClick();
            assertEquals(EnvironmentActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
