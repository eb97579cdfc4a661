/*
 * Holds governments as id and title pairs. data starts null, so an answer without it leaves
 * callers a null list to check.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import java.util.List;

/**
 * 政府（部门）列表
 */
@NotProguard
public class XhnCloudGovBean extends BaseBean {
    public List<Gov> data;

    public XhnCloudGovBean(BaseBean bean) {
        super(bean);
    }

    @NotProguard
    public static class Gov {
        public String id;
        public String title;
    }
}
