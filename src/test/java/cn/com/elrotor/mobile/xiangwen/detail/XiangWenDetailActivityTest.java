/*
 * Opens a complaint's detail screen with a page URL and checks two things. The `WebView` must load
 * exactly that URL. The comment button must start the comment screen with the same id and comment
 * type "0". `WebView` loads are read from Robolectric's shadow, not performed.
 */
package cn.com.elrotor.mobile.xiangwen.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.comment.XiangWenCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A complaint's detail: its page, and its comments as a question's.
 */
@RunWith(RobolectricTestRunner.class)
public class XiangWenDetailActivityTest {
    @Test
    public void showsThePageAndOpensTheComments() {
        // Plain concatenation with no separator added, so the path starts directly after
        // `localBaseUrl`.
        String url = BaseNetworkApi.localBaseUrl + "ts/xw/complaint/page/401";
        Intent intent = new Intent(BaseApplication.INSTANCE, XiangWenDetailActivity.class).putExtra("id", "401")
                .putExtra("title", "小区门口路灯不亮").putExtra("url", url)
                .putExtra("type", "complaint").putExtra("is_complaint", true);
        try (ActivityController<XiangWenDetailActivity> c = Robolectric.buildActivity(XiangWenDetailActivity.class, intent).setup()) {
            // The shadow records the last URL handed to the `WebView`; it must be the passed URL
            // unchanged.
            assertEquals(url, shadowOf((WebView) c.get().findViewById(R.id.webView)).getLastLoadedUrl());
            c.get().findViewById(R.id.btnComment).performClick();
            Intent comments = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(XiangWenCommentActivity.class.getName(), comments.getComponent().getClassName());
            // The comment screen gets the same id the detail page was opened with.
            assertEquals("401", comments.getStringExtra("id"));
            // For a complaint, the type passed on to comments is "0", the same type
            // `XiangWenCommentActivityTest` opens comments with.
            assertEquals("0", comments.getStringExtra("type"));
        }
    }
}
