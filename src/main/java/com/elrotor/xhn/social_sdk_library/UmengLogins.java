/*
 * Asks UMShareAPI for the user's profile on the given platform; the method returns nothing, so the
 * result arrives only through the listener.
 */
package com.elrotor.xhn.social_sdk_library;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 第三方平台（微信、QQ、新浪）授权登录
 */
public class UmengLogins {

    public static void authorize(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, listener);
    }
}
