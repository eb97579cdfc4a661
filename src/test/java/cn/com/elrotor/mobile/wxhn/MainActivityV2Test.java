package cn.com.elrotor.mobile.wxhn;

import static cn.com.elrotor.loginutil.AccountTestSupport.lastToast;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.common.rxbusevent.message.PushMessageEvent;
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity;
import cn.com.elrotor.mobile.wxhn.widget.bottombar.BottomBarItem;
import cn.com.elrotor.mobile.wxhn.widget.bottombar.BottomBarLayout;

import com.evnedor.wxhn.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityV2Test {

    private static String titles(BottomBarLayout bar) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < bar.getItemCount(); i++) {
            out.append(i == 0 ? "" : " ").append(((BottomBarItem) bar.getItemView(i)).getTitle());
        }
        return out.toString();
    }

    @Test
    public void theFirstStartShowsTheGuideWhoseLastPageLeadsToTheMainPage() throws Exception {
        try (ActivityController<MainActivityV2> controller = Robolectric.buildActivity(MainActivityV2.class).setup()) {
            MainActivityV2 activity = controller.get();
            assertTrue(waitUntil(() -> activity.findViewById(R.id.guide_content_vp) != null));
            // the guide is marked as seen: the next start goes straight to the main page
            assertFalse(SharedPreferencesTools.isShowGuide(activity, "showhelp_8_0"));
            View start = activity.findViewById(R.id.guide_start_view);
            assertEquals(View.GONE, start.getVisibility());

            ((ViewPager) activity.findViewById(R.id.guide_content_vp)).setCurrentItem(1, false);
            assertTrue(waitUntil(() -> start.getVisibility() == View.VISIBLE));
            start.performClick();
            assertTrue(waitUntil(() -> activity.findViewById(R.id.guide_content_vp) == null));
            assertTrue(waitUntil(() -> activity.findViewById(R.id.bottom_bar) != null));
        }
    }

    @Test
    public void leavingTheGuideLocatesTheUserWhenAllowed() throws Exception {
        shadowOf(BaseApplication.INSTANCE).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("baidu.location", "28.31,109.74,湖南省,湘西土家族苗族自治州,吉首市,人民北路,433101");
        try (ActivityController<MainActivityV2> controller = Robolectric.buildActivity(MainActivityV2.class).setup()) {
            MainActivityV2 activity = controller.get();
            assertTrue(waitUntil(() -> activity.findViewById(R.id.guide_content_vp) != null));
            ((ViewPager) activity.findViewById(R.id.guide_content_vp)).setCurrentItem(1, false);
            activity.findViewById(R.id.guide_start_view).performClick();
            // the chain after the guide: sign prompt, then the location, stored with the city and
            // province names shortened as the app shows them
            assertTrue(waitUntil(() -> "湘西".equals(SharedPreferencesTools.getLocationAddress()[0])));
            assertEquals("湖南", SharedPreferencesTools.getLocationAddress()[1]);
        } finally {
            System.clearProperty("baidu.location");
        }
    }

    @Test
    public void laterStartsShowTheTabsOfTheServersAppConfig() throws Exception {
        SharedPreferencesTools.cancelGuide(BaseApplication.INSTANCE, "showhelp_8_0");
        // a later start: the consent of the first one is stored, so the app ran its agreed init
        // (which keeps the app config, fetched when the app comes to the foreground)
        SharedPreferencesTools.setCommonDataBoolean(SplashActivity.PRIVACY_POLICY_KEY, true);
        BaseApplication.INSTANCE.handleApplicationInitWithPrivacyAgreed();
        try (ActivityController<MainActivityV2> controller = Robolectric.buildActivity(MainActivityV2.class).setup()) {
            MainActivityV2 activity = controller.get();
            assertTrue(waitUntil(() -> activity.findViewById(R.id.bottom_bar) != null));
            BottomBarLayout bar = activity.findViewById(R.id.bottom_bar);
            assertTrue(waitUntil(() -> bar.getItemCount() > 0));
            assertEquals("首页 视频 政务 我的", titles(bar));
            assertTrue(bar.getItemView(0).isSelected());
            assertEquals(null, activity.findViewById(R.id.guide_start_view));
        }
    }

    @Test
    public void backOnTheMainPageAsksToPressAgainToExit() throws Exception {
        SharedPreferencesTools.cancelGuide(BaseApplication.INSTANCE, "showhelp_8_0");
        try (ActivityController<MainActivityV2> controller = Robolectric.buildActivity(MainActivityV2.class).setup()) {
            MainActivityV2 activity = controller.get();
            assertTrue(waitUntil(() -> activity.findViewById(R.id.bottom_bar) != null));
            KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertEquals("再按一次退出" + activity.getString(cn.com.elrotor.loginutil.R.string.application_name), lastToast());
            assertFalse(activity.isFinishing());
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void aPushMessageWhileOpenShowsWhoRepliedToTheComplaint() throws Exception {
        SharedPreferencesTools.cancelGuide(BaseApplication.INSTANCE, "showhelp_8_0");
        try (ActivityController<MainActivityV2> controller = Robolectric.buildActivity(MainActivityV2.class).setup()) {
            MainActivityV2 activity = controller.get();
            assertTrue(waitUntil(() -> activity.findViewById(R.id.bottom_bar) != null));
            RxBus.getDefault().post(new PushMessageEvent("{\"jump_url\": \"http://127.0.0.1/complaint/1\", \"message_type_id\": \"3\","
                    + " \"app_param\": {\"avatar\": \"/files/img/head.png\", \"username\": \"本地用户\"}}"));
            assertTrue(waitUntil(() -> activity.findViewById(cn.com.elrotor.mobile.xhnmessage.R.id.tvName) != null));
            assertEquals("本地用户", ((TextView) activity.findViewById(cn.com.elrotor.mobile.xhnmessage.R.id.tvName)).getText().toString());
            assertEquals("回复了你的投诉", ((TextView) activity.findViewById(cn.com.elrotor.mobile.xhnmessage.R.id.tvTag)).getText().toString());
        }
    }

    @Test
    public void aSessionTheServerNoLongerKnowsIsLoggedOut() throws Exception {
        SharedPreferencesTools.cancelGuide(BaseApplication.INSTANCE, "showhelp_8_0");
        BaseApplication.INSTANCE.getSharedPreferences("USERINFO", Context.MODE_PRIVATE).edit()
                .putString("oauth_token", "expired").putString("uid", "1001").commit();
        try (ActivityController<MainActivityV2> controller = Robolectric.buildActivity(MainActivityV2.class).setup()) {
            assertTrue(waitUntil(() -> !SharedPreferencesTools.isLogin()));
            assertEquals("", SharedPreferencesTools.getUserInfo("uid"));
            assertEquals("登录已过期，请重新登录", lastToast());
        }
    }
}
