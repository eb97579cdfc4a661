/*
 * Starts WitnessColumnActivity for classid "12" with the title "民生". It checks that the bar shows
 * the title passed in and that the list holds only that column's two published videos, latest
 * first.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage;

import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static cn.com.elrotor.loginutil.AccountTestSupport.count;
import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.xhnmedia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The witness column: a column's title and its published videos, latest first.
 */
@RunWith(RobolectricTestRunner.class)
public class WitnessColumnActivityTest {

    @Test
    public void listsTheColumnsVideos() throws Exception {
        // classid picks the column whose videos are loaded, and title is the text expected in the
        // bar.
        Intent intent = new Intent(BaseApplication.INSTANCE, WitnessColumnActivity.class)
                .putExtra("classid", "12").putExtra("title", "民生");
        try (ActivityController<WitnessColumnActivity> c = Robolectric.buildActivity(WitnessColumnActivity.class, intent).setup()) {
            assertEquals("民生", ((TextView) c.get().findViewById(R.id.common_center)).getText().toString());
            RecyclerView list = c.get().findViewById(R.id.witness_recyclerview);
            // The list loads after setup, so the test waits for exactly two rows.
            assertTrue(waitUntil(() -> count(list) == 2));
            String shown = texts(list);
            // Order and filter in one check: "公园里的晨练" comes before "菜市场新开早市", and nothing with
            // "暴雨" is listed, since that video is not in this column.
            assertTrue(shown, shown.indexOf("公园里的晨练") < shown.indexOf("菜市场新开早市") && !shown.contains("暴雨"));
        }
    }
}
