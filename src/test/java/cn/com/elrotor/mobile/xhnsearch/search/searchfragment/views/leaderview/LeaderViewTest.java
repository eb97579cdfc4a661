/*
 * Searches a leader's name, clicks the leader card in the composite results and follows the
 * started intent to the leader detail page. The first activity only records the intent. The second
 * activity is built from that same intent so it receives its extras. On the detail page the test
 * polls the pager's texts until one known news title appears, then checks that one other title is
 * present and a third is absent.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.leaderview;

import static cn.com.elrotor.loginutil.AccountTestSupport.collectTexts;
import static cn.com.elrotor.loginutil.AccountTestSupport.compositeSearchList;
import static cn.com.elrotor.loginutil.AccountTestSupport.find;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;


import cn.com.elrotor.mobile.xhnnews.xiangzheng.LeaderDetailActivity;
import cn.com.elrotor.mobile.xhnsearch.R;
import cn.com.elrotor.mobile.xhnsearch.search.SearchActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * A leader named in the search: his card leads to his page, whose related news are his own.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderViewTest {

    @Test
    public void theLeadersCardOpensHisPageWithHisNews() throws Exception {
        // Declared outside the first `try` so the captured intent outlives the search activity,
        // which is closed before the detail page is built.
        Intent leaderPage;
        try (ActivityController<SearchActivityV2> c = Robolectric.buildActivity(SearchActivityV2.class).setup()) {
            ((EditText) c.get().findViewById(R.id.searchEdit)).setText("王建国");
            c.get().findViewById(R.id.searchButton).performClick();
            View[] card = new View[1];
            // `find` gets `null` instead of a text here, so the lookup is by the `LeaderView` type
            // alone; the click then goes to the card's first child.
            assertTrue(waitUntil(() -> compositeSearchList(c.get()) != null
                    && (card[0] = find(compositeSearchList(c.get()), LeaderView.class, null)) != null));
            ((ViewGroup) card[0]).getChildAt(0).performClick();
            // Robolectric records started activities rather than launching them; this pops the
            // intent the card click produced, or null if none was started.
            leaderPage = shadowOf(c.get()).getNextStartedActivity();
        }
        assertNotNull(leaderPage);
        assertEquals(LeaderDetailActivity.class.getName(), leaderPage.getComponent().getClassName());
        // Starting the detail activity from the captured intent passes on whatever extras the card
        // set, such as which leader to show.
        try (ActivityController<LeaderDetailActivity> c = Robolectric.buildActivity(LeaderDetailActivity.class, leaderPage).setup()) {
            View pages = c.get().findViewById(cn.com.elrotor.mobile.xhnnews.R.id.vp_xz_detail);
            List<String> texts = new ArrayList<>();
            // Texts are re-collected and cleared on each pass until the known title appears, since
            // related news load after the page is set up.
            assertTrue(waitUntil(() -> {
                texts.clear();
                collectTexts(pages, false, texts);
                return texts.contains("地铁二号线延长线开通试运营");
            }));
            // Checked after the wait has succeeded, so both lists reflect the loaded state.
            assertTrue(texts.contains("地铁站周边新增共享单车停放点"));
            // This title must stay absent, so news not tied to this leader would fail the test.
            assertTrue(!texts.contains("城区新建三座口袋公园"));
        }
    }
}
