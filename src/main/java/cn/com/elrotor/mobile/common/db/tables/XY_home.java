/*
 * Carousel row holding two string payloads; isSameContent compares them to detect changed content.
 */
package cn.com.elrotor.mobile.common.db.tables;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * 轮播图数据库
 * 
 */
public class XY_home implements Serializable {

	private static final long serialVersionUID = 5811490967904383893L;

	/**
	 * 构造函数
	 */
	public XY_home() {

	}

	@DatabaseField(id = true)
	private int id;
	@DatabaseField
	private String arr = "";
	@DatabaseField
	private String data = "";

	/**
	 * Equal only when both arr and data match exactly. id is not compared, and the caller assigns
	 * it because it is a plain id column rather than a generated one.
	 */
	public boolean isSameContent(XY_home targetData) {
		return arr.equals(targetData.arr) && data.equals(targetData.data);
	}

	public String getArr() {
		return arr;
	}

	public String getData() {
		return data;
	}

	public int getId() {
		return id;
	}

	public void setArr(String arr) {
		this.arr = arr;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setId(int id) {
		this.id = id;
	}

}
