/*
 * Logs in with a phone number and password, then stores the returned user, token included, before
 * the callback runs.
 */
package cn.com.elrotor.loginutil.model;

import android.content.Context;

import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;

/**
 * 手机号、密码登录；成功后保存用户信息
 */
public class UserLoginModel extends UserBaseModel {

    public UserLoginModel(Context context) {
        super(context);
    }

    public void login(String username, String password, BaseCallbackInterface callback) {
        // The username argument is sent as the phone field.
        request(api().login(params("phone", username, "password", password)), UserLoginPackage.class,
                callback, response -> saveUserInfo(response.data));
    }
}
