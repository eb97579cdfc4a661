package cn.com.elrotor.mobile.common.beans;

import android.text.TextUtils;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import java.io.Serializable;

/**
 * A witness (citizen reporter) video, as the witness lists and news items (mjz) send it. Counts
 * and flags come as text; is_vip "1" marks a member.
 */
@NotProguard
public class Witness implements Serializable {
    public String id;
    public String title;
    public String content;
    public String picture;
    public String video;
    public String url;
    public String addtime;
    public long PublishTime;
    public int duration;
    public String classid;
    public String classname;
    public String class_ids;
    public String userid;
    public String username;
    public String avator;
    public String location;
    public String comment;
    public String upvote;
    public String is_vip;
    public String is_jing;
    public String is_top;
    public String order;
    public boolean show_video_title;

    /**
     * Set for videos opened from a news list: the detail then shows the user bar.
     */
    public boolean isFromNewsList;

    /**
     * Whether this device has liked the video.
     */
    public boolean zan;

    public boolean isVip() {
        return "1".equals(is_vip);
    }

    public boolean isZan() {
        return zan;
    }

    public String getZanCount() {
        return upvote;
    }

    public boolean isShowLocation() {
        return !TextUtils.isEmpty(location);
    }
}
