/*
 * Asks the server to text a verification code to a phone, with the type string choosing what the
 * code is for.
 */
package cn.com.elrotor.loginutil.model;

import android.content.Context;

import cn.com.elrotor.loginutil.bean.SMSCodePackage;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;

/**
 * 发送短信验证码；type: 1 注册，2 找回密码，3 绑定手机，4 注销
 */
public class SMSCodeModel extends UserBaseModel {

    public SMSCodeModel(Context context) {
        super(context);
    }

    /**
     * The answer reaches the callback as an SMSCodePackage, and nothing is stored locally.
     */
    public void sendSmsCode(String phone, String type, BaseCallbackInterface callback) {
        request(api().sendSmsCode(params("phone", phone, "type", type)), SMSCodePackage.class, callback, null);
    }
}
