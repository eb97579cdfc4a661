/*
 * Checks that a type-specific result tab, here the video tab, lists what the server returns for a
 * word. The `results` helper builds a bare `SearchFragment` with its type argument and attaches it
 * synchronously to a plain `FragmentActivity`. It then calls `search` and collects every text in
 * the tab's `RecyclerView`, joined with "|". The test looks for one known video title in that
 * string.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.othersearchfragment;

import static cn.com.elrotor.loginutil.AccountTestSupport.collectTexts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xhnsearch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * A result tab of a type (search_type), here the video tab: it shows what the server finds for the
 * word and the tab's type.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    /** The texts the tab of the type shows once it has searched the word. */
    private static String results(FragmentActivity activity, String type, String word) throws Exception {
        SearchFragment tab = new SearchFragment();
        Bundle args = new Bundle();
        // The type travels only as the "search_type" argument and is set before the fragment is
        // added, so the fragment has it from creation.
        args.putString("search_type", type);
        tab.setArguments(args);
        // `commitNow` attaches the fragment synchronously, so its view exists before `search` and
        // `requireView` run; the type doubles as the fragment tag.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab, type).commitNow();
        tab.search(word);
        RecyclerView list = tab.requireView().findViewById(R.id.recyclerView);
        List<String> texts = new ArrayList<>();
        waitUntil(() -> {
            // Clearing on each pass keeps repeated collections from piling up duplicates of the
            // same rows.
            texts.clear();
            collectTexts(list, true, texts);
            return !texts.isEmpty();
        });
        // Joining with "|" gives one string that the test can search with `contains` and print
        // whole as the failure message.
        return String.join("|", texts);
    }

    @Test
    public void aTypeTabShowsWhatItsTypeFinds() throws Exception {
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            String video = results(c.get(), "video", "城市");
            // The joined texts are the assertion message, so a failure shows everything the tab
            // listed.
            assertTrue(video, video.contains("视频：城市夜景延时摄影"));
        }
    }
}
