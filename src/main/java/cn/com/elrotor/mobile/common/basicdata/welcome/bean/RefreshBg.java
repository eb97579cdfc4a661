package cn.com.elrotor.mobile.common.basicdata.welcome.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * A text the pull-to-refresh header shows.
 */
@NotProguard
public class RefreshBg {
    public String title;
}
