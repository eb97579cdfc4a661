package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

/**
 * The account server's envelope for the answer to a password reset; the screens show its message.
 */
@NotProguard
public class UserFindPwdPackage extends BaseBean {
}
