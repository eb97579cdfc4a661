/*
 * Plain data holder with public ref, poster and src fields and no logic of its own.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * 正文的视频：正文里的标记ref换成poster封面、src地址的video标签
 */
@NotProguard
public class ContentVideo {
    public String ref;
    public String poster;
    public String src;
}
