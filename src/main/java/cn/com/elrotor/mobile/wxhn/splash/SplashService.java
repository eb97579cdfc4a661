/*
 * Provides, via AutoService, the ISplashService that opens SplashActivity with an optional message
 * and title passed as intent extras, adding each extra only when it is non-empty.
 */
package cn.com.elrotor.mobile.wxhn.splash;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.router.splash.ISplashService;

import com.bosphere.filelogger.FL;
import com.google.auto.service.AutoService;

@AutoService(ISplashService.class)
public class SplashService implements ISplashService {
    @Override
    public void startSplashActivity(Context context, String msg, String title) {
        Intent intent = new Intent(BaseApplication.INSTANCE, SplashActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (!TextUtils.isEmpty(msg)) {
            intent.putExtra("umeng_message", msg);
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("umeng_message_title", title);
        }
        FL.d("SplashService", "startSplashActivity");
        // With a null context the intent is never started; only an error is logged.
        if (context != null) {
            context.startActivity(intent);
        } else {
            FL.e("SplashService", "Context is null.");
        }
    }
}
