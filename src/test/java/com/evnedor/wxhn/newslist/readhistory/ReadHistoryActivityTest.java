/*
 * Records reads through UpdateNewsListReadHistory and then opens ReadHistoryActivity to check the
 * list it shows. Each read is awaited by polling the history string in SharedPreferencesTools
 * before the next one is made, so the reads reach it in a known order. The page must list each
 * article once, with the most recently read first.
 */
package com.evnedor.wxhn.newslist.readhistory;

import static cn.com.elrotor.loginutil.AccountTestSupport.collectTexts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.view.View;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.db.tables.News_list;

import com.evnedor.wxhn.newslist.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ReadHistoryActivityTest {


    /**
     * Builds a News_list that holds only an id and a title, the only fields recordRead is given
     * here.
     */
    static News_list news(String id, String title) {
        News_list news = new News_list();
        news.newsID = id;
        news.title = title;
        return news;
    }

    @Test
    public void showsTheReadArticlesNewestFirstAndEachOnce() throws Exception {
        UpdateNewsListReadHistory.Companion.recordRead(news("101", "城区新建三座口袋公园"));
        assertTrue(waitUntil(() -> !TextUtils.isEmpty(SharedPreferencesTools.getReadHistoryList())));
        UpdateNewsListReadHistory.Companion.recordRead(news("102", "地铁二号线延长线开通试运营"));
        assertTrue(waitUntil(() -> SharedPreferencesTools.getReadHistoryList().contains("地铁二号线")));
        // reading 101 again moves it to the top instead of adding it twice
        UpdateNewsListReadHistory.Companion.recordRead(news("101", "城区新建三座口袋公园"));
        // indexOf compares the positions of the two titles in the stored string; if 101 were still
        // listed after 102, this wait would time out.
        assertTrue(waitUntil(() -> SharedPreferencesTools.getReadHistoryList().indexOf("城区新建")
                < SharedPreferencesTools.getReadHistoryList().indexOf("地铁二号线")));

        try (ActivityController<ReadHistoryActivity> controller = Robolectric.buildActivity(ReadHistoryActivity.class).setup()) {
            View list = controller.get().findViewById(R.id.recyclerview);
            List<String> shown = new ArrayList<>();
            assertTrue(waitUntil(() -> {
                shown.clear();
                collectTexts(list, true, shown);
                return shown.contains("地铁二号线延长线开通试运营");
            }));
            // Only the two recorded titles are kept, in screen order, so other texts on the rows
            // do not matter, and a 101 listed twice would show up twice here.
            List<String> titles = new ArrayList<>();
            for (String t : shown) {
                if (t.equals("城区新建三座口袋公园") || t.equals("地铁二号线延长线开通试运营")) {
                    titles.add(t);
                }
            }
            assertEquals(List.of("城区新建三座口袋公园", "地铁二号线延长线开通试运营"), titles);
        }
    }
}
