/*
 * Plain data holder with public ref and url fields only.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * 正文的图片：正文里的标记ref换成url的图片
 */
@NotProguard
public class IMG {
    public String ref;
    public String url;
}
