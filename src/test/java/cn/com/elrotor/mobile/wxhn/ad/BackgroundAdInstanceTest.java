/*
 * Checks the ad shown when the user comes back to the app. A plain activity is sent to the
 * background, the times the app noted are moved back, and the activity is brought forward again.
 * returnAfter stores consent and runs the agreed init so the app tracks foreground switches, then
 * returns the first activity started on the return, or null.
 */
package cn.com.elrotor.mobile.wxhn.ad;

import static cn.com.elrotor.loginutil.AccountTestSupport.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.foreground.ForegroundManager;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.wxhn.MainActivityV2;
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The ad on return: after the consent the app watches its foreground switches, and a return
 * after more than ten minutes away opens the ad screen again; a shorter absence does not.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundAdInstanceTest {

    /**
     * Subtracts the duration from a long field by reflection; a null owner reads a static field.
     * E.g. 11 minutes moves the time back 660000 ms.
     */
    private static void moveBack(Class<?> type, Object owner, String name, Duration away) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.setLong(owner, field.getLong(owner) - away.toMillis());
    }

    private static Intent returnAfter(Duration away) throws ReflectiveOperationException {
        SharedPreferencesTools.setCommonDataBoolean(SplashActivity.PRIVACY_POLICY_KEY, true);
        BaseApplication.INSTANCE.handleApplicationInitWithPrivacyAgreed();
        try (ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup()) {
            // Pause and stop take the app to the background, which is when the app notes the time.
            page.pause().stop();
            // the app reads the wall clock, which a test can't move: the times it noted are moved back instead
            moveBack(BackgroundAdInstance.class, null, "backgroundTimeMillis", away);
            moveBack(ForegroundManager.class, ForegroundManager.getInstance(), "latestActivityCreatedTime", away);
            // Clears starts queued earlier, so the returned intent can only come from the return.
            shadowOf(BaseApplication.INSTANCE).clearNextStartedActivities();
            page.restart().resume();
            return shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        }
    }

    @Test
    public void aShorterAbsenceShowsNoAd() throws Exception {
        // Five minutes is within the ten-minute limit, so nothing is started.
        assertNull(returnAfter(Duration.ofMinutes(5)));
    }

    @Test
    public void theMainPageFollowsTheAdOnReturn() throws Exception {
        // Eleven minutes is past the limit, so the return starts AdActivity.
        Intent ad = returnAfter(Duration.ofMinutes(11));
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        try (ActivityController<AdActivity> c = Robolectric.buildActivity(AdActivity.class, ad).setup()) {
            // the ad cleared the task: when it ends the main page is opened
            assertEquals(MainActivityV2.class.getName(), nextStartedActivity().getComponent().getClassName());
            assertTrue(c.get().isFinishing());
        }
    }
}
