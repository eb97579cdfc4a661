/*
 * Opens NewsListActivity with the title 本地, what 0 and id "2". It checks that the title bar shows
 * 本地 and that the list fills with the column's news: two expected headlines appear and 城区新建三座口袋公园
 * does not.
 */
package com.evnedor.wxhn.newslist;

import static cn.com.elrotor.loginutil.AccountTestSupport.collectTexts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A column opened on its own page (the news service's openColumn): its title and the
 * column's news from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListActivityTest {


    @Test
    public void showsTheColumnsNews() throws Exception {
        Intent intent = new Intent(BaseApplication.INSTANCE, NewsListActivity.class)
                .putExtra("title", "本地").putExtra("what", 0).putExtra("id", "2");
        try (ActivityController<NewsListActivity> c = Robolectric.buildActivity(NewsListActivity.class, intent).setup()) {
            assertEquals("本地", String.valueOf(((TextView) c.get().findViewById(R.id.common_center)).getText()));
            List<String> texts = new ArrayList<>();
            // The list is looked up on every poll because it may not exist yet, and texts is
            // cleared each time so only the latest rows count.
            assertTrue(waitUntil(() -> {
                RecyclerView list = c.get().findViewById(R.id.recycler_view);
                texts.clear();
                if (list != null) {
                    collectTexts(list, false, texts);
                }
                return texts.contains("社区食堂开到家门口");
            }));
            // This check runs after the wait, on the texts of its last poll, so the second
            // headline must have arrived together with the first.
            assertTrue(texts.contains("老旧小区改造惠及两千户居民"));
            assertFalse(texts.contains("城区新建三座口袋公园"));
        }
    }
}
