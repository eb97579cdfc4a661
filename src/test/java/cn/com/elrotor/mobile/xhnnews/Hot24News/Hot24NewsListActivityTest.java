/*
 * Starts Hot24NewsListActivity with the keyword "hour24" and checks that its list container stays
 * empty and that the left bar button finishes the activity.
 */
package cn.com.elrotor.mobile.xhnnews.Hot24News;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.xhnnews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The 24-hour list (/xhnnews/channel): its list body is not in this build, so the page opens
 * with its bar and no list, and its back button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class Hot24NewsListActivityTest {

    @Test
    public void opensWithoutAListAndClosesOnBack() {
        Intent intent = new Intent(BaseApplication.INSTANCE, Hot24NewsListActivity.class).putExtra("keyword", "hour24");
        try (ActivityController<Hot24NewsListActivity> c = Robolectric.buildActivity(Hot24NewsListActivity.class, intent).setup()) {
            // news_list_fragment_id is a ViewGroup holder, and zero children means no list was put
            // into it.
            assertEquals(0, ((ViewGroup) c.get().findViewById(R.id.news_list_fragment_id)).getChildCount());
            c.get().findViewById(R.id.common_left).performClick();
            // isFinishing is already true right after the click, so the back button finishes the
            // activity without waiting on anything.
            assertTrue(c.get().isFinishing());
        }
    }
}
