/*
 * Robolectric tests of the daily sign-in. The first test registers a user, waits for user growth
 * to be enabled in the server's app info, and confirms the user starts unsigned. It then posts a
 * login event and expects the sign-in popup on screen, after which a fresh query reports the user
 * as signed. The second test reads the private subscriber map of RxBus by reflection to check that
 * the action-bar sign button subscribes only while it is attached to a window.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign;

import static cn.com.elrotor.loginutil.AccountTestSupport.register;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static cn.com.elrotor.loginutil.AccountTestSupport.popupOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.common.actionbar.views.ActionBarTodaySign;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Daily sign-in: a login signs the user in for the day (the sign-in rule's points are shown)
 * and from then on today's sign-in reads as done.
 */
@RunWith(RobolectricTestRunner.class)
public class TodaySignTest {

    @Test
    public void aLoginSignsInForTheDay() throws Exception {
        register("13900000023", "abcdef");
        new AppInfoManager(BaseApplication.INSTANCE).load();
        // Sign-in points depend on user growth being enabled, so the test waits for the app info
        // to load first.
        assertTrue(waitUntil(AppInfoManager.INSTANCE::isUserGrowEnabled));
        // a new user has not signed in today
        TodaySign.getInstance().refresh();
        assertTrue(waitUntil(() -> !TodaySign.getInstance().isSigned()));
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            // The login event alone is expected to start the sign-in; the test makes no direct
            // sign-in call.
            RxBus.getDefault().post(new LoginEvent(true));
            View decor = c.get().getWindow().getDecorView();
            // The popup is looked up by the rule's title, because other award popups may be on
            // screen as well.
            assertTrue(waitUntil(() -> popupOf(decor, "每日签到") != null));
        }
        // A fresh server query, so the signed state is not just a value cached before the login
        // event.
        TodaySign.getInstance().refresh();
        assertTrue(waitUntil(TodaySign.getInstance()::isSigned));
    }

    @Test
    public void theSignButtonListensOnlyWhileItShows() throws Exception {
        Field field = RxBus.class.getDeclaredField("subscribers");
        field.setAccessible(true);
        // The map is keyed by subscriber object, so containsKey tells whether this exact button is
        // registered.
        Map<?, ?> subscribers = (Map<?, ?>) field.get(RxBus.getDefault());
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            ActionBarTodaySign sign = new ActionBarTodaySign(c.get());
            // Setting the button as content attaches it to the window, which triggers its
            // registration.
            c.get().setContentView(sign);
            assertTrue(subscribers.containsKey(sign));
            ((ViewGroup) sign.getParent()).removeView(sign);
            assertFalse(subscribers.containsKey(sign));
            // Reattaching registers it again, so the subscription follows each attach rather than
            // the constructor.
            c.get().setContentView(sign);
            assertTrue(subscribers.containsKey(sign));
        }
    }
}
