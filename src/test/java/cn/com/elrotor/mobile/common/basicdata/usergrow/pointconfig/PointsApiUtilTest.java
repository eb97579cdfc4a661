package cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig;

import static cn.com.elrotor.loginutil.AccountTestSupport.popupOf;
import static cn.com.elrotor.loginutil.AccountTestSupport.register;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.api.beans.AppPointsInfoResponseData;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo.PointsInfo;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Points for an action: with user growth on in the server's app info, the server awards the
 * rule's points to the user logged in and the screen shows them; they count in the user's balance.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsApiUtilTest {

    @Test
    public void aSharedNewsEarnsTheRulesPointsShownOnTheScreen() throws Exception {
        register("13900000022", "abcdef");
        new AppInfoManager(BaseApplication.INSTANCE).load();
        assertTrue(waitUntil(AppInfoManager.INSTANCE::isUserGrowEnabled));
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            PointsApiUtil.requestPoints("4");
            // other awards may be showing too: look for this one's popup
            View decor = c.get().getWindow().getDecorView();
            assertTrue(waitUntil(() -> popupOf(decor, "分享新闻") != null));
            TextView points = popupOf(decor, "分享新闻").findViewById(R.id.toast_highlight_text);
            assertTrue(points.getText().toString(), points.getText().toString().startsWith("+2"));
        }
        // my points: the balance the server keeps for the user
        PointsInfo.getInstance().load();
        assertTrue(waitUntil(() -> PointsInfo.getInstance().getPoints() == 2));
    }

    @Test
    public void anAnswerWithoutRulesKeepsItsConfig() throws Exception {
        AppPointsInfo info = AppPointsInfo.getInstance();
        info.onSuccess(new Gson().fromJson("{\"code\":1,\"data\":{\"config\":{\"pointsName\":\"金币\"}}}",
                AppPointsInfoResponseData.class), false);
        assertEquals("金币", info.getPointsName());
        // the server's rules again for the tests after this one
        new AppInfoManager(BaseApplication.INSTANCE).load();
        assertTrue(waitUntil(AppInfoManager.INSTANCE::isUserGrowEnabled));
        info.load();
        assertTrue(waitUntil(() -> info.hasRule("1")));
    }
}
