/*
 * Builds the main page from an app config that is set directly rather than fetched, then walks the
 * tabs by selecting each bar item. Each tab's fragment is found in MainFragment's child fragment
 * manager by the tag "tab" plus its index. The YongXing and H5 tabs are checked by the address
 * their web view loaded last, read through Robolectric's WebView shadow. The config holder is
 * shared across tests, so the finally block fetches the server's config again and waits until the
 * injected one is gone.
 */
package cn.com.elrotor.mobile.wxhn;

import static cn.com.elrotor.loginutil.AccountTestSupport.collectTexts;
import static cn.com.elrotor.loginutil.AccountTestSupport.count;
import static cn.com.elrotor.loginutil.AccountTestSupport.layout;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.beans.AppConfigBean;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;
import cn.com.elrotor.mobile.wxhn.main.H5MainFragment;
import cn.com.elrotor.mobile.wxhn.main.MainFragment;
import cn.com.elrotor.mobile.wxhn.widget.bottombar.BottomBarLayout;
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.WatchTvFragment;
import cn.com.elrotor.mobile.xhnnews.xhncloud.yongxing.adapter.YongXingTabLayoutRvAdapter;
import cn.com.elrotor.mobile.xhnnews.xhncloud.yongxing.ui.YongXingHomePage;

import com.evnedor.wxhn.activity.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The bottom bar built from an app config that names the county media (5), YongXing (6) and an H5
 * tab: each tab shows its page with the tab's name and address; a channel tapped in
 * the YongXing page's bar shows in the news tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabPagesTest {

    @Test
    public void theCountyMediaYongXingAndH5TabsShowTheirPages() throws Exception {
        // Guide marked as seen so the main page with its bar appears directly.
        SharedPreferencesTools.cancelGuide(BaseApplication.INSTANCE, "showhelp_8_0");
        // One local page address, given to both the YongXing and the H5 tab, so both checks
        // compare against the same string.
        String page = System.getProperty("network.base.url") + "files/county.html";
        AppConfigBean config = GsonUtils.fromLocalJson("{\"data\": {\"tabs\": ["
                + "{\"id\": 1, \"name\": \"首页\", \"is_h5\": false, \"is_show\": true},"
                + "{\"id\": 5, \"name\": \"看电视\", \"is_h5\": false, \"is_show\": true},"
                + "{\"id\": 6, \"name\": \"永兴\", \"is_h5\": false, \"is_show\": true, \"url\": \"" + page + "\"},"
                + "{\"id\": 9, \"name\": \"服务大厅\", \"is_h5\": true, \"is_show\": true, \"url\": \"" + page + "\"}]}}",
                AppConfigBean.class);
        // Installs the config as if the server had sent it, before the activity starts and builds
        // its bar from it.
        AppConfigInstance.getInstance().onSuccess(config, true);
        try (ActivityController<MainActivityV2> controller = Robolectric.buildActivity(MainActivityV2.class).setup()) {
            MainActivityV2 activity = controller.get();
            assertTrue(waitUntil(() -> activity.findViewById(R.id.bottom_bar) != null));
            BottomBarLayout bar = activity.findViewById(R.id.bottom_bar);
            // Four tabs, one per config entry, all with is_show true.
            assertTrue(waitUntil(() -> bar.getItemCount() == 4));
            MainFragment main = null;
            // MainFragment holds the tab pages; if several match the last one is kept, and if none
            // matches main stays null.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof MainFragment) {
                    main = (MainFragment) f;
                }
            }

            // Selecting index 1 shows the county media tab; idling the looper runs the fragment
            // change, after which its fragment carries the tag "tab1".
            bar.setCurrentItem(1);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment tv = main.getChildFragmentManager().findFragmentByTag("tab1");
            assertTrue(tv instanceof WatchTvFragment);
            // The toolbar title is the tab's name from the config.
            assertEquals("看电视", ((TextView) tv.requireView().findViewById(
                    cn.com.elrotor.mobile.xhnnews.R.id.explore_toolbar_id)).getText().toString());

            bar.setCurrentItem(2);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment yongXing = main.getChildFragmentManager().findFragmentByTag("tab2");
            assertTrue(yongXing instanceof YongXingHomePage);
            // YongXing loads the url given in its config entry.
            assertEquals(page, loadedUrl(yongXing));
            // a channel tapped in its bar shows in the news tab
            RecyclerView nav = yongXing.requireView().findViewById(cn.com.elrotor.mobile.xhnnews.R.id.tab_layout_recyclerView);
            assertTrue(waitUntil(() -> count(nav) > 1));
            // Lays the list out so its child views exist and getChildAt(1) is the second item.
            layout(nav, 100);
            nav.getChildAt(1).performClick();
            ViewPager news = main.getChildFragmentManager().findFragmentByTag("tab0").requireView()
                    .findViewById(cn.com.elrotor.mobile.xhnnews.R.id.mViewPager);
            // The title of the tapped item, read from the adapter's data at the same index 1.
            String channel = ((YongXingTabLayoutRvAdapter) nav.getAdapter()).getData().get(1).getTitle();
            // The tap switches the bar back to tab 0 and the news pager to the page with that
            // title.
            assertTrue(waitUntil(() -> bar.getCurrentItem() == 0 && channel.contentEquals(news.getAdapter().getPageTitle(news.getCurrentItem()))));

            bar.setCurrentItem(3);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment h5 = main.getChildFragmentManager().findFragmentByTag("tab3");
            assertTrue(h5 instanceof H5MainFragment);
            // The H5 tab loads its config url as well.
            assertEquals(page, loadedUrl(h5));
            List<String> texts = new ArrayList<>();
            collectTexts(h5.requireView(), true, texts);
            // The tab's name is among the texts collected from its view; the whole list is the
            // failure message.
            assertTrue(texts.toString(), texts.contains("服务大厅"));
        } finally {
            // the server's app config back for the tests after this one
            AppConfigInstance.getInstance().load();
            // Compares by reference: the wait ends once the holder's data is no longer the
            // injected config's data object.
            waitUntil(() -> AppConfigInstance.getInstance().getAppConfigData() != config.getData());
        }
    }

    private static String loadedUrl(Fragment page) {
        X5WebView web = page.requireView().findViewById(R.id.webView);
        return shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl();
    }
}
