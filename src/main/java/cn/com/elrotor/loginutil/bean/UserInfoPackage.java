/*
 * The profile sits in data; message and the other status fields are inherited from BaseBean.
 */
package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

/**
 * The answer to a profile request; ErrorID 20001 means the stored login is no longer valid.
 */
@NotProguard
public class UserInfoPackage extends BaseBean {
    public UserInfo data;
}
