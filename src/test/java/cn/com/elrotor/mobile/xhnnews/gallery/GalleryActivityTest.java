/*
 * Robolectric tests check GalleryActivity in two ways: a picture set fetched by article id and
 * paged through, and a list of image paths given in the intent. The second test keeps two
 * galleries alive together to show that each keeps its own pictures.
 */
package cn.com.elrotor.mobile.xhnnews.gallery;

import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.xhnnews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    @Test
    public void thePicturesOfTheSetAreFetchedAndSwiped() throws Exception {
        // An article id with classid and title makes the gallery fetch its pictures.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra("ID", "103").putExtra("classid", "1").putExtra("title", "图集");
        try (ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class, intent).setup()) {
            GalleryActivity activity = controller.get();
            ViewPager pager = activity.findViewById(R.id.pager);
            // The adapter is set once the fetch ends; the set holds two pictures.
            assertTrue(waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2));

            // the title comes from the server's article, the index from the pager
            assertEquals("图集：秋日湖畔", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
            // The total appears with a leading slash, and the current index is one-based with a
            // trailing space, "1 " for page index 0.
            assertEquals("/2", ((TextView) activity.findViewById(R.id.txt_index_all)).getText().toString());
            assertEquals("1 ", ((TextView) activity.findViewById(R.id.txt_index)).getText().toString());
            pager.setCurrentItem(1);
            // Runs the looper so the page-change callback updates the index text before it is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("2 ", ((TextView) activity.findViewById(R.id.txt_index)).getText().toString());
        }
    }

    @Test
    public void aSecondGalleryLeavesTheFirstItsOwnPictures() throws Exception {
        // With from set to 1, the gallery takes its pictures from the imgs array instead of
        // fetching them.
        Intent first = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).putExtra("from", 1)
                .putExtra("imgs", new String[]{"/files/img/a.png", "/files/img/b.png", "/files/img/c.png"});
        // The copy keeps every extra of the first intent and replaces only imgs, so the two
        // galleries differ only in their pictures.
        Intent second = new Intent(first).putExtra("imgs", new String[]{"/files/img/d.png"});
        // Both controllers are open together, so the first gallery is still alive when the second
        // one is built.
        try (ActivityController<GalleryActivity> a = Robolectric.buildActivity(GalleryActivity.class, first).setup();
             ActivityController<GalleryActivity> b = Robolectric.buildActivity(GalleryActivity.class, second).setup()) {
            // the first gallery, still on the back stack, keeps its three pictures
            ViewPager pager = a.get().findViewById(R.id.pager);
            // The first gallery's pager still holds three pages after the one-picture gallery has
            // started.
            assertEquals(3, pager.getAdapter().getCount());
        }
    }
}
