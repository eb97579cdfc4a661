package cn.com.elrotor.mobile.common.basicdata.welcome.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * The theme of the bottom bar, kept as the json the server sends (news_bottom).
 */
@NotProguard
public class NewsBottom {
}
