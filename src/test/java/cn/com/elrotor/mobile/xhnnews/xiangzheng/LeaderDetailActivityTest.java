/*
 * Builds a leader card, serializes it with GsonUtils into the map extra and opens
 * LeaderDetailActivity from that Intent. The test checks the name and description texts and that
 * the tab group is gone. It also checks that a WebView inside the pager receives HTML containing
 * the expected text through loadDataWithBaseURL.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng;

import static cn.com.elrotor.loginutil.AccountTestSupport.find;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.db.tables.XZ_leader;
import cn.com.elrotor.mobile.xhnnews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LeaderDetailActivityTest {

    @Test
    public void theIntroductionPageShowsTheLeadersArticle() throws Exception {
        // a leader card as the search builds it; only the introduction page is offered
        XZ_leader leader = new XZ_leader();
        // The activity reads these fields back from JSON; the two flag values set below decide
        // which pages it offers, and rg_xz_detail is hidden as a result.
        leader.setId("107");
        leader.setTitle("王建国");
        leader.setKeyWords("王建国");
        leader.setAbsContent("市交通运输局局长");
        leader.setShow_resume("1");
        leader.setClass_status("0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeaderDetailActivity.class)
                .putExtra("map", GsonUtils.toJson(leader));
        try (ActivityController<LeaderDetailActivity> controller = Robolectric.buildActivity(LeaderDetailActivity.class, intent).setup()) {
            LeaderDetailActivity activity = controller.get();
            assertEquals("王建国", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
            assertEquals("市交通运输局局长", ((TextView) activity.findViewById(R.id.tv_desc)).getText().toString());
            assertEquals(View.GONE, activity.findViewById(R.id.rg_xz_detail).getVisibility());

            // A one-element array lets the lambda store the WebView it finds, since a lambda can
            // only capture effectively final locals.
            WebView[] web = new WebView[1];
            // Waits both for the pager to create its WebView and for HTML to be loaded into it;
            // either can happen after setup() returns.
            assertTrue(waitUntil(() -> (web[0] = find(activity.findViewById(R.id.vp_xz_detail), WebView.class, null)) != null
                    && shadowOf(web[0]).getLastLoadDataWithBaseURL() != null));
            // The article arrives through loadDataWithBaseURL, not loadUrl, so its body is read
            // from the data field of the shadow's record.
            String html = shadowOf(web[0]).getLastLoadDataWithBaseURL().data;
            assertTrue(html, html.contains("政务服务中心"));
        }
    }
}
