package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

/**
 * The answer to a government question (wenzheng) detail request.
 */
@NotProguard
public class WZDetailBean extends BaseBean {

    public WZDetailBean(BaseBean base) {
        super(base);
    }
}
