/*
 * Receives the tap on a push notification, hands the message and title from its intent extras to
 * the splash service, and calls finish in onCreate so nothing of it stays on screen.
 */
package cn.com.elrotor.mobile.wxhn.push;

import android.app.Activity;
import android.os.Bundle;

import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.common.router.splash.ISplashService;

/**
 * 点击推送通知打开的页面：把推送消息交给启动页，由启动页带进首页
 */
public class MiPushActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ISplashService splashService = VocServiceLoader.load(ISplashService.class);
        if (splashService != null) {
            splashService.startSplashActivity(this, getIntent().getStringExtra("umeng_message"),
                    getIntent().getStringExtra("umeng_message_title"));
        }
        finish();
    }
}
