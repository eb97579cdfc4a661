/*
 * Holds the account categories as id and name pairs. data starts null, not empty, so callers check
 * it before iterating.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import java.util.List;

/**
 * 媒体号的分类
 */
@NotProguard
public class XhnhFollowTypeBean extends BaseBean {
    public List<Type> data;

    public XhnhFollowTypeBean(BaseBean bean) {
        super(bean);
    }

    @NotProguard
    public static class Type {
        public String id;
        public String name;
    }
}
