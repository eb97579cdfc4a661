// Stand-in for the Umeng share SDK's platform list (com.umeng.socialize.bean): the platforms the
// app shares to and signs in with.
package com.umeng.socialize.bean;

/**
 * Holds only five of the Umeng SDK's platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
