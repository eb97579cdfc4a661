/*
 * Robolectric tests that drive the search screen through its real views and read the results back.
 * open() builds the activity and drains the main looper. Each test then searches, either through
 * type() (edit text plus the search button) or by calling search() directly. Results arrive
 * asynchronously, so assertions poll with waitUntil. They check either the composite tab's adapter
 * models through has(), or the titles of laid-out rows through newsTitles(). The date tests pick
 * rows in the date pop-up and read the range back from SearchActivityV2's companion getters.
 */
package cn.com.elrotor.mobile.xhnsearch.search;

import static cn.com.elrotor.loginutil.AccountTestSupport.compositeSearchList;
import static cn.com.elrotor.loginutil.AccountTestSupport.find;
import static cn.com.elrotor.loginutil.AccountTestSupport.layout;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.api.XhnApi2ApiInterface;
import cn.com.elrotor.mobile.common.basicdata.hotsearch.HotSearchInstance;
import cn.com.elrotor.mobile.common.basicdata.hotsearch.HotSearchListBean;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.network.live.XhnLiveApi;
import cn.com.elrotor.mobile.xhnnews.newslist.views.newsnormal.NewsNormalView;
import cn.com.elrotor.mobile.xhnnews.newslist.views.video.VideoView;
import cn.com.elrotor.mobile.xhnsearch.R;
import cn.com.elrotor.mobile.xhnsearch.search.hotsearchview.HotSearchView;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.common.SearchRecyclerViewAdapter;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.channelview.SearchResultChannelViewModel;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.channelview.channelitemview.ChannelItemViewViewModel;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.labelview.LabelViewModel;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.serviceview.SearchResultServiceViewModel;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.tryallcontentview.TryAllContentView;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.tryallcontentview.TryAllContentViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityV2Test {
    /**
     * Title view ids come from other modules' R classes because the news and video rows are
     * NewsNormalView and VideoView from those modules.
     */
    private static final int NEWS_TITLE = cn.com.elrotor.mobile.xhnnews.R.id.news_list_normal_title;
    private static final int VIDEO_TITLE = cn.com.elrotor.mobile.common.R.id.video_title_text;

    /**
     * setup() takes the activity through create, start and resume. Idling the main looper then
     * runs whatever the activity posted while starting, before any test touches its views.
     */
    private static ActivityController<SearchActivityV2> open() {
        ActivityController<SearchActivityV2> controller = Robolectric.buildActivity(SearchActivityV2.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Searches the way a user does, through the edit text and the search button, unlike the tests
     * that call activity.search() directly.
     */
    private static void type(SearchActivityV2 activity, String keyword) {
        ((EditText) activity.findViewById(R.id.searchEdit)).setText(keyword);
        activity.findViewById(R.id.searchButton).performClick();
    }

    /**
     * Reads the adapter's view models rather than its views, so it sees every item whether or not
     * it has been laid out as a row.
     */
    private static List<BaseViewModel> compositeItems(SearchActivityV2 activity) {
        return ((SearchRecyclerViewAdapter) compositeSearchList(activity).getAdapter()).mItems;
    }

    /** The news titles the rows of the composite tab show. */
    private static List<String> newsTitles(SearchActivityV2 activity) {
        // Only rows that are laid out become children, so the list is first laid out tall enough
        // to bind them. Rows other than news and video rows, such as labels or the try-all row,
        // are skipped.
        List<String> titles = new ArrayList<>();
        RecyclerView list = compositeSearchList(activity);
        // While the composite list is not there yet, this returns an empty list, so a waitUntil on
        // the title count just keeps polling.
        if (list != null) {
            layout(list, 5000);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row instanceof NewsNormalView) {
                    titles.add(((TextView) row.findViewById(NEWS_TITLE)).getText().toString());
                } else if (row instanceof VideoView) {
                    titles.add(((TextView) row.findViewById(VIDEO_TITLE)).getText().toString());
                }
            }
        }
        return titles;
    }

    /**
     * True as soon as any model in the composite adapter is an instance of the given type. False
     * when the model list is null or holds no such item.
     */
    private static boolean has(SearchActivityV2 activity, Class<?> type) {
        List<BaseViewModel> items = compositeItems(activity);
        if (items != null) {
            for (BaseViewModel item : items) {
                if (type.isInstance(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies the adapter's data, so a list a test holds does not change when later searches or a
     * clear update the adapter.
     */
    private static List<String> history(SearchActivityV2 activity) {
        RecyclerView list = activity.findViewById(R.id.historyRecyclerView);
        return new ArrayList<>(((HistoryRvAdapter) list.getAdapter()).getData());
    }

    @Test
    public void historyKeepsTheTenNewestWithARepeatOnTop() throws Exception {
        try (ActivityController<SearchActivityV2> controller = open()) {
            SearchActivityV2 activity = controller.get();
            // Twelve searches, 词0 to 词11, push the oldest out. With a cap of ten the list holds
            // 词11 down to 词2, newest first.
            for (int i = 0; i < 12; i++) {
                activity.search("词" + i);
            }
            // Repeating 词5 moves it to the top instead of adding a second entry. The list stays at
            // the cap, with 词11 second and 词0 and 词1 gone.
            activity.search("词5");
            List<String> history = history(activity);
            assertEquals(SearchActivityV2.HISTORY_MAX_COUNT, history.size());
            assertEquals("词5", history.get(0));
            assertEquals("词11", history.get(1));
            assertFalse(history.contains("词0"));
            assertEquals(1, history.stream().filter("词5"::equals).count());

            // tapping a history row searches it again; clearing empties the list
            RecyclerView list = activity.findViewById(R.id.historyRecyclerView);
            // The history list is measured and laid out by hand so its rows exist as children.
            // Child 1 is then the second row, 词11.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            list.getChildAt(1).performClick();
            // Tapping a history row copies the word into the edit text and searches it again,
            // which moves it back to the top of the history.
            assertEquals("词11", ((EditText) activity.findViewById(R.id.searchEdit)).getText().toString());
            assertEquals("词11", history(activity).get(0));
            activity.findViewById(R.id.clearHistory).performClick();
            assertTrue(history(activity).isEmpty());
        }
    }

    @Test
    public void theDateRangeLimitsTheResults() throws Exception {
        try (ActivityController<SearchActivityV2> controller = open()) {
            SearchActivityV2 activity = controller.get();
            type(activity, "城");
            // With no date range, the keyword 城 yields two news rows.
            assertTrue(waitUntil(() -> newsTitles(activity).size() == 2));

            // picked in the pop-up: one day, ending today
            activity.findViewById(R.id.dateView).performClick();
            // The pop-up's range list is looked up by id from the activity window's decor view and
            // laid out so its rows can be clicked. Row 1 is the one-day range.
            RecyclerView dates = activity.getWindow().getDecorView().findViewById(R.id.mRecyclerView);
            dates.measure(0, 0);
            dates.layout(0, 0, 1000, 1000);
            dates.getChildAt(1).performClick();
            assertEquals("一天内", ((TextView) activity.findViewById(R.id.dateText)).getText().toString());
            // A one-day range ending today has the same start and end date.
            assertEquals(SearchActivityV2.Companion.getEndTime(), SearchActivityV2.Companion.getStartTime());
            // When the range excludes every match, the news rows disappear and the try-all-content
            // model is offered.
            assertTrue(waitUntil(() -> has(activity, TryAllContentViewModel.class) && newsTitles(activity).isEmpty()));

            // Calls the activity's callback directly with a custom single-day range. The dates are
            // given as year-month-day strings, and this range keeps one of the two results.
            activity.onDateRangeChanged("自定", "2025-12-12", "2025-12-12");
            assertTrue(waitUntil(() -> newsTitles(activity).size() == 1));
            assertEquals(List.of("城区新建三座口袋公园"), newsTitles(activity));

            // The unlimited label with empty start and end strings lifts the range, so both
            // results return.
            activity.onDateRangeChanged("不限时间", "", "");
            assertTrue(waitUntil(() -> newsTitles(activity).size() == 2));
        }
    }

    @Test
    public void titleOnlyMissesContentUntilAllContentIsTried() throws Exception {
        try (ActivityController<SearchActivityV2> controller = open()) {
            SearchActivityV2 activity = controller.get();
            // Under the title-only setting this keyword matches no titles. The result is the
            // try-all-content model with no news rows.
            type(activity, "车站");
            assertTrue(waitUntil(() -> has(activity, TryAllContentViewModel.class)));
            assertTrue(newsTitles(activity).isEmpty());

            RecyclerView list = compositeSearchList(activity);
            // The list is laid out tall enough that the try-all row is bound as a view; only then
            // can find() locate it and the test click its root.
            layout(list, 4000);
            TryAllContentView tryAll = find(list, TryAllContentView.class, null);
            assertNotNull(tryAll);
            tryAll.getDataBinding().getRoot().performClick();

            assertTrue(waitUntil(() -> newsTitles(activity).size() == 1));
            assertEquals(List.of("地铁二号线延长线开通试运营"), newsTitles(activity));
            // The default of true makes this check meaningful: it passes only because searching
            // all content stored false under the title-only key.
            assertFalse(SharedPreferencesTools.getCommonDataBoolean(SearchActivityV2.Companion.getSearchTitleKey(), true));
        }
    }

    @Test
    public void anEmptyKeywordFindsNoNewsButEveryChannel() throws Exception {
        // Two subscription rows are written to the local database before the activity opens, so
        // the channel search has both to find.
        for (String[] channel : new String[][]{{"1", "推荐"}, {"2", "本地"}}) {
            Dingyue_list row = new Dingyue_list();
            row.setClassid(Integer.parseInt(channel[0]));
            row.setTitle(channel[1]);
            NewsDBHelper.getInstance(BaseApplication.INSTANCE).getDao(Dingyue_list.class).createOrUpdate(row);
        }
        try (ActivityController<SearchActivityV2> controller = open()) {
            SearchActivityV2 activity = controller.get();
            type(activity, "");
            assertTrue(waitUntil(() -> has(activity, SearchResultChannelViewModel.class)));

            SearchResultChannelViewModel channels = null;
            // The loop keeps the last channel model in the list.
            for (BaseViewModel item : compositeItems(activity)) {
                if (item instanceof SearchResultChannelViewModel) {
                    channels = (SearchResultChannelViewModel) item;
                }
            }
            assertEquals(2, channels.items.size());
            // Item 1 is the second channel, and its parentName holds the title of the second row
            // written above.
            assertEquals("本地", ((ChannelItemViewViewModel) channels.items.get(1)).parentName);
            assertTrue(newsTitles(activity).isEmpty());
            // nothing is added to the history
            assertTrue(history(activity).isEmpty());
        }
    }

    @Test
    public void aTappedHotWordShowsNewsAndServicesAndIsKept() throws Exception {
        // HotSearchInstance loads the words only in the other flavour (sIsXinhunan); here the
        // server's list is fetched through the same API and handed to it as its load would.
        HotSearchListBean[] bean = new HotSearchListBean[1];
        // Requests the hot-search list with the current time as the argument. The subscriber parks
        // the result in the array so the lambda can hand it out, and waitUntil blocks until it has
        // arrived.
        XhnLiveApi.getService(XhnApi2ApiInterface.class)
                .getHotSearchList(String.valueOf(System.currentTimeMillis())).subscribe(b -> bean[0] = b);
        assertTrue(waitUntil(() -> bean[0] != null));
        // Hands the fetched bean to the hot-search holder before the activity opens, so the home
        // layout builds its hot words from it.
        HotSearchInstance.getInstance().onSuccess(bean[0], false);
        try (ActivityController<SearchActivityV2> controller = open()) {
            SearchActivityV2 activity = controller.get();
            LinearLayout hot = activity.findViewById(R.id.hotSearchLayout);
            // One HotSearchView per hot word; the first shows 地铁.
            assertEquals(2, hot.getChildCount());
            HotSearchView word = (HotSearchView) hot.getChildAt(0);
            TextView text = word.findViewById(R.id.hotSearchName);
            assertEquals("地铁", text.getText().toString());

            ((View) text.getParent()).performClick();
            // A single wait covers the three effects of the tap: the word is copied into the edit
            // text, two news rows appear, and the service model appears.
            assertTrue(waitUntil(() -> "地铁".equals(((EditText) activity.findViewById(R.id.searchEdit)).getText().toString())
                    && newsTitles(activity).size() == 2 && has(activity, SearchResultServiceViewModel.class)));
            // Once results show, the home layout with the hot words and history is hidden.
            assertEquals(View.GONE, activity.findViewById(R.id.homeLayout).getVisibility());
            assertTrue(newsTitles(activity).contains("地铁二号线延长线开通试运营"));
            assertTrue(newsTitles(activity).contains("地铁站周边新增共享单车停放点"));
            // the "新闻" label heads the news, a short result ends with "search all content"
            assertTrue(has(activity, LabelViewModel.class));
            assertTrue(has(activity, TryAllContentViewModel.class));
            // The tapped hot word is the only history entry.
            assertEquals(List.of("地铁"), history(activity));
        }
    }

    @Test
    @Config(instrumentedPackages = "cn.com.elrotor.mobile.xhnsearch.search.datepop") // its clock is the test's
    public void theOneMonthRangeOnTheThirtyFirstOfMarchStartsOnTheLastDayOfFebruary() throws Exception {
        // Row 2 is the one-month range. Going back one month from the 31st lands on a day February
        // does not have, so the start falls back to February's last day. The expected string has
        // no zero padding in month or day.
        assertEquals("2025-2-28", startOfRange(2025, Calendar.MARCH, 31, 2));
    }

    @Test
    @Config(instrumentedPackages = "cn.com.elrotor.mobile.xhnsearch.search.datepop") // its clock is the test's
    public void theOneYearRangeOnTheTwentyNinthOfFebruaryStartsOnTheTwentyEighth() throws Exception {
        // Row 3 is the one-year range. Going back a year from February's leap day lands in a year
        // without one, so the start is the 28th of that February.
        assertEquals("2027-2-28", startOfRange(2028, Calendar.FEBRUARY, 29, 3));
    }

    /** Picks the date popup's range in the given row on the given day and returns the search's start date. */
    private static String startOfRange(int year, int month, int day, int row) throws Exception {
        Calendar today = Calendar.getInstance();
        // Calendar months are zero-based here, which is why the callers pass Calendar constants.
        // The time is set to noon of the given day.
        today.set(year, month, day, 12, 0, 0);
        // Sets the Robolectric clock. The instrumented date pop-up package reads this clock as
        // today.
        SystemClock.setCurrentTimeMillis(today.getTimeInMillis());
        try (ActivityController<SearchActivityV2> controller = open()) {
            SearchActivityV2 activity = controller.get();
            activity.findViewById(R.id.dateView).performClick();
            RecyclerView ranges = activity.getWindow().getDecorView().findViewById(R.id.mRecyclerView);
            // Lays the range list out so the clicked row index exists as a child.
            layout(ranges, 2000);
            ranges.getChildAt(row).performClick();
            return SearchActivityV2.Companion.getStartTime();
        }
    }
}
