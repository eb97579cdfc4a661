package cn.com.elrotor.mobile.common.basicdata.welcome.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * An entry of the publish menu: its title and its icon (an image url, or a type code "0" to "3").
 */
@NotProguard
public class Publish {
    public String title;

    public String icon;
}
