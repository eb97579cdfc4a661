/*
 * Robolectric tests drive SplashActivity through its three starts: the first start with the
 * privacy consent and the base permission request, a later start that skips both, and a recreation
 * while the welcome page is shown. Consent is read from and stored in the KEY preference, and each
 * path must end by starting MainActivityV2. The permission screen is a separate DexterActivity,
 * which the test builds itself and answers with refusals.
 */
package cn.com.elrotor.mobile.wxhn.splash;

import static cn.com.elrotor.loginutil.AccountTestSupport.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ToggleButton;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

import com.evnedor.wxhn.activity.R;
import com.karumi.dexter.DexterActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The preference that clicking start with the box ticked sets to true; later tests set it
     * beforehand to act as a repeat start.
     */
    private static final String KEY = "privacy_policy_pref_key_v2";

    @Test
    public void firstStartAsksForConsentAndTheBasePermissionsThenOpensTheMainPage() throws Exception {
        try (ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup()) {
            SplashActivity activity = controller.get();
            View consent = activity.findViewById(R.id.privacy_layout_id);
            // With nothing stored, the consent panel is visible at once.
            assertEquals(View.VISIBLE, consent.getVisibility());

            // without the tick, "start" is refused
            activity.findViewById(R.id.start_right_now).performClick();
            assertFalse(SharedPreferencesTools.getCommonDataBoolean(KEY, false));
            // An unticked start neither stores consent nor opens any screen.
            assertNull(shadowOf(activity).getNextStartedActivity());

            ((ToggleButton) activity.findViewById(R.id.privacy_policy_check_box)).setChecked(true);
            activity.findViewById(R.id.start_right_now).performClick();
            assertTrue(SharedPreferencesTools.getCommonDataBoolean(KEY, false));
            // Once consent is stored, the consent panel is hidden.
            assertEquals(View.GONE, consent.getVisibility());

            // then the base permissions (location among them) are asked on the permission screen:
            // the user refuses, and the start goes on all the same
            Intent asking = nextStartedActivity();
            // The permission request goes through DexterActivity, so the next started intent must
            // point at that class.
            assertEquals(DexterActivity.class.getName(), asking.getComponent().getClassName());
            try (ActivityController<DexterActivity> permissions = Robolectric.buildActivity(DexterActivity.class, asking).setup()) {
                // The request DexterActivity made records both the permission names and the
                // request code used for the answer below.
                ShadowActivity.PermissionsRequest request = shadowOf(permissions.get()).getLastRequestedPermission();
                assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_COARSE_LOCATION));
                // Takes the system permission dialog's intent off the queue, so the next intent
                // read is the main page.
                nextStartedActivity(); // the device's permission dialog
                // One PERMISSION_DENIED entry for each requested permission, since the result
                // arrays must have matching lengths.
                int[] refused = new int[request.requestedPermissions.length];
                Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
                // Delivering the refusal directly stands for the user's answer; the start must
                // carry on regardless.
                permissions.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
            }

            // no welcome ad stored: the welcome screen ends at once and the main page follows
            Intent next = nextStartedActivity();
            assertNotNull(next);
            assertEquals("cn.com.elrotor.mobile.wxhn.MainActivityV2", next.getComponent().getClassName());
            // The splash screen finishes itself after starting the main page.
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void laterStartsSkipTheConsent() throws Exception {
        // Stored consent makes this a repeat start: no consent panel and no permission screen.
        SharedPreferencesTools.setCommonDataBoolean(KEY, true);
        try (ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class)
                .setup()) {
            SplashActivity activity = controller.get();
            // The consent panel stays hidden on a repeat start.
            assertEquals(View.GONE, activity.findViewById(R.id.privacy_layout_id).getVisibility());
            // the permissions were asked at the first start only: the main page follows at once
            assertEquals("cn.com.elrotor.mobile.wxhn.MainActivityV2", nextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theWelcomePageIsMadeAgainWhenTheActivityIsRecreated() throws Exception {
        // Consent is stored first, so the recreation happens on the welcome page rather than the
        // consent panel.
        SharedPreferencesTools.setCommonDataBoolean(KEY, true);
        try (ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup()) {
            // a rotation while the welcome page shows: the framework makes it again, with no arguments
            controller.recreate();
            // The recreated instance must still go on to the main page.
            assertEquals("cn.com.elrotor.mobile.wxhn.MainActivityV2", nextStartedActivity().getComponent().getClassName());
        }
    }
}
