package cn.com.elrotor.mobile.xiangwen.xiangwenchannel;

import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.common.router.xiangwen.XiangWenService;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenComplaintTypeActivity;
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.gotocomplaint.GoToComplaintView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The xiangwen channel inside the news home (E5): the page the xiangwen module gives the news
 * pager lists the latest complaints of the server under the go-to-complaint entry.
 */
@RunWith(RobolectricTestRunner.class)
public class XiangWenChannelHomeFragmentTest {

    @Test
    public void listsTheLatestComplaintsUnderTheComplaintEntry() throws Exception {
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            Fragment fragment = VocServiceLoader.load(XiangWenService.class).createFragment();
            Bundle args = new Bundle();
            args.putString("NewsListFragmentParams", "{\"classId\":\"2638\",\"title\":\"湘问\"}");
            fragment.setArguments(args);
            c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

            RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
            assertTrue(waitUntil(() -> texts(list).contains("小区门口路灯不亮")));
            String shown = texts(list);
            assertTrue(shown, shown.contains("最新投诉") && !shown.contains("公交站台缺少遮雨棚"));

            View entry = list.getChildAt(0);
            assertTrue(entry instanceof GoToComplaintView);
            entry.performClick();
            assertEquals(XiangWenComplaintTypeActivity.class.getName(),
                    shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
