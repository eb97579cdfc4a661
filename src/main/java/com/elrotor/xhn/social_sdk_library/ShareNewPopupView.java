/*
 * Stores the content passed to setShareContent and hands it to CustomShare.shareTo, using the
 * activity resolved from the constructor's context. Calling shareTo before setShareContent shares
 * with null parts, which CustomShare skips when it builds the text.
 */
package com.elrotor.xhn.social_sdk_library;

import android.app.Activity;
import android.content.Context;

import cn.com.elrotor.mobile.base.util.CommonTools;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享面板的内容：标题、摘要、图片和链接；shareTo 不经面板直接分享到一个平台（新闻详情的分享行）。
 * 构造参数是面板上各操作的开关、类型和收藏所在的页面，面板本身由 CustomShare 显示。
 */
public class ShareNewPopupView {

    private final Activity activity;
    private String title, content, url;

    public ShareNewPopupView(Context context, boolean showFavorite, boolean showCopyLink, boolean showLongPic,
                             boolean showPoster, boolean showCancel, int type, SharePopupViewInterface page) {
        this.activity = CommonTools.findActivity(context);
    }

    public void setShareContent(String title, String content, String imageUrl, String url) {
        this.title = title;
        this.content = content;
        this.url = url;
    }

    public void shareTo(SHARE_MEDIA platform) {
        CustomShare.shareTo(activity, platform, title, content, url);
    }
}
