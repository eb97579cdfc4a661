/*
 * Favorite-list entity that inherits the News_list columns and parse helpers; equalsShoucang
 * returns the inherited field-by-field comparison.
 */
package cn.com.elrotor.mobile.common.db.tables;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 用于数据存取的实体类 收藏
 *
 */
public class Shoucang extends News_list implements Serializable,
		MultiItemEntity {
	private static final long serialVersionUID = -1313494212201795653L;

	/**
	 * 构造函数
	 */
	public Shoucang() {

	}

	/**
	 * 属性比较 不能重写 equals 函数
	 */
	public boolean equalsShoucang(Shoucang data) {
		if (super.equals(data)) {
			return true;
		} else {
			return false;
		}
	}

}
