/*
 * Reuses NewsListBean's list shape and adds absid. The copy constructor does not set absid, so it
 * stays null until something assigns it.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh.bean;

import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

/**
 * 一个媒体号的文章，absid为该号的id
 */
@NotProguard
public class XhnhDetailBean extends NewsListBean {
    public String absid;

    public XhnhDetailBean(BaseBean bean) {
        super(bean);
    }
}
