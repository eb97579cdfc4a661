/*
 * Checks that the consumer protection screen builds one tab per server category and that a
 * category's page lists its complaints. The test waits for three tabs and checks the second tab's
 * label. It then switches the pager to that page and finds the page's fragment through `page`.
 * `page` matches fragments by the "id" argument and only counts fragments that already have a
 * view.
 */
package cn.com.elrotor.mobile.xiangwen.consumerprotection;

import static cn.com.elrotor.loginutil.AccountTestSupport.count;
import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.xiangwen.R;

import com.angcyo.tablayout.DslTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Consumer protection: one tab per category of the server, each page the category's
 * complaints.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumerProtectionActivityTest {
    @Test
    public void tabsFollowTheCategoriesAndPagesListTheirComplaints() throws Exception {
        try (ActivityController<ConsumerProtectionActivity> c = Robolectric.buildActivity(ConsumerProtectionActivity.class).setup()) {
            DslTabLayout tabs = c.get().findViewById(R.id.tabLayout);
            // Exactly three tabs are expected, one per category returned; tab views appear only
            // after the categories load.
            assertTrue(waitUntil(() -> tabs.getChildCount() == 3));
            // Tab index 1 must read "电商", which pins the category order.
            assertEquals("电商", ((TextView) tabs.getChildAt(1)).getText().toString());

            ViewPager pager = c.get().findViewById(R.id.view_pager);
            // Selecting page 1 makes the pager create that page's fragment, which `page` can then
            // find.
            pager.setCurrentItem(1);
            // Category "42" belongs to the selected page; `page` returns null until that fragment
            // and its view exist, so it is checked before `count`.
            assertTrue(waitUntil(() -> page(c.get(), "42") != null && count(page(c.get(), "42")) > 0));
            assertTrue(texts(page(c.get(), "42")).contains("网购商品迟迟不发货"));
        }
    }

    /**
     * Returns the list of the fragment whose "id" argument equals `id` and whose view exists; it
     * returns null when none matches, for example before the pager has built that page.
     */
    private static RecyclerView page(ConsumerProtectionActivity activity, String id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && id.equals(f.getArguments().getString("id")) && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }
}
