/*
 * Plain view model for one tag with title, url and subtitle, which default to "". Its dataList of
 * Zhuanti_data stays null until it is set.
 */
package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.List;

public class Zhuanti_tag extends BaseViewModel {
	public String title = "";
	public String url = "";
	public String subtitle = "";
	public List<Zhuanti_data> dataList;

	public List<Zhuanti_data> getDataList() {
		return dataList;
	}

	public void setDataList(List<Zhuanti_data> dataList) {
		this.dataList = dataList;
	}
}
