/*
 * Drives WitnessSearchActivity through its search button, first with an empty field and then with
 * the word "公园". The empty field must only produce the screen's own toast, and the word must list
 * exactly the one matching video.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.search;

import static cn.com.elrotor.loginutil.AccountTestSupport.count;
import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.lastToast;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xhnmedia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The witness search: a word lists the published videos whose title or text holds it; an
 * empty word is refused with the screen's own message.
 */
@RunWith(RobolectricTestRunner.class)
public class WitnessSearchActivityTest {
    @Test
    public void listsTheVideosThatHoldTheWord() throws Exception {
        try (ActivityController<WitnessSearchActivity> c = Robolectric.buildActivity(WitnessSearchActivity.class).setup()) {
            // The field is still empty here, so the click must be refused with the toast.
            c.get().findViewById(R.id.btn_search).performClick();
            assertEquals("请输入搜索内容", lastToast());

            ((EditText) c.get().findViewById(R.id.search_edit)).setText("公园");
            c.get().findViewById(R.id.btn_search).performClick();
            RecyclerView list = c.get().findViewById(R.id.mRecyclerView);
            // Results arrive asynchronously; the wait needs only a first row, and the next
            // assertion fixes the count at one.
            assertTrue(waitUntil(() -> count(list) > 0));
            assertEquals(1, count(list));
            // texts joins the rows' texts with "|", so the first row must begin with the matching
            // video's title.
            assertTrue(texts(list), texts(list).startsWith("公园里的晨练|"));
        }
    }
}
