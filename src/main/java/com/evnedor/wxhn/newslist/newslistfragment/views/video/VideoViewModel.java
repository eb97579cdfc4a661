/*
 * Carries one video card's news fields for this module's news lists, on top of the card that plays
 * the video. The title here is a styled builder that hides the superclass's plain String title.
 * Code holding this type sees the builder, while code holding the superclass sees the String. The
 * counts stay strings as the news rows give them.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.video;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * A video card of the news lists (also a live stream or a recommended video): the news fields it
 * shows; the cover, url and the package its player plays are those of the news list's video card,
 * which shows it.
 */
@NotProguard
public class VideoViewModel extends cn.com.elrotor.mobile.xhnnews.newslist.views.video.VideoViewModel {
    /**
     * Starts empty and is appended to rather than replaced, so the builder object stays the same.
     */
    public SpannableStringBuilder title = new SpannableStringBuilder();
    public String news_id;
    public String ClassID;
    public String ClassCn;
    public String ClassIcon;
    public String channel_id;
    public String channel_name;
    public int isreply;
    public String support;
    public String replynumber;
    /** seconds */
    public long publish_time;
    public int IsAtlas;
    public String zanCount;
    public String commentCount;
    public CommonBottomViewModel commonBottomViewModel;

    public String getZanCount() {
        return zanCount;
    }

    public String getCommentCount() {
        return commentCount;
    }
}
