/*
 * Seeds the news store with three items of classid 2638, lets the xiangwen service build its
 * channel fragment inside a bare FragmentActivity, and checks the rendered list. The list must
 * show the seeded headline and both videos, a 最新投诉 section that holds a server complaint but not
 * 公交站台缺少遮雨棚, and two entry rows that start the complaint-type and latest-feedback screens.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel;

import static cn.com.elrotor.loginutil.AccountTestSupport.find;
import static cn.com.elrotor.loginutil.AccountTestSupport.serverStore;
import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.common.commonview.titlelableview.TitleLabelView;
import cn.com.elrotor.mobile.common.router.xiangwen.XiangWenService;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenComplaintTypeActivity;
import cn.com.elrotor.mobile.xiangwen.latestfeedback.LatestFeedbackActivity;
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.gotocomplaint.GoToComplaintView;
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.loadmore.XiangwenLoadMoreView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The xiangwen channel inside the news home: the page the xiangwen module gives the news
 * pager shows the first page of the channel's news (classid 2638: its headline and its pair of
 * complaint videos), the go-to-complaint entry, the latest complaints of the server and the row
 * that opens all of them.
 */
@RunWith(RobolectricTestRunner.class)
public class XiangWenChannelHomeFragmentTest {

    @Test
    @SuppressWarnings("unchecked")
    public void showsTheChannelsNewsTheLatestComplaintsAndTheirEntries() throws Exception {
        List<JsonObject> news = (List<JsonObject>) serverStore("news");
        List<JsonObject> mine = new ArrayList<>();
        for (String n : new String[]{
                "{\"ID\": 901, \"IsAtlas\": 0, \"title\": \"乡问头条：村道修通了\"}",
                "{\"ID\": 902, \"IsAtlas\": 4, \"title\": \"投诉视频：积水的路口\", \"video\": \"/files/video/night.mp4\"}",
                "{\"ID\": 903, \"IsAtlas\": 4, \"title\": \"投诉视频：熄灭的路灯\", \"video\": \"/files/video/night.mp4\"}"}) {
            JsonObject item = JsonParser.parseString(n).getAsJsonObject();
            // Every item gets the same extra fields: ClassID 2638, which the fragment's arguments
            // ask for, the same picture, the source 乡问, and empty strings for the rest.
            for (String[] kv : new String[][]{{"ClassID", "2638"}, {"absContent", ""}, {"pic", "/files/img/news.png"},
                    {"Author", ""}, {"Source", "乡问"}, {"KeyWords", ""}, {"html", ""}}) {
                item.addProperty(kv[0], kv[1]);
            }
            // PublishTime drops by one for each item already added: 901 gets 1765000000, 902 gets
            // 1764999999 and 903 gets 1764999998, so the headline is the newest of the three.
            item.addProperty("PublishTime", 1765000000 - mine.size());
            mine.add(item);
        }
        news.addAll(mine);
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            Fragment fragment = VocServiceLoader.load(XiangWenService.class).createFragment();
            Bundle args = new Bundle();
            // The fragment reads its parameters as one JSON string under NewsListFragmentParams,
            // and its classId 2638 matches the seeded items' ClassID.
            args.putString("NewsListFragmentParams", "{\"classId\":\"2638\",\"title\":\"湘问\"}");
            fragment.setArguments(args);
            // commitNow attaches the fragment synchronously, so requireView below already has a
            // view to search.
            c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

            RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
            // The wait ends only when both the seeded headline and the complaint 小区门口路灯不亮 are on
            // screen, so the checks below see both parts of the page.
            assertTrue(waitUntil(() -> texts(list).contains("乡问头条：村道修通了") && texts(list).contains("小区门口路灯不亮")));
            String shown = texts(list);
            assertTrue(shown, shown.contains("投诉视频：积水的路口") && shown.contains("投诉视频：熄灭的路灯"));
            assertTrue(shown, shown.contains("最新投诉") && !shown.contains("公交站台缺少遮雨棚"));
            // the label has no "more" of its own: the row after it opens the list
            assertEquals("最新投诉", texts(find(list, TitleLabelView.class, null)));

            // getNextStartedActivity takes each started intent off the queue, so the second check
            // sees only the intent of the load-more row.
            find(list, GoToComplaintView.class, null).performClick();
            assertEquals(XiangWenComplaintTypeActivity.class.getName(),
                    shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
            find(list, XiangwenLoadMoreView.class, null).performClick();
            assertEquals(LatestFeedbackActivity.class.getName(),
                    shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The seeded items are taken out of the news store even when an assertion fails, so
            // the list holds only what it held before this test.
            news.removeAll(mine);
        }
    }
}
