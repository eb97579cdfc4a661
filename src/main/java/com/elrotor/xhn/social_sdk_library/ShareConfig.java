/*
 * The static initialisers read the flags once, when the class is first used, so
 * BaseApplication.INSTANCE must already be set by then. CustomShare filters its platform row with
 * these fields.
 */
package com.elrotor.xhn.social_sdk_library;

import cn.com.elrotor.mobile.base.application.BaseApplication;

/**
 * Which share targets this app offers, read once from the flavour's resource flags (the same flags
 * the picture share popup reads); saving a picture to the gallery is always offered.
 */
public class ShareConfig {

    public static boolean wechatEnabled = flag(R.bool.isShowWeiXin);
    public static boolean qqEnabled = flag(R.bool.isShowQQ);
    public static boolean sinaEnabled = flag(R.bool.isShowSina);
    public static boolean saveEnabled = true;

    private static boolean flag(int id) {
        return BaseApplication.INSTANCE.getResources().getBoolean(id);
    }
}
