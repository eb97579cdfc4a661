/*
 * Wraps an error BaseBean so a department request's failure travels as this response type.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean;

import cn.com.elrotor.mobile.network.beans.BaseBean;

/**
 * A failed department request: the error's envelope (state, error id, message).
 */
public class YongXingDeptPackage extends BaseBean {
    public YongXingDeptPackage(BaseBean error) {
        super(error);
    }
}
