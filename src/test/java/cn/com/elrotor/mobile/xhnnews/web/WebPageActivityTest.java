/*
 * Checks WebPageActivity, which is built from an Intent that carries a url and a title extra. The
 * web view must load the url and register a JSObject named vmobile, and the bridge's getUserInfo
 * must write a javascript: call back into the page. The favourite button toggles a local record
 * keyed by the url, and the share button's popup must carry a routed row's summary. web() digs the
 * platform WebView out of the layout so its shadow can report loaded urls and registered
 * interfaces.
 */
package cn.com.elrotor.mobile.xhnnews.web;

import static cn.com.elrotor.loginutil.AccountTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.os.Looper;

import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.common.db.ShoucangUtil;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.web.javascript.JSObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {

    /**
     * Builds the launch Intent directly, bypassing the router; every test passes a url under
     * BaseNetworkApi.localBaseUrl.
     */
    private static Intent page(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), WebPageActivity.class)
                .putExtra("url", url).putExtra("title", "口袋公园");
    }

    /** The system web view the X5 stand-in holds, the one the page registered "vmobile" on. */
    private static ShadowWebView web(WebPageActivity activity) {
        // The platform WebView sits inside the R.id.webView view, and its shadow is what records
        // loaded urls and JavaScript interfaces.
        return shadowOf(find(activity.findViewById(R.id.webView), WebView.class, null));
    }

    @Test
    public void opensTheLinkWithTheVmobileBridge() {
        String url = BaseNetworkApi.localBaseUrl + "cloud/news/page/101";
        try (ActivityController<WebPageActivity> controller = Robolectric.buildActivity(WebPageActivity.class, page(url)).setup()) {
            ShadowWebView web = web(controller.get());
            // getLastLoadedUrl is the url of the latest loadUrl call, so this holds only if
            // nothing else was loaded after the page.
            assertEquals(url, web.getLastLoadedUrl());
            assertTrue(web.getJavascriptInterface("vmobile") instanceof JSObject);
        }
    }

    @Test
    public void bridgeHandsTheLoggedInUserToThePage() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so the permission is in place when the bridge is
        // called.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // commit() writes synchronously, so the user fields are stored before the activity and its
        // bridge read the USERINFO preferences.
        app.getSharedPreferences("USERINFO", Context.MODE_PRIVATE).edit()
                .putString("uid", "1001").putString("username", "reader").putString("nickname", "读者").commit();
        String url = BaseNetworkApi.localBaseUrl + "cloud/news/page/101";
        try (ActivityController<WebPageActivity> controller = Robolectric.buildActivity(WebPageActivity.class, page(url)).setup()) {
            ShadowWebView web = web(controller.get());
            ((JSObject) web.getJavascriptInterface("vmobile")).getUserInfo();
            // Runs any main-looper work queued by getUserInfo, so a javascript: url it loads
            // becomes the last loaded url.
            shadowOf(Looper.getMainLooper()).idle();
            String js = web.getLastLoadedUrl();
            assertTrue(js, js.startsWith("javascript:setUserInfo("));
            // The username sent to the page is the stored nickname 读者, not the username field
            // "reader".
            assertTrue(js, js.contains("\"uid\":\"1001\"") && js.contains("\"username\":\"读者\""));
        }
    }

    @Test
    public void favouriteIsStoredLocallyAndKeptAfterReopening() {
        String url = BaseNetworkApi.localBaseUrl + "cloud/news/page/102";
        try (ActivityController<WebPageActivity> controller = Robolectric.buildActivity(WebPageActivity.class, page(url)).setup()) {
            // Lets queued main-looper work from the click finish before the try block closes the
            // activity.
            controller.get().findViewById(R.id.btn_hx_shoucang).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The record is looked up by the url only; a result of 1 after the first page has closed
        // shows the favourite outlived that activity.
        assertEquals(1, ShoucangUtil.isFavorite(RuntimeEnvironment.getApplication(), "", "", "", url));
        // a new page for the same link shows it as a favourite; a tap removes it
        try (ActivityController<WebPageActivity> controller = Robolectric.buildActivity(WebPageActivity.class, page(url)).setup()) {
            controller.get().findViewById(R.id.btn_hx_shoucang).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The tap on the second page removed the record, so the same lookup now gives 0; a second
        // add would have left it at 1.
        assertEquals(0, ShoucangUtil.isFavorite(RuntimeEnvironment.getApplication(), "", "", "", url));
    }

    @Test
    public void aLinkRowOpensThePageThatSharesItsSummary() throws Exception {
        BaseRouter row = new BaseRouter();
        // Routed as a news-list link row, so the opened Intent carries whatever extras routeModel
        // derives from these fields, the absContent summary included.
        row.isAtlas = 6;
        row.title = "口袋公园";
        row.absContent = "城区新建口袋公园十二处";
        row.url = BaseNetworkApi.localBaseUrl + "cloud/news/page/101";
        IntentUtil.routeModel(RuntimeEnvironment.getApplication(), row);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try (ActivityController<WebPageActivity> controller = Robolectric.buildActivity(WebPageActivity.class, opened).setup()) {
            controller.get().findViewById(R.id.web_page_share_iv).performClick();
            // The share panel is the latest popup window. Its summary is in a private field named
            // content that is read by reflection, so renaming that field breaks this test.
            Object panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            java.lang.reflect.Field content = panel.getClass().getDeclaredField("content");
            content.setAccessible(true);
            assertEquals("城区新建口袋公园十二处", content.get(panel));
        }
    }
}
