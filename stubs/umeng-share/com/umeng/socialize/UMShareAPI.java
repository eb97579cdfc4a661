// Stand-in for the Umeng share SDK's entry point (com.umeng.socialize). Sharing and third-party
// sign-in go through the platform's own app (WeChat, QQ, Weibo), which this device does not have
// to hand on to: without the app installed the listener gets onError "没有安装应用", as on a
// device without it; with it installed nothing comes back from it, so the listener gets onCancel.
// Results reach the listeners on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    static final int ACTION_GET_PROFILE = 2;
    static final String NOT_INSTALLED = "没有安装应用";

    private static UMShareAPI instance;

    private final Context context;
    final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /**
     * Signs in with the platform and fetches the user's profile.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final boolean installed = isInstalled(platform);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (installed) {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                } else {
                    listener.onError(platform, ACTION_GET_PROFILE, new Throwable(NOT_INSTALLED));
                }
            }
        });
    }

    /**
     * Hands a platform app's result back to the SDK; no platform app is ever started here, so
     * there is none to hand on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    boolean isInstalled(SHARE_MEDIA platform) {
        if (platform == null) {
            return false;
        }
        String appPackage;
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                appPackage = "com.tencent.mm";
                break;
            case QQ:
            case QZONE:
                appPackage = "com.tencent.mobileqq";
                break;
            default:
                appPackage = "com.sina.weibo";
                break;
        }
        try {
            context.getPackageManager().getPackageInfo(appPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
