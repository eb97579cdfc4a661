/*
 * Wraps the cloud welcome response, whose data key holds a whole WelcomeBean, so the same welcome
 * fields sit one level deeper. The constructors pass straight through to BaseBean.
 */
package cn.com.elrotor.mobile.common.basicdata.welcome.bean.cloud;

import cn.com.elrotor.mobile.common.basicdata.welcome.bean.WelcomeBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Desc 云端返回的欢迎页数据
 */
@NotProguard
public class CloudWelcomeBean extends BaseBean {
    @Expose
    @SerializedName("data")
    public WelcomeBean data;

    public CloudWelcomeBean(BaseBean bean) {
        super(bean);
    }

    public CloudWelcomeBean(int ret_code, int errorID, String errorMessage) {
        super(ret_code, errorID, errorMessage);
    }
}
