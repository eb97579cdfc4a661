/*
 * Puts YongXingHomePage into a bare FragmentActivity with a url argument and checks that the url
 * reached the web view. It then waits for the header navigation adapter to hold the server's
 * channels and checks their order.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.yongxing;

import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xhncloud.yongxing.adapter.YongXingTabLayoutRvAdapter;
import cn.com.elrotor.mobile.xhnnews.xhncloud.yongxing.ui.YongXingHomePage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The county homepage: its page (arg url) in the web view and the subscribed channels of the
 * server in the header's navigation (MainTabPagesTest taps one from the main page).
 */
@RunWith(RobolectricTestRunner.class)
public class YongXingHomePageTest {

    @Test
    public void thePageLoadsItsUrlAndTheNavigationShowsTheSubscribedChannels() throws Exception {
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            // a page of the local server (the test application points the app at it)
            String url = System.getProperty("network.base.url") + "files/county.html";
            YongXingHomePage page = new YongXingHomePage();
            Bundle args = new Bundle();
            args.putString("url", url);
            page.setArguments(args);
            // commitNow builds the fragment's view at once, so the web view and the navigation can
            // be read right after.
            c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

            X5WebView web = page.requireView().findViewById(R.id.webView);
            // The X5WebView's first child is cast to a platform WebView, and that child's shadow
            // records the url passed to loadUrl.
            assertEquals(url, shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl());

            RecyclerView nav = page.requireView().findViewById(R.id.tab_layout_recyclerView);
            YongXingTabLayoutRvAdapter adapter = (YongXingTabLayoutRvAdapter) nav.getAdapter();
            // Waits for at least three channels rather than exactly three: only the first three
            // are fixed in order, so extra subscribed channels do not fail the test.
            assertTrue(waitUntil(() -> adapter.getData().size() >= 3));
            List<String> titles = new ArrayList<>();
            // Titles are copied into a plain list so the order can be compared in one assertion
            // against the first three.
            for (Dingyue_list d : adapter.getData()) {
                titles.add(d.getTitle());
            }
            assertEquals(List.of("推荐", "本地", "视频"), titles.subList(0, 3));
        }
    }
}
