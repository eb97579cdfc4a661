/*
 * Holds the leaders as XZ_leader rows, a different type from XhnCloud_XZ_leader in the
 * per-government list. data starts as an empty list rather than null.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng.bean;

import cn.com.elrotor.mobile.common.db.tables.XZ_leader;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 乡政领导列表，每位领导带相关新闻
 */
@NotProguard
public class XiangZhengLeadBean extends BaseBean {
    public List<XZ_leader> data = new ArrayList<>();

    public XiangZhengLeadBean(BaseBean bean) {
        super(bean);
    }
}
