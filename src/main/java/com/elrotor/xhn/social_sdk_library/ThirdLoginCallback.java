/*
 * There are two outcomes: onLoginInfo carries the platform's token, avatar URL, nickname, type and
 * ids, while onError carries only a message.
 */
package com.elrotor.xhn.social_sdk_library;

/**
 * Told by UmengThirdLogins what the third-party platform (WeChat, QQ, Sina) gave for the user, or
 * why it gave nothing.
 */
public interface ThirdLoginCallback {

    /**
     * @param type the platform: "3" WeChat, "2" QQ, "4" Sina
     */
    void onLoginInfo(String token, String iconUrl, String nickname, String type, String openId, String unionId);

    void onError(String message);
}
