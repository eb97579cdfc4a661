/*
 * Changes the password by sending key and password as form fields. The answer arrives as a
 * UserModifyPwdPackage, and nothing is stored locally.
 */
package cn.com.elrotor.loginutil.model;

import android.content.Context;

import cn.com.elrotor.loginutil.bean.UserModifyPwdPackage;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;

/**
 * 修改密码：key 为原密码
 */
public class UserModifyPwdModel extends UserBaseModel {

    public UserModifyPwdModel(Context context) {
        super(context);
    }

    public void modifyPassword(String key, String password, BaseCallbackInterface callback) {
        request(api().modifyPassword(params("key", key, "password", password)), UserModifyPwdPackage.class,
                callback, null);
    }
}
