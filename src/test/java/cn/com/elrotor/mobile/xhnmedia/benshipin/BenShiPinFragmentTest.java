/*
 * Hosts the city tab fragment in a bare activity, taps its hotline row and reads the call intent
 * from the started-activity queue. The permission is granted before the tap, so the fragment dials
 * directly instead of asking.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin;

import static cn.com.elrotor.loginutil.AccountTestSupport.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import cn.com.elrotor.mobile.xhnmedia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The "本市" tab: with the phone permission granted, the hotline row dials the hotline.
 */
@RunWith(RobolectricTestRunner.class)
public class BenShiPinFragmentTest {
    @Test
    public void theHotlineRowDialsTheHotline() throws Exception {
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            // Granted on the application before the fragment is added, so the permission check at
            // tap time passes.
            shadowOf(c.get().getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
            BenShiPinFragment fragment = new BenShiPinFragment();
            Bundle args = new Bundle();
            // The fragment receives its title through its arguments, which must be set before it
            // is added.
            args.putString("title", "本市");
            fragment.setArguments(args);
            c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

            fragment.requireView().findViewById(R.id.layout_call_phone).performClick();
            Intent call = nextStartedActivity();
            assertNotNull(call);
            // ACTION_CALL rather than ACTION_DIAL places the call without showing the dialer, and
            // that needs CALL_PHONE.
            assertEquals(Intent.ACTION_CALL, call.getAction());
            // The number must match exactly, with no separators in the tel: URI.
            assertEquals("tel:055512345678", call.getDataString());
        }
    }
}
