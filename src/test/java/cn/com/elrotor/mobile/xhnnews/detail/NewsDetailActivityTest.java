/*
 * Robolectric tests open NewsDetailActivity for different article ids and check what it shows and
 * stores: the article HTML given to the web body, the editor's note link, a like that is sent
 * once, a favourite kept in the local database, and comments switching when a new intent arrives.
 * The open helper builds each activity and waits until page finds HTML loaded in the article's
 * WebView. That WebView sits in the detail RecyclerView and only exists after the list has been
 * measured and laid out.
 */
package cn.com.elrotor.mobile.xhnnews.detail;

import static cn.com.elrotor.loginutil.AccountTestSupport.find;
import static cn.com.elrotor.loginutil.AccountTestSupport.nextStartedActivity;
import static cn.com.elrotor.loginutil.AccountTestSupport.postComment;
import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.db.ShoucangUtil;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.editor.EditorListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    /**
     * Starts the detail page for the given id with classid "1" and returns only once the article
     * HTML has been loaded; the caller closes the controller.
     */
    private static ActivityController<NewsDetailActivity> open(String newsId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("newsID", newsId).putExtra("classid", "1");
        ActivityController<NewsDetailActivity> controller = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup();
        assertTrue(waitUntil(() -> page(controller.get()) != null));
        return controller;
    }

    /** The HTML the article's web body was given, once the list shows it. */
    private static String page(NewsDetailActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView_news_detail);
        // Measures the list at exactly 1080 pixels wide with an unspecified height, then lays it
        // out 4000 pixels tall so its rows, the web body among them, are created and bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 4000);
        WebView web = find(list, WebView.class, null);
        // Returns null until the WebView exists and has been given data through
        // loadDataWithBaseURL, which is what lets open poll on this method.
        if (web == null || shadowOf(web).getLastLoadDataWithBaseURL() == null) {
            return null;
        }
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theArticleIsShownInTheDetailTemplate() throws Exception {
        try (ActivityController<NewsDetailActivity> controller = open("102")) {
            String html = page(controller.get());
            // the server's Base64 body, decoded, in the asset template with the app's name and styles
            assertTrue(html, html.contains("<p>地铁二号线延长线今日开通试运营，新增五座车站。</p>"));
            assertTrue(html, html.contains("<title>" + RuntimeEnvironment.getApplication().getString(R.string.application_name) + "</title>"));
            assertTrue(html, html.contains("<style type=\"text/css\">"));
            // None of the template's bracketed placeholders may be left unreplaced.
            assertFalse(html, html.contains("[content]") || html.contains("[newsDetailCss]") || html.contains("[newDetailPlusJs]"));
            // Opening the article also stores it in the local database, where a fresh model can
            // read it back.
            assertNotNull(new NewsDetailModel().getNewsDetailFromDb("102"));
        }
    }

    @Test
    public void theEditorsNoteLinksToTheEditorList() throws Exception {
        try (ActivityController<NewsDetailActivity> controller = open("102")) {
            TextView note = controller.get().findViewById(R.id.detail_zbtj_text);
            assertEquals("主编推荐：二号线延长线开通，城东新增五座车站。", note.getText().toString());
            ((View) note.getParent()).performClick();
            assertEquals(EditorListActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aLikeIsSentOnceAndRemembered() throws Exception {
        try (ActivityController<NewsDetailActivity> controller = open("101")) {
            NewsDetailActivity activity = controller.get();
            TextView count = activity.findViewById(R.id.tv_like_count);
            // Before any like the count is an empty string, not "0".
            assertEquals("", count.getText().toString());
            activity.findViewById(R.id.iv_like).performClick();
            // The count shows "1" and the article is recorded as liked in preferences.
            assertTrue(waitUntil(() -> "1".equals(count.getText().toString()) && SharedPreferencesTools.isNewsZan("101")));

            // a second tap sends nothing more
            activity.findViewById(R.id.iv_like).performClick();
            // Runs the main looper's pending tasks, so any work a second tap started would have
            // finished before the count is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("1", count.getText().toString());
        }
        // the server counted one like, shown when the article is opened again
        try (ActivityController<NewsDetailActivity> controller = open("101")) {
            // A fresh instance reads the count back, showing the like was kept, not only drawn.
            assertEquals("1", ((TextView) controller.get().findViewById(R.id.tv_like_count)).getText().toString());
        }
    }

    @Test
    public void aFavouriteIsStoredLocallyAndKeptAfterReopening() throws Exception {
        try (ActivityController<NewsDetailActivity> controller = open("108")) {
            NewsDetailActivity activity = controller.get();
            // The favourite state starts as FALSE.
            assertEquals(Boolean.FALSE, activity.getShoucangStatusLiveData().getValue());
            activity.onShoucangClick();
            assertTrue(waitUntil(() -> Boolean.TRUE.equals(activity.getShoucangStatusLiveData().getValue())));
        }
        // isFavorite returns 1 while a row with these arguments is stored and 0 once it is
        // removed, as the check after the second visit shows.
        assertEquals(1, ShoucangUtil.isFavorite(RuntimeEnvironment.getApplication(), "108", "1", "0", ""));
        try (ActivityController<NewsDetailActivity> controller = open("108")) {
            NewsDetailActivity activity = controller.get();
            // The reopened page must read the stored favourite back as TRUE before the second
            // click removes it.
            assertTrue(waitUntil(() -> Boolean.TRUE.equals(activity.getShoucangStatusLiveData().getValue())));
            activity.onShoucangClick();
            assertTrue(waitUntil(() -> Boolean.FALSE.equals(activity.getShoucangStatusLiveData().getValue())));
        }
        assertEquals(0, ShoucangUtil.isFavorite(RuntimeEnvironment.getApplication(), "108", "1", "0", ""));
    }

    @Test
    public void anotherArticleThroughANewIntentListsItsOwnComments() throws Exception {
        // Each article gets its own comment before either page is opened.
        postComment("104", "改造后的小区很整洁");
        postComment("105", "食堂的饭菜很实惠");
        try (ActivityController<NewsDetailActivity> controller = open("104")) {
            RecyclerView list = controller.get().findViewById(R.id.recyclerView_news_detail);
            assertTrue(waitUntil(() -> texts(list).contains("改造后的小区很整洁")));
            // newIntent hands the same activity instance a different article id, so the same list
            // must switch to that article's comments.
            controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                    .putExtra("newsID", "105").putExtra("classid", "1"));
            assertTrue(waitUntil(() -> texts(list).contains("食堂的饭菜很实惠")));
            // The first article's comment must be gone, not merely joined by the new ones.
            assertFalse(texts(list).contains("改造后的小区很整洁"));
        }
    }
}
