/*
 * Checks that a composite search for a keyword shows a matching news title whose keyword part
 * carries a single coloured span. The test types the keyword into the search box of a real
 * `SearchActivityV2` and clicks search. It then waits for the composite result list to contain the
 * exact title text. Finally it inspects the spans of that title.
 */
package cn.com.elrotor.mobile.xhnsearch.search;

import static cn.com.elrotor.loginutil.AccountTestSupport.compositeSearchList;
import static cn.com.elrotor.loginutil.AccountTestSupport.find;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;


import cn.com.elrotor.mobile.xhnsearch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Search results: a news title shows as the title, with the searched keyword in colour.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHighlightTest {

    @Test
    public void aResultTitleShowsTheKeywordInColour() throws Exception {
        try (ActivityController<SearchActivityV2> controller = Robolectric.buildActivity(SearchActivityV2.class).setup()) {
            SearchActivityV2 activity = controller.get();
            ((EditText) activity.findViewById(R.id.searchEdit)).setText("二号线");
            activity.findViewById(R.id.searchButton).performClick();
            // A one-element array lets the lambda below store the found view, since a lambda may
            // only capture effectively final locals.
            TextView[] title = new TextView[1];
            // The null check comes first and `&&` short-circuits, so `find` never receives a list
            // that does not exist yet; the assignment inside the condition keeps the view that
            // satisfied it.
            assertTrue(waitUntil(() -> compositeSearchList(activity) != null
                    && (title[0] = find(compositeSearchList(activity), TextView.class, "地铁二号线延长线开通试运营")) != null));

            // The cast fails with a `ClassCastException` if the title was set as plain text
            // without spans.
            Spanned shown = (Spanned) title[0].getText();
            ForegroundColorSpan[] colour = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
            // The title contains the keyword once, so exactly one colour span is expected; a
            // missing highlight or an extra span both fail here.
            assertEquals(1, colour.length);
            // For "地铁二号线延长线开通试运营", "二号线" sits at characters 2 to 4, so the span must run from 2 to
            // 5 (end exclusive) for this substring to match.
            assertEquals("二号线", shown.subSequence(shown.getSpanStart(colour[0]), shown.getSpanEnd(colour[0])).toString());
            // The span's colour is compared as an exact ARGB integer, alpha included.
            assertEquals(0xFFE6162D, colour[0].getForegroundColor());
        }
    }
}
