package cn.com.elrotor.mobile.xhnsearch.search;

import static cn.com.elrotor.loginutil.AccountTestSupport.find;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xhnsearch.R;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.compositefragment.CompositeSearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Search results (D1): a news title shows as the title, with the searched keyword in colour.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHighlightTest {

    @Test
    public void aResultTitleShowsTheKeywordInColour() throws Exception {
        try (ActivityController<SearchActivityV2> controller = Robolectric.buildActivity(SearchActivityV2.class).setup()) {
            SearchActivityV2 activity = controller.get();
            ((EditText) activity.findViewById(R.id.searchEdit)).setText("二号线");
            activity.findViewById(R.id.searchButton).performClick();
            TextView[] title = new TextView[1];
            assertTrue(waitUntil(() -> (title[0] = titleView(activity, "地铁二号线延长线开通试运营")) != null));

            Spanned shown = (Spanned) title[0].getText();
            ForegroundColorSpan[] colour = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
            assertEquals(1, colour.length);
            assertEquals("二号线", shown.subSequence(shown.getSpanStart(colour[0]), shown.getSpanEnd(colour[0])).toString());
            assertEquals(0xFFE6162D, colour[0].getForegroundColor());
        }
    }

    /** The text view of the composite tab's list that shows text, or null. */
    private static TextView titleView(SearchActivityV2 activity, String text) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CompositeSearchFragment && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                return find(list, TextView.class, text);
            }
        }
        return null;
    }
}
