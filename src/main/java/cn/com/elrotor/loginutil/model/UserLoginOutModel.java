/*
 * Logs out on the server, and only if that succeeds clears every stored user value before the
 * callback runs. A failed logout leaves the stored values in place.
 */
package cn.com.elrotor.loginutil.model;

import android.content.Context;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.network.beans.BaseBean;

/**
 * 退出登录：服务端注销令牌后清除本地用户信息
 */
public class UserLoginOutModel extends UserBaseModel {

    public UserLoginOutModel(Context context) {
        super(context);
    }

    public void loginOut(BaseCallbackInterface callback) {
        request(api().loginOut(params()), BaseBean.class, callback,
                response -> userPrefs(context).edit().clear().commit());
    }
}
