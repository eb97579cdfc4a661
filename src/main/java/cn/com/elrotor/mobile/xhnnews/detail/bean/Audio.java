/*
 * Plain data holder with public ref, title and url fields and no logic of its own.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * 正文的音频：正文里的标记ref换成播放框，title为空时用新闻标题
 */
@NotProguard
public class Audio {
    public String ref;
    public String title;
    public String url;
}
