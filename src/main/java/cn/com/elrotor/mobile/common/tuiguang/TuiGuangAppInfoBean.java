package cn.com.elrotor.mobile.common.tuiguang;

import cn.com.elrotor.mobile.common.appinfo.AppInfoBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * The app info of the user-grow backend as the cloud flavour reads it (TuiGuangAppInfoBean.DataBean
 * is AppInfoBean.DataBean).
 */
@NotProguard
public class TuiGuangAppInfoBean extends AppInfoBean {
}
