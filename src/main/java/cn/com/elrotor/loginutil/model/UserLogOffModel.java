/*
 * Deletes the account after confirming it with an SMS code. Only a successful answer clears the
 * whole USERINFO file, and it is cleared before the callback hears of it.
 */
package cn.com.elrotor.loginutil.model;

import android.content.Context;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.network.beans.BaseBean;

/**
 * 注销账号：用发到本机号的短信验证码确认；成功后清除本地用户信息
 */
public class UserLogOffModel extends UserBaseModel {

    public UserLogOffModel(Context context) {
        super(context);
    }

    public void logOff(String verifyCode, String phone, BaseCallbackInterface callback) {
        request(api().logOff(params("code", verifyCode, "phone", phone)), BaseBean.class, callback,
                response -> userPrefs(context).edit().clear().commit());
    }
}
