package cn.com.elrotor.mobile.common.beans.xiangwen;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import java.io.Serializable;

/**
 * An image of a xiangwen (complaint) list item.
 */
@NotProguard
public class XW_List_Img implements Serializable {
    public String url;
}
