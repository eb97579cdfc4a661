/*
 * The codes are Strings, so compare them with equals, e.g. "1".equals(qq), not with ==.
 */
package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * The third-party accounts bound to the user: "1" bound, "2" to be bound again, else not bound.
 */
@NotProguard
public class bindData {
    public String wechat;
    public String qq;
    public String sina;
    public String mobile;
}
