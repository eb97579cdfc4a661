package cn.com.elrotor.mobile.xhnnews.push;

import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xhnnews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * 要闻推送 (B24): on opening, each pushed news shows once (page 1 is asked once, and a first page
 * replaces the list).
 */
@RunWith(RobolectricTestRunner.class)
public class PushListOnceTest {

    @Test
    public void eachPushedNewsShowsOnceOnOpening() throws Exception {
        try (ActivityController<PushListActivity> controller = Robolectric.buildActivity(PushListActivity.class).setup()) {
            RecyclerView list = controller.get().findViewById(R.id.push_list_recyclerview);
            assertTrue(waitUntil(() -> list.getAdapter().getItemCount() > 0));
            // a second answer to the same page would add its rows within the wait
            assertFalse(waitUntil(() -> list.getAdapter().getItemCount() > 2));
            // the seed pushes two news (102 and 107)
            assertEquals(2, list.getAdapter().getItemCount());
        }
    }
}
