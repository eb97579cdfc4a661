package cn.com.elrotor.mobile.wxhn.main.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * One message of the message dialog (MessageDialogInfo.data); nothing reads its fields yet.
 */
@NotProguard
public class DataBean {
}
