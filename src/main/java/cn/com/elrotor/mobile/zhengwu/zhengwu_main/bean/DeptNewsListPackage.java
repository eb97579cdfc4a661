package cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean;

import cn.com.elrotor.mobile.network.beans.BaseBean;

/**
 * Response of a department's news list; callers read only its envelope.
 */
public class DeptNewsListPackage extends BaseBean {
}
