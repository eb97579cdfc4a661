/*
 * Registers with a phone number, SMS code and password. It then stores the returned user through
 * saveUserInfo before the callback runs, so a new user starts out logged in.
 */
package cn.com.elrotor.loginutil.model;

import android.content.Context;

import cn.com.elrotor.loginutil.bean.UserRegisterPackage;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;

/**
 * 手机号注册：短信验证码（类型1）与密码；注册成功即登录
 */
public class UserRegisterModel extends UserBaseModel {

    public UserRegisterModel(Context context) {
        super(context);
    }

    /**
     * @param key the extra value the register screen hands on with the request
     */
    public void register(String phone, String key, String password, String verifyCode,
                         BaseCallbackInterface callback) {
        // Null arguments are sent as empty fields, so a null key goes as an empty key value.
        request(api().register(params("phone", phone, "key", key, "password", password, "code", verifyCode)),
                UserRegisterPackage.class, callback, response -> saveUserInfo(response.data));
    }
}
