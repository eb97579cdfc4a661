/*
 * Has the same shape as the followed list but with its own Account type, so objects of the two
 * lists are not interchangeable. data starts null, and follow starts at 0.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import java.util.List;

/**
 * 未关注的媒体号
 */
@NotProguard
public class XhnhNoFollowBean extends BaseBean {
    public List<Account> data;

    public XhnhNoFollowBean(BaseBean bean) {
        super(bean);
    }

    @NotProguard
    public static class Account {
        public String id;
        public String name;
        public String pic;
        public int follow;
    }
}
