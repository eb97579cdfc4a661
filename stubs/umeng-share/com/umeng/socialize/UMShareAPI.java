// Stand-in for the Umeng share SDK's entry point (com.umeng.socialize). Sharing and third-party
// sign-in go through the platform's own app (WeChat, QQ, Weibo), which this device does not have
// to hand on to: a share without the app installed gets onError "没有安装应用", as on a device
// without it. Sign-in answers with the profile of this device's account on the platform.
// Results reach the listeners on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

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
     * Signs in with the platform and fetches the user's profile: answers as the sign-in service
     * would for this device's account on that platform (uid/openid/unionid, name, iconurl). The
     * account is the one the system properties umeng.signin.uid and umeng.signin.name give, or the
     * device's own.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final Map<String, String> profile = new HashMap<>();
        // No sign-in takes place, unlike the Umeng SDK, which asks the platform. The profile is
        // built here: uid, openid and unionid are one value, made of the lowercase platform name,
        // a dash, and the umeng.signin.uid property or else the device's ANDROID_ID. With the
        // property set to 42, WEIXIN gives weixin-42 for all three. The name defaults to "weixin
        // user" and iconurl is empty.
        String uid = platform.name().toLowerCase(Locale.ROOT) + "-"
                + System.getProperty("umeng.signin.uid", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        profile.put("uid", uid);
        profile.put("openid", uid);
        profile.put("unionid", uid);
        profile.put("name", System.getProperty("umeng.signin.name", platform.name().toLowerCase(Locale.ROOT) + " user"));
        profile.put("iconurl", "");
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_GET_PROFILE, profile);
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
