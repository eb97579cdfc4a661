/*
 * Resets a password using the phone number and an SMS code, and the answer reaches the callback as
 * a UserFindPwdPackage. Nothing is stored locally.
 */
package cn.com.elrotor.loginutil.model;

import android.content.Context;

import cn.com.elrotor.loginutil.bean.UserFindPwdPackage;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;

/**
 * 找回密码：用短信验证码（类型2）设新密码
 */
public class UserFindPwdModel extends UserBaseModel {

    public UserFindPwdModel(Context context) {
        super(context);
    }

    /**
     * identifyCode is sent as the code field.
     */
    public void findPassword(String phone, String identifyCode, String password, BaseCallbackInterface callback) {
        request(api().findPassword(params("phone", phone, "code", identifyCode, "password", password)),
                UserFindPwdPackage.class, callback, null);
    }
}
