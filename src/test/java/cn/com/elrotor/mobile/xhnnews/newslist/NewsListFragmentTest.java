/*
 * Checks a channel's news list from two sides. The first test builds the channel page that the
 * home tab would build for 推荐 (class 1), waits for its child list fragment and its rows, and
 * checks which news show. It then taps a normal row and checks that the read history and the title
 * colour change. The second test drives NewsListPresenter directly through a view that records
 * each callback: it waits for the first page, asks for the next one, and checks that an empty page
 * ends paging without adding rows or showing the empty view.
 */
package cn.com.elrotor.mobile.xhnnews.newslist;

import static cn.com.elrotor.loginutil.AccountTestSupport.collectTexts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.views.banner.BannerViewModel;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.newslist.presenter.NewsListPresenter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {


    /** The channel page the home tab builds for a subscribed channel (NewsIndicatorAdapter). */
    static NewsCategoryFragment channelPage(String title, String classId) {
        NewsCategoryFragment fragment = new NewsCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(NewsListFragment.ARG_TITLE, title);
        bundle.putString(NewsListFragment.ARG_CLASS_ID, classId);
        bundle.putString(NewsListFragment.ARG_LBO, "0");
        bundle.putString(NewsListFragment.ARG_FROM, "0");
        bundle.putBoolean(NewsListFragment.ARG_IS_FROM_NEWS_TAB, true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Test
    public void channelPageShowsTheChannelsNewsAndATappedItemIsMarkedRead() throws Exception {
        try (ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            NewsCategoryFragment category = channelPage("推荐", "1");
            controller.get().getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, category).commitNow();
            // a channel without sub-channels: no tab strip, one list page
            assertEquals(View.GONE, category.requireView().findViewById(R.id.tag_layout).getVisibility());
            // The list page is a child fragment that arrives after the page's own view, so the
            // child manager is polled instead of being read at once.
            assertTrue(waitUntil(() -> !category.getChildFragmentManager().getFragments().isEmpty()));
            // With no sub-channels there is one child, so index 0 is the list.
            Fragment list = category.getChildFragmentManager().getFragments().get(0);
            RecyclerView recyclerView = list.requireView().findViewById(R.id.recycler_view);
            List<String> texts = new ArrayList<>();
            // Waits for one known title; the checks that follow use that same snapshot of texts.
            assertTrue(waitUntil(() -> {
                texts.clear();
                collectTexts(recyclerView, true, texts);
                return texts.contains("地铁站周边新增共享单车停放点");
            }));
            // the server's news of class 1 (normal rows and a picture set), none of class 2
            assertTrue(texts.contains("城区新建三座口袋公园"));
            assertTrue(texts.contains("图集：秋日湖畔"));
            assertFalse(texts.contains("社区食堂开到家门口"));

            // tapping a normal row opens it and marks it read: its title turns grey
            View row = null;
            // Searches only the rows attached to the RecyclerView and stops at the first whose
            // normal-title view holds the wanted text; rows with other layouts have no such view
            // and give null.
            for (int i = 0; i < recyclerView.getChildCount() && row == null; i++) {
                TextView t = recyclerView.getChildAt(i).findViewById(R.id.news_list_normal_title);
                if (t != null && "城区新建三座口袋公园".equals(String.valueOf(t.getText()))) {
                    row = recyclerView.getChildAt(i);
                }
            }
            // row is still null if the title is not among the attached rows, and this line then
            // throws.
            TextView title = row.findViewById(R.id.news_list_normal_title);
            // The read flag for news 101 starts false, so a true after the tap can only come from
            // the tap.
            assertFalse(SharedPreferencesTools.getNewsReadHistory("101"));
            ((ViewGroup) row).getChildAt(0).performClick();
            // Runs whatever the click posted to the main looper before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(SharedPreferencesTools.getNewsReadHistory("101"));
            // Compares resolved colour ints, so the title's current colour must equal R.color.gray
            // exactly.
            assertEquals(ContextCompat.getColor(row.getContext(), R.color.gray), title.getCurrentTextColor());
        }
    }

    /** The list's news rows, without the channel's banner (it arrives on its own). */
    static List<BaseViewModel> news(NewsListPresenter presenter) {
        // Filters out only BannerViewModel items and keeps the rows' order, so two results can be
        // compared even if the banner arrives later.
        List<BaseViewModel> out = new ArrayList<>();
        for (BaseViewModel item : presenter.getNewsList()) {
            if (!(item instanceof BannerViewModel)) {
                out.add(item);
            }
        }
        return out;
    }

    @Test
    public void pagingEndsOnAnEmptyPage() throws Exception {
        List<String> calls = new ArrayList<>();
        NewsListPresenter presenter = new NewsListPresenter(0, "1", "0", false, "", true, "", "0");
        // Each callback only appends a tag to calls, so the test can check afterwards which
        // callbacks ran; isVisibleToUser always returns true.
        presenter.attachView(new NewsListPresenter.INewsListView() {
            @Override
            public void showError(boolean isRefreshing, String errorMsg) {
                calls.add("error");
            }

            @Override
            public void setLoadMoreEnabled(boolean enabled) {
                // The argument is recorded with the tag, so end:true and end:false can be told
                // apart; the test waits for a call with true.
                calls.add("end:" + enabled);
            }

            @Override
            public void showLoadMoreError(String message) {
                calls.add("loadMoreError");
            }

            @Override
            public void showRefreshError(String message) {
                calls.add("refreshError");
            }

            @Override
            public void showFullScreenError(String message) {
                calls.add("fullScreenError");
            }

            @Override
            public void showEmptyView() {
                calls.add("empty");
            }

            @Override
            public boolean isVisibleToUser() {
                return true;
            }

            @Override
            public void notifyDataChanged() {
                calls.add("data");
            }
        });
        // the first page (the channel's four news) comes with the presenter
        assertTrue(waitUntil(() -> calls.contains("data") && !presenter.isLoading()));
        List<BaseViewModel> firstPage = news(presenter);
        // Four news rows once any banner is filtered out.
        assertEquals(4, firstPage.size());
        // No setLoadMoreEnabled(true) call has happened after the first page.
        assertFalse(calls.contains("end:true"));

        presenter.loadMore(false);
        // The call with true is the sign that the second page came back.
        assertTrue(waitUntil(() -> calls.contains("end:true")));
        // the empty second page adds nothing
        assertEquals(firstPage, news(presenter));
        // An empty next page must not be reported as an empty list, because rows already exist.
        assertFalse(calls.contains("empty"));
    }
}
