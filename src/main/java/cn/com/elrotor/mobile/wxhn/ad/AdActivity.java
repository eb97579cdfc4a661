/*
 * Hosts a WelcomeFragment over the whole window as the ad page. When onWelcomeFinished is called,
 * it starts MainActivityV2 and closes itself. Swipe-back and the back key are both turned off, so
 * neither gesture dismisses the page while the ad is showing.
 */
package cn.com.elrotor.mobile.wxhn.ad;

import android.content.Intent;
import android.os.Bundle;

import cn.com.elrotor.mobile.base.activity.swipeback.app.SwipeBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.wxhn.MainActivityV2;
import cn.com.elrotor.mobile.wxhn.main.interfaces.IMainActivity;
import cn.com.elrotor.mobile.wxhn.welcome.WelcomeFragment;

import com.bosphere.filelogger.FL;

public class AdActivity  extends SwipeBackActivity implements IMainActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        ImmersedStatusbarUtils.initAfterSetContentView(this, true);

        // Adding into android.R.id.content places the fragment over the entire window without
        // needing a layout file of its own.
        getSupportFragmentManager()
                .beginTransaction()
                .add(android.R.id.content, new WelcomeFragment())
                .commit();

        FL.d("AdActivity", "AdActivity opened.");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Zero for both animations removes the transition whenever this activity is paused.
        overridePendingTransition(0, 0);

    }

    @Override
    public void refreshPages() {
    }

    @Override
    public void onWelcomeFinished() {
        // 打开广告时已清空原来的页面，广告结束后进入首页（只进入一次），如启动页一样
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivityV2.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // 广告展示期间屏蔽返回键
    }
}
