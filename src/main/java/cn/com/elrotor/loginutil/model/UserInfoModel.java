/*
 * Fetches the logged-in user's profile and stores it through saveUserInfo before the callback
 * runs. A profile without a token keeps the stored token.
 */
package cn.com.elrotor.loginutil.model;

import android.content.Context;

import cn.com.elrotor.loginutil.bean.UserInfoPackage;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;

/**
 * 获取已登录用户的资料并更新本地用户信息；ErrorID 20001 表示登录已失效
 */
public class UserInfoModel extends UserBaseModel {

    public UserInfoModel(Context context) {
        super(context);
    }

    public void getUserInfo(BaseCallbackInterface callback) {
        request(api().getUserInfo(params()), UserInfoPackage.class, callback, response -> saveUserInfo(response.data));
    }

    /**
     * Makes exactly the same call as getUserInfo.
     */
    public void refreshUserInfo(BaseCallbackInterface callback) {
        getUserInfo(callback);
    }
}
