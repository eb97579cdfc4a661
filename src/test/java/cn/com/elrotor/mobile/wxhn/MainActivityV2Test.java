/*
 * Robolectric tests drive MainActivityV2 through its start paths: the first-run guide and its
 * recreation, the location lookup that follows the guide, the bottom bar tabs on later starts,
 * pressing back twice to exit, logging out a session the server rejects, a push message passed on
 * through MiPushActivity and SplashActivity, and the daily sign prompt with the located city put
 * into the news channel strip. Each test builds the activity with setup() inside
 * try-with-resources so the controller is closed afterwards. Tests poll with waitUntil because the
 * activity's work finishes asynchronously. Where a test changes the baidu.location property,
 * BaiduLocationManager's last-locate time or the seed channel list, its finally block restores
 * them.
 */
package cn.com.elrotor.mobile.wxhn;

import static cn.com.elrotor.loginutil.AccountTestSupport.lastToast;
import static cn.com.elrotor.loginutil.AccountTestSupport.nextStartedActivity;
import static cn.com.elrotor.loginutil.AccountTestSupport.serverStore;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.baidumap.BaiduLocationManager;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.wxhn.push.MiPushActivity;
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity;
import cn.com.elrotor.mobile.wxhn.widget.bottombar.BottomBarItem;
import cn.com.elrotor.mobile.wxhn.widget.bottombar.BottomBarLayout;

import com.evnedor.wxhn.activity.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityV2Test {

    /**
     * Joins the bottom bar's item titles with one space between them and none at the start, so
     * four items give "首页 视频 政务 我的". Each item view is cast to BottomBarItem, so an item of any
     * other view type throws ClassCastException.
     */
    private static String titles(BottomBarLayout bar) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < bar.getItemCount(); i++) {
            out.append(i == 0 ? "" : " ").append(((BottomBarItem) bar.getItemView(i)).getTitle());
        }
        return out.toString();
    }

    /**
     * The app locates the user once in five minutes by the wall clock, which a test can't move: the
     * time it noted is forgotten instead, so that this test and the next that locates both can.
     */
    private static void forgetLastLocation() throws ReflectiveOperationException {
        // The private field is looked up by name, so renaming it in BaiduLocationManager makes
        // this throw NoSuchFieldException and fails every test that calls this helper.
        Field last = BaiduLocationManager.class.getDeclaredField("lastLocateTime");
        last.setAccessible(true);
        // Writes 0 into the singleton's field, a time far more than five minutes in the past, so
        // the next start locates again; setLong requires the field to be a long.
        last.setLong(BaiduLocationManager.Companion.getInstance(), 0);
    }

    @Test
    public void theFirstStartShowsTheGuideWhoseLastPageLeadsToTheMainPage() throws Exception {
        // setup() takes the activity through create, start and resume; on a fresh install the
        // guide has not been seen yet, so the guide pager is expected.
        try (ActivityController<MainActivityV2> controller = Robolectric.buildActivity(MainActivityV2.class).setup()) {
            MainActivityV2 activity = controller.get();
            // waitUntil returns false if the condition never holds, and assertTrue then fails the
            // test instead of letting it hang.
            assertTrue(waitUntil(() -> activity.findViewById(R.id.guide_content_vp) != null));
            // the guide is marked as seen: the next start goes straight to the main page
            assertFalse(SharedPreferencesTools.isShowGuide(activity, "showhelp_8_0"));
            View start = activity.findViewById(R.id.guide_start_view);
            // On the guide's first page the start button is hidden; it appears only on the last
            // page.
            assertEquals(View.GONE, start.getVisibility());

            ((ViewPager) activity.findViewById(R.id.guide_content_vp)).setCurrentItem(1, false);
            // Page index 1 is the last guide page, so jumping there without animation must make
            // the start button visible.
            assertTrue(waitUntil(() -> start.getVisibility() == View.VISIBLE));
            start.performClick();
            // Tapping start removes the guide first; the bottom bar then appears in its place.
            assertTrue(waitUntil(() -> activity.findViewById(R.id.guide_content_vp) == null));
            assertTrue(waitUntil(() -> activity.findViewById(R.id.bottom_bar) != null));
        }
    }

    @Test
    public void theGuideIsMadeAgainWhenTheActivityIsRecreated() throws Exception {
        try (ActivityController<MainActivityV2> controller = Robolectric.buildActivity(MainActivityV2.class).setup()) {
            assertTrue(waitUntil(() -> controller.get().findViewById(R.id.guide_content_vp) != null));
            // a rotation: the framework makes the guide again, with no arguments
            controller.recreate();
            MainActivityV2 activity = controller.get();
            assertTrue(waitUntil(() -> activity.findViewById(R.id.guide_content_vp) != null));
            ((ViewPager) activity.findViewById(R.id.guide_content_vp)).setCurrentItem(1, false);
            // The click goes to the recreated instance, which shows the guide still leads to the
            // main page when the framework rebuilt it with no arguments.
            activity.findViewById(R.id.guide_start_view).performClick();
            assertTrue(waitUntil(() -> activity.findViewById(R.id.bottom_bar) != null));
        }
    }

    @Test
    public void leavingTheGuideLocatesTheUserWhenAllowed() throws Exception {
        // Granting the permission on the application's shadow lets the location step run instead
        // of being skipped as not allowed.
        shadowOf(BaseApplication.INSTANCE).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The location code reads its result from this comma-separated property; it is cleared in
        // finally so tests that run later do not locate.
        System.setProperty("baidu.location", "28.31,109.74,湖南省,湘西土家族苗族自治州,吉首市,人民北路,433101");
        try (ActivityController<MainActivityV2> controller = Robolectric.buildActivity(MainActivityV2.class).setup()) {
            MainActivityV2 activity = controller.get();
            assertTrue(waitUntil(() -> activity.findViewById(R.id.guide_content_vp) != null));
            ((ViewPager) activity.findViewById(R.id.guide_content_vp)).setCurrentItem(1, false);
            activity.findViewById(R.id.guide_start_view).performClick();
            // the chain after the guide: sign prompt, then the location, stored with the city and
            // province names shortened as the app shows them
            assertTrue(waitUntil(() -> "湘西".equals(SharedPreferencesTools.getLocationAddress()[0])));
            // Index 0 of the stored address holds the city and index 1 the province, each
            // shortened: "湖南省" is stored as "湖南".
            assertEquals("湖南", SharedPreferencesTools.getLocationAddress()[1]);
        } finally {
            System.clearProperty("baidu.location");
        }
    }

    @Test
    public void laterStartsShowTheTabsOfTheServersAppConfig() throws Exception {
        // Marks the guide as seen, so the activity goes straight to the main page with its bottom
        // bar.
        SharedPreferencesTools.cancelGuide(BaseApplication.INSTANCE, "showhelp_8_0");
        // a later start: the consent of the first one is stored, so the app ran its agreed init
        // (which keeps the app config, fetched when the app comes to the foreground)
        SharedPreferencesTools.setCommonDataBoolean(SplashActivity.PRIVACY_POLICY_KEY, true);
        BaseApplication.INSTANCE.handleApplicationInitWithPrivacyAgreed();
        try (ActivityController<MainActivityV2> controller = Robolectric.buildActivity(MainActivityV2.class).setup()) {
            MainActivityV2 activity = controller.get();
            assertTrue(waitUntil(() -> activity.findViewById(R.id.bottom_bar) != null));
            BottomBarLayout bar = activity.findViewById(R.id.bottom_bar);
            // The bar is empty until the app config arrives, so the test waits for items before it
            // reads their titles.
            assertTrue(waitUntil(() -> bar.getItemCount() > 0));
            assertEquals("首页 视频 政务 我的", titles(bar));
            // The first tab is selected by default.
            assertTrue(bar.getItemView(0).isSelected());
            // The guide's views must be absent on a later start.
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
            // onKeyDown is called directly, without dispatching through the window, so only the
            // activity's own back handling is tested.
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            // The toast text is the fixed prefix followed by the application name from the
            // loginutil module's resources.
            assertEquals("再按一次退出" + activity.getString(cn.com.elrotor.loginutil.R.string.application_name), lastToast());
            // The first press only warns; the activity keeps running.
            assertFalse(activity.isFinishing());
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void aSessionTheServerNoLongerKnowsIsLoggedOut() throws Exception {
        SharedPreferencesTools.cancelGuide(BaseApplication.INSTANCE, "showhelp_8_0");
        // commit() writes synchronously, so the stored token and uid are in place before the
        // activity starts and checks the session.
        BaseApplication.INSTANCE.getSharedPreferences("USERINFO", Context.MODE_PRIVATE).edit()
                .putString("oauth_token", "expired").putString("uid", "1001").commit();
        try (ActivityController<MainActivityV2> controller = Robolectric.buildActivity(MainActivityV2.class).setup()) {
            // The start checks the stored session with the server; once it is rejected, the login
            // state is cleared and the uid becomes an empty string.
            assertTrue(waitUntil(() -> !SharedPreferencesTools.isLogin()));
            assertEquals("", SharedPreferencesTools.getUserInfo("uid"));
            assertEquals("登录已过期，请重新登录", lastToast());
        }
    }

    @Test
    public void aPushMessageOpensTheAppAndShowsItsPopUp() throws Exception {
        SharedPreferencesTools.cancelGuide(BaseApplication.INSTANCE, "showhelp_8_0");
        // With consent already stored, SplashActivity skips the consent screen and passes the
        // message straight on.
        SharedPreferencesTools.setCommonDataBoolean(SplashActivity.PRIVACY_POLICY_KEY, true);
        // The message is JSON; its jump_url starts with BaseNetworkApi.localBaseUrl, and its
        // app_param supplies the name shown in the pop-up.
        String message = "{\"jump_url\": \"" + BaseNetworkApi.localBaseUrl + "ts/xw/complaint/page/1\", \"message_type_id\": \"3\","
                + " \"app_param\": {\"avatar\": \"/files/img/head.png\", \"username\": \"湘问\"}}";
        // Holds the intent each stage starts, which becomes the start intent of the next stage.
        Intent[] next = new Intent[1];
        // the tapped notification hands the message to the start page, which hands it to the main page
        try (ActivityController<MiPushActivity> push = Robolectric.buildActivity(MiPushActivity.class,
                new Intent(BaseApplication.INSTANCE, MiPushActivity.class).putExtra("umeng_message", message)).setup()) {
            // The push activity's own shadow records the intent it started, which is the splash
            // start.
            next[0] = shadowOf(push.get()).getNextStartedActivity();
        }
        try (ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, next[0]).setup()) {
            // The support helper supplies the intent the splash screen started, which carries the
            // message on to the main page.
            next[0] = nextStartedActivity();
        }
        try (ActivityController<MainActivityV2> controller = Robolectric.buildActivity(MainActivityV2.class, next[0]).setup()) {
            MainActivityV2 activity = controller.get();
            // The pop-up's views come from the message module's resources, so their ids are taken
            // from that module's R class.
            assertTrue(waitUntil(() -> activity.findViewById(cn.com.elrotor.mobile.xhnmessage.R.id.tvName) != null));
            assertEquals("湘问", ((TextView) activity.findViewById(cn.com.elrotor.mobile.xhnmessage.R.id.tvName)).getText().toString());
            assertEquals("回复了你的投诉", ((TextView) activity.findViewById(cn.com.elrotor.mobile.xhnmessage.R.id.tvTag)).getText().toString());
            // the pop-up is the top of the window, over the main page
            ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
            // The last child of the decor view is the view drawn on top; finding tvName inside it
            // shows the pop-up lies over the main page.
            assertNotNull(window.getChildAt(window.getChildCount() - 1).findViewById(cn.com.elrotor.mobile.xhnmessage.R.id.tvName));
        }
    }

    @Test
    public void theMainPagePromptsTheDailySignAndPutsTheLocatedCityInItsSlot() throws Exception {
        SharedPreferencesTools.cancelGuide(BaseApplication.INSTANCE, "showhelp_8_0");
        // the user allowed the location when the first start asked
        shadowOf(BaseApplication.INSTANCE).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Read by the location code as at the guide test; cleared in finally.
        System.setProperty("baidu.location", "27.83,113.15,湖南省,株洲市,天元区,长江北路,430211");
        // five channels subscribed, and one of the located city
        JsonArray channels = ((JsonObject) serverStore("seed")).getAsJsonArray("channels");
        channels.add(JsonParser.parseString("{\"classid\": 11, \"title\": \"体育\", \"from\": 0, \"lbo\": 0, \"defult\": 1, \"flag\": 0}"));
        channels.add(JsonParser.parseString("{\"classid\": 12, \"title\": \"财经\", \"from\": 0, \"lbo\": 0, \"defult\": 1, \"flag\": 0}"));
        channels.add(JsonParser.parseString("{\"classid\": 13, \"title\": \"株洲\", \"from\": 0, \"lbo\": 0, \"defult\": 0, \"flag\": 0}"));
        // what an earlier start left: the app config, and user growth on with its sign-in rule
        AppConfigInstance.getInstance().load();
        new AppInfoManager(BaseApplication.INSTANCE).load();
        assertTrue(waitUntil(() -> AppConfigInstance.getInstance().getAppConfigData() != null && AppInfoManager.INSTANCE.isUserGrowEnabled()));
        // The main page prompts the daily sign only once the points info holds the rule with id
        // "1", so the test waits for that rule first.
        AppPointsInfo.getInstance().load();
        assertTrue(waitUntil(() -> AppPointsInfo.getInstance().hasRule("1")));
        // Clears any last-locate time left by an earlier test, so this start locates.
        forgetLastLocation();
        try (ActivityController<MainActivityV2> controller = Robolectric.buildActivity(MainActivityV2.class).setup()) {
            // The sign prompt is the most recent dialog; the test waits until it is showing.
            assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            Dialog prompt = ShadowDialog.getLatestDialog();
            TextView text = prompt.findViewById(cn.com.elrotor.mobile.common.R.id.score_desc);
            // The dialog's text is passed as the failure message, so a failing run shows what the
            // prompt actually said.
            assertTrue(text.getText().toString(), text.getText().toString().startsWith("恭喜您，获得"));
            // Cancel closes the prompt, after which the main page goes on to place the located
            // city.
            prompt.findViewById(cn.com.elrotor.mobile.common.R.id.cancel).performClick();
            // the located city takes the city slot (the fifth) of the news tab's channel strip
            assertTrue(waitUntil(() -> {
                ViewPager strip = controller.get().findViewById(cn.com.elrotor.mobile.xhnnews.R.id.mViewPager);
                // The strip is polled until its adapter exists, holds six pages and has "株洲" as
                // the title of page index 4.
                return strip != null && strip.getAdapter() != null && strip.getAdapter().getCount() == 6
                        && "株洲".contentEquals(strip.getAdapter().getPageTitle(4));
            }));
        } finally {
            // Cleared again so the next test that locates is not held back by this one's locate
            // time.
            forgetLastLocation();
            System.clearProperty("baidu.location");
            // Removes the last three channels, the ones added above, so the seed list is as it was
            // before the test.
            for (int i = 0; i < 3; i++) {
                channels.remove(channels.size() - 1);
            }
        }
    }
}
