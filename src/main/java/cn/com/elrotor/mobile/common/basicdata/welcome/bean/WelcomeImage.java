package cn.com.elrotor.mobile.common.basicdata.welcome.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.SerializedName;

/**
 * A start-up ad: an image (or video) with its link. type, direct, banner, width and height are
 * integers sent as text.
 */
@NotProguard
public class WelcomeImage {
    @SerializedName("ID")
    public String iD;

    public String imageUrl;

    public String url;

    public String type;

    public WelcomeVideo video;

    public String direct;

    public String banner;

    public String width;

    public String height;

    public String tag;
}
