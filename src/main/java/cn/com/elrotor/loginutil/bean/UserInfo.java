/*
 * Every field is a String, uid and dateline included, so numeric use needs parsing;
 * UserInfoPackage, UserLoginPackage and UserRegisterPackage each carry one as data.
 */
package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * The logged-in user as the account server sends it; the login models keep these fields in the
 * "USERINFO" preferences under the same names, where the rest of the app reads them.
 */
@NotProguard
public class UserInfo {
    public String uid;
    public String nickname;
    public String username;
    public String oauth_token;
    public String photo;
    public String dateline;
    public String mobile;
    public String wechat;
    public String qq;
    public String sina;
}
