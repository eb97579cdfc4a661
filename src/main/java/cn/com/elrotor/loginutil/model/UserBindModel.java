/*
 * Wraps the three bind calls. Reading the bind info also copies the wechat, qq and sina values
 * into the stored user before the callback runs. The check and the bind themselves change nothing
 * locally.
 */
package cn.com.elrotor.loginutil.model;

import android.content.Context;

import cn.com.elrotor.loginutil.bean.UserBindPackage;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.network.beans.BaseBean;

/**
 * 第三方账号绑定：读取绑定状态（存入本地用户信息的 wechat/qq/sina），检查能否绑定
 * （errorcode 1000：已绑定其他用户），绑定
 */
public class UserBindModel extends UserBaseModel {

    public UserBindModel(Context context) {
        super(context);
    }

    public void loadUserBindInfo(BaseCallbackInterface callback) {
        request(api().getBindInfo(params()), UserBindPackage.class, callback, response -> {
            // An answer without bind data keeps the stored wechat, qq and sina values.
            if (response.getBindData() != null) {
                userPrefs(context).edit()
                        .putString("wechat", response.getBindData().wechat)
                        .putString("qq", response.getBindData().qq)
                        .putString("sina", response.getBindData().sina)
                        .commit();
            }
        });
    }

    public void checkThirdPartyBind(String nickName, String openId, BaseCallbackInterface callback) {
        // The answer goes straight to the callback, and the caller reads the errorcode from it.
        request(api().checkBind(params("nickname", nickName, "openid", openId)), UserBindPackage.class,
                callback, null);
    }

    public void bindThirdPartyAccount(String nickName, String phone, String avatar, String openId,
                                      String unionId, String email, BaseCallbackInterface callback) {
        // Bind answers with a plain BaseBean, so a failure also reaches the callback as that type.
        // Null arguments are sent as empty fields.
        request(api().bind(params("nickname", nickName, "phone", phone, "avatar", avatar, "openid", openId,
                "unionid", unionId, "email", email)), BaseBean.class, callback, null);
    }
}
