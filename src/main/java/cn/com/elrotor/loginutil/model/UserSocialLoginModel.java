package cn.com.elrotor.loginutil.model;

import android.content.Context;

import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 第三方账号登录；账号未绑定手机号时（ErrorID 20002/20003）打开绑定手机号界面，带上第三方账号信息，
 * 绑定时再以手机号和验证码登录
 */
public class UserSocialLoginModel extends UserBaseModel {

    public UserSocialLoginModel(Context context) {
        super(context);
    }

    public void socialLogin(String phone, String verifyCode, String openId, String uid, String unionId,
                            String nickname, String avatar, String media, BaseCallbackInterface callback) {
        request(api().socialLogin(params("phone", phone, "code", verifyCode, "openid", openId, "uid", uid,
                "unionid", unionId, "nickname", nickname, "avatar", avatar, "media", media)),
                UserLoginPackage.class, new BaseCallbackInterface<UserLoginPackage>() {
                    @Override
                    public void onSuccess(UserLoginPackage response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFailure(UserLoginPackage response) {
                        callback.onFailure(response);
                        if (response.ErrorID == 20002 || response.ErrorID == 20003) {
                            ARouter.getInstance().build("/user/bandlephone")
                                    .withString("uid", uid)
                                    .withString("screenName", nickname)
                                    .withString("profileImageUrl", avatar)
                                    .withString("loginType", media)
                                    .withString("openId", openId)
                                    .withString("unionId", unionId)
                                    .navigation(context);
                        }
                    }

                    @Override
                    public void onFinish() {
                        callback.onFinish();
                    }
                }, response -> saveUserInfo(response.data));
    }
}
