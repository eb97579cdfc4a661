/*
 * Takes its article-list shape from NewsListBean and adds only the copy constructor, so the
 * media-account feed parses like any news list.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh.bean;

import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

/**
 * 媒体号文章流，文章在data.value
 */
@NotProguard
public class XhnhBean extends NewsListBean {
    public XhnhBean(BaseBean bean) {
        super(bean);
    }
}
