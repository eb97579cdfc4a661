/*
 * Holds one government's leaders as XhnCloud_XZ_leader rows. data starts as an empty list, so an
 * answer without it reads as empty rather than null.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng.bean;

import cn.com.elrotor.mobile.common.db.tables.XhnCloud_XZ_leader;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 某个政府的领导列表，每位领导带相关新闻
 */
@NotProguard
public class XhnCloudXiangZhengLeadBean extends BaseBean {
    public List<XhnCloud_XZ_leader> data = new ArrayList<>();

    public XhnCloudXiangZhengLeadBean(BaseBean bean) {
        super(bean);
    }
}
