/*
 * mobile and uname are top-level fields beside data, separate from the mobile and username inside
 * UserInfo.
 */
package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

/**
 * The answer to a login (password or third-party): the user with its token, and the phone and
 * name the login screens remember for the next login.
 */
@NotProguard
public class UserLoginPackage extends BaseBean {
    public UserInfo data;
    public String mobile;
    public String uname;
}
