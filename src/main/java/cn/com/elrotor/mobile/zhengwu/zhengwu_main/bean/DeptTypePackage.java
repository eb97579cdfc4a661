package cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean;

import cn.com.elrotor.mobile.network.beans.BaseBean;

/**
 * Response of the department type list; callers read only its envelope.
 */
public class DeptTypePackage extends BaseBean {
}
