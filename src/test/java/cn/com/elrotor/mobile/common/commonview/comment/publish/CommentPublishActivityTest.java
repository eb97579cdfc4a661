package cn.com.elrotor.mobile.common.commonview.comment.publish;

import static cn.com.elrotor.loginutil.AccountTestSupport.call;
import static cn.com.elrotor.loginutil.AccountTestSupport.find;
import static cn.com.elrotor.loginutil.AccountTestSupport.lastToast;
import static cn.com.elrotor.loginutil.AccountTestSupport.login;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.R;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import cn.finalteam.galleryfinal.PhotoSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Publishing a topic comment (/comment/publish, C6): text is required; a picture chosen through
 * the image picker is uploaded and posted with the comment.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentPublishActivityTest {

    private static ActivityController<CommentPublishActivity> open() {
        Intent intent = new Intent(BaseApplication.INSTANCE, CommentPublishActivity.class)
                .putExtra("topicid", "9301").putExtra("hint", "说说你身边的变化");
        return Robolectric.buildActivity(CommentPublishActivity.class, intent).setup();
    }

    @Test
    public void withoutTextNothingIsPublished() throws Exception {
        login();
        try (ActivityController<CommentPublishActivity> c = open()) {
            ((EditText) c.get().findViewById(R.id.publish_content_et)).setText("   ");
            c.get().findViewById(R.id.publish_ok).performClick();
            assertEquals("请填写投诉内容！", lastToast());
        }
    }

    @Test
    public void aPictureFromThePickerIsUploadedWithTheComment() throws Exception {
        login();
        File picture = new File(BaseApplication.INSTANCE.getCacheDir(), "street.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (ActivityController<CommentPublishActivity> c = open()) {
            CommentPublishActivity activity = c.get();
            GridView grid = activity.findViewById(R.id.publish_gridview);
            grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
            find(activity.getWindow().getDecorView(), TextView.class, "选择照片").performClick();

            // the picker stand-in asks the system gallery; the gallery answers with the picture
            Intent pick = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
            assertNotNull(pick);
            try (ActivityController<PhotoSelectActivity> picker = Robolectric.buildActivity(PhotoSelectActivity.class, pick).setup()) {
                Intent gallery = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
                shadowOf(picker.get()).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            }
            assertEquals(2, grid.getAdapter().getCount());

            ((EditText) activity.findViewById(R.id.publish_content_et)).setText("街角新开了便民菜店");
            activity.findViewById(R.id.publish_ok).performClick();
            assertTrue(waitUntil(activity::isFinishing));
            assertEquals("评论成功", lastToast());

            JsonObject posted = call("GET", "cloud/comment/9301?page=1", null).getAsJsonObject("data")
                    .getAsJsonObject("list").getAsJsonArray("data").get(0).getAsJsonObject();
            assertEquals("街角新开了便民菜店", posted.get("Content").getAsString());
            assertEquals(1, posted.getAsJsonArray("imgs").size());
        }
    }
}
