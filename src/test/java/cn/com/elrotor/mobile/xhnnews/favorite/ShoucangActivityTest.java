/*
 * Writes one favourite straight into the Shoucang table, then starts ShoucangActivity and polls
 * its recycler view until that title appears. The row is created before setup so it already exists
 * when the page asks for its list.
 */
package cn.com.elrotor.mobile.xhnnews.favorite;

import static cn.com.elrotor.loginutil.AccountTestSupport.collectTexts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Shoucang;
import cn.com.elrotor.mobile.xhnnews.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * My favourites: the page gets its list from the news list service and shows the stored
 * favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoucangActivityTest {

    @Test
    public void listsTheStoredFavourites() throws Exception {
        Shoucang favourite = new Shoucang();
        favourite.newsID = "102";
        favourite.ClassID = "1";
        favourite.title = "地铁二号线延长线开通试运营";
        // Only newsID, ClassID and title are set; the title is the text the assertion looks for.
        NewsDBHelper.getInstance(BaseApplication.INSTANCE).getCachedDao(Shoucang.class).create(favourite);

        try (ActivityController<ShoucangActivity> c = Robolectric.buildActivity(ShoucangActivity.class).setup()) {
            List<String> texts = new ArrayList<>();
            // the favourites are read from the database a moment after the list asks
            assertTrue(waitUntil(() -> {
                // Looked up on every poll because the view may not exist yet; a null list just
                // yields no texts and another try.
                RecyclerView list = c.get().findViewById(R.id.recycler_view);
                texts.clear();
                if (list != null) {
                    collectTexts(list, false, texts);
                }
                return texts.contains("地铁二号线延长线开通试运营");
            }));
        }
    }
}
