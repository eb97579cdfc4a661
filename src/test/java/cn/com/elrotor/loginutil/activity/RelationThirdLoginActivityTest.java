/*
 * Logs in the shared account and opens RelationThirdLoginActivity. The WeChat row must first read
 * unbound, and after a tap it must read bound. The row's text is compared through texts, so the
 * name and the status are checked together.
 */
package cn.com.elrotor.loginutil.activity;

import static cn.com.elrotor.loginutil.AccountTestSupport.login;
import static cn.com.elrotor.loginutil.AccountTestSupport.texts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.com.elrotor.loginutil.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Social account binding (/user/third_login): each platform's row names the platform beside its
 * bind status, and tapping the row binds this device's account of that platform.
 */
@RunWith(RobolectricTestRunner.class)
public class RelationThirdLoginActivityTest {

    @Test
    public void theWeChatRowShowsItsStatusAndBindsOnATap() throws Exception {
        // The screen shows bind status for the current user, so a session is needed first.
        login("13800000001", "123456");
        try (ActivityController<RelationThirdLoginActivity> controller =
                     Robolectric.buildActivity(RelationThirdLoginActivity.class).setup()) {
            View wechat = controller.get().findViewById(R.id.bundle_wx_layout);
            // Judging by the expected values, texts joins the row's texts with "|", here the
            // platform name and "未绑定".
            assertEquals("微信|未绑定", texts(wechat));

            wechat.performClick();
            // Binding answers asynchronously, so the row's text is polled until the status changes
            // to "已绑定，点击换绑".
            assertTrue(waitUntil(() -> texts(wechat).equals("微信|已绑定，点击换绑")));
        }
    }
}
