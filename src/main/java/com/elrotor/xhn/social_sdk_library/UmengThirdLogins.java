/*
 * Fetches a user's profile from WeChat, QQ or Sina through the Umeng share API and passes it to a
 * ThirdLoginCallback. startThirdLogin stores the callback in a static field and requests the
 * platform info. On success, the listener sends the result map to one handler per platform. Each
 * handler copies the profile values into strings and reports them with a fixed platform code.
 * Failures, cancels and any other platform all go to onError.
 */
package com.elrotor.xhn.social_sdk_library;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UmengThirdLogins {

    /**
     * Overwritten by every startThirdLogin, so the handlers report to the most recent caller. The
     * listener's error paths instead use the callback captured when that listener was built.
     */
    static ThirdLoginCallback callback;

    public static void startThirdLogin(Activity act, SHARE_MEDIA share_media_type, ThirdLoginCallback callback){
        UmengThirdLogins.callback = callback;
        final UMAuthListener umAuthListener = new UMAuthListener(){

            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Only these three platforms are handled. Any other ends in onError with a fixed
                // message saying the third-party login type is wrong.
                if(share_media==SHARE_MEDIA.WEIXIN){
                    handleWeixinInfo(map);
                }else if(share_media==SHARE_MEDIA.QQ){
                    handleQqInfo(map);
                }else if(share_media==SHARE_MEDIA.SINA){
                    handleSinaInfo(map);
                }else{
                    callback.onError("第三方登录类型错误");
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                callback.onError(throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                // A user cancel is also reported through onError with a fixed message, so callers
                // get no separate cancel path.
                callback.onError("取消获取第三方登陆信息");
            }
        };
        // The result arrives later through umAuthListener, not when this call returns.
        UMShareAPI.get(act).getPlatformInfo(act, share_media_type, umAuthListener);
    }

    public static void handleWeixinInfo(Map<String, String> map){
        String iconUrl = "";
        String nickname = "";
        String token = "";
        String openId = "";
        String unionId = "";
        // A missing key leaves its value as the empty string, while a key present with a null
        // value yields null. The "uid" value is what gets passed as the token argument.
        for(String key : map.keySet()){
            String value = map.get(key);
            if(key.equals("uid")){
                token = value;
            }
            if(key.equals("iconurl")){
                iconUrl = value;
            }
            if(key.equals("name")){
                nickname = value;
            }
            if(key.equals("unionid")){
                unionId = value;
            }
            if(key.equals("openid")){
                openId = value;
            }
        }
        // Sends the code "3". The QQ and Sina handlers do the same, with codes "2" and "4".
        // Nothing is reported if no callback was ever stored.
        if(callback!=null) {
            callback.onLoginInfo(token, iconUrl, nickname, "3", openId, unionId);
        }
    }

    public static void handleQqInfo(Map<String, String> map){
        String iconUrl = "";
        String nickname = "";
        String token = "";
        String openId = "";
        String unionId = "";
        for(String key : map.keySet()){
            String value = map.get(key);
            if(key.equals("uid")){
                token = value;
            }
            if(key.equals("iconurl")){
                iconUrl = value;
            }
            if(key.equals("name")){
                nickname = value;
            }
            if(key.equals("unionid")){
                unionId = value;
            }
            if(key.equals("openid")){
                openId = value;
            }
        }
        if(callback!=null) {
            callback.onLoginInfo(token, iconUrl, nickname, "2", openId, unionId);
        }
    }

    public static void handleSinaInfo(Map<String, String> map){
        String iconUrl = "";
        String nickname = "";
        String token = "";
        String openId = "";
        String unionId = "";
        for(String key : map.keySet()){
            String value = map.get(key);
            if(key.equals("uid")){
                token = value;
            }
            if(key.equals("iconurl")){
                iconUrl = value;
            }
            if(key.equals("name")){
                nickname = value;
            }
            if(key.equals("unionid")){
                unionId = value;
            }
            if(key.equals("openid")){
                openId = value;
            }
        }
        if(callback!=null) {
            callback.onLoginInfo(token, iconUrl, nickname, "4", openId, unionId);
        }
    }
}
