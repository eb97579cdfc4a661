/*
 * Data holder for one complaint as it arrives in a complaint-list response. Every value is a
 * String, including counts such as replyCount, and the official reply with its coloured tag sits
 * in the nested Reply and Tag.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import java.util.List;

/**
 * One complaint of a list; infoList holds the creation time, the author and the source in that
 * order, reply the official answer with its tag.
 */
@NotProguard
public class Complaint {
    public String id;
    public String url;
    public String type;
    public String title;
    public String content;
    public String status;
    public String replyCount;
    public String complaintType;
    public String discussionCount;
    public String reason;
    public List<String> infoList;
    public Reply reply;

    @NotProguard
    public static class Reply {
        public String content;
        public String remark;
        public Tag tag;
    }

    @NotProguard
    public static class Tag {
        public String text;
        public String textColor;
        public String backgroundColor;
    }
}
