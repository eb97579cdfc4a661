/*
 * Wraps a BaseBean response together with a bindData payload that Gson reads from the "data" key.
 */
package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@NotProguard
public class UserBindPackage extends BaseBean {
	@SerializedName("data")
	@Expose
	public bindData data;
	/**
	 * Copies statecode, ErrorID, message and errorcode from the given bean. data is left unset, so
	 * getBindData returns null until something assigns it.
	 */
	public UserBindPackage(BaseBean bean) {
		super(bean.statecode, bean.ErrorID, bean.message);
		this.errorcode = bean.errorcode;
	}
	public bindData getBindData() {
		return data;
	}
}
