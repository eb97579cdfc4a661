/*
 * Holds one column entry as an ORMLite row keyed by classid, with every annotated field stored as
 * a column and childList kept only on the object. Callers fill it through setters or public fields
 * and read it back through getters. isSameAs then tells whether a fresh entry differs from a
 * stored one in the fields it checks. Some getters are aliases: getDingyue returns the same defult
 * value as getDefult, and getFixed the same flag as getFlag.
 */
package cn.com.elrotor.mobile.common.db.tables;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.List;

public class Dingyue_list implements Serializable{

	private static final long serialVersionUID = 5854697860793117923L;
	
	@DatabaseField(id = true)
	private int classid = -1;
	@DatabaseField
	private String title = "";
	@DatabaseField
	private int noLogin = 0;
	@DatabaseField
	private int defult = 0;
	@DatabaseField
	private int dingyue_orders = 99;
	@DatabaseField
	private int orders = 99;
	@DatabaseField
	private int flag = 0;
	@DatabaseField
	private String lbo = "";
	@DatabaseField
	private int isNew = 0;
	@DatabaseField
	private String type = "";
	@DatabaseField
	private int isArea = 0;
	@DatabaseField
	private String Image = "";
	@DatabaseField
	private String parent_title = "";
	
	
	@DatabaseField
	private int from = 0;
	@DatabaseField
	public String url ;
	@DatabaseField
	public int class_type;
	/**
	 * 1: the column was put at the city slot of the home tabs by location.
	 */
	@DatabaseField
	public int cityFlag = 0;
	
	/**
	 * Carries no DatabaseField annotation, so it is never written to the table and exists only on
	 * the object and in Java serialization.
	 */
	private List<Dingyue_list> childList;
	public void setLbo(String lbo) {
		this.lbo = lbo;
	}
	public void setNoLogin(int NoLogin) {
		this.noLogin = NoLogin;
	}
	public void setOrders(int order) {
		this.orders = order;
	}
	public void setParentTitle(String title) {
		this.parent_title = title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * Compares title, flag, defult, type, lbo, Image, parent_title, orders, isArea, class_type and
	 * url. It leaves out classid, noLogin, dingyue_orders, isNew, from and cityFlag, so entries
	 * differing only in those count as the same. Image and url may be null on either side, and url
	 * is matched ignoring case, so "A.html" equals "a.html". The other strings are read from this
	 * side with equals and rely on their "" defaults.
	 */
	public boolean isSameAs(Dingyue_list object) {
		if (title.equals(object.title) && flag == object.flag  && defult == object.defult && type.equals(object.type) && lbo.equals(object.lbo) && 
				((Image == null && Image == object.Image) || (Image != null && Image.equals(object.Image))) && 
				parent_title.equals(object.parent_title) && orders == object.orders && isArea == object.isArea
				&& class_type == object.class_type && ((url == null && url == object.url) || (url != null && url.equalsIgnoreCase(object.url)))) {
			return true;
		} else
			return false;
	}
	
	public List<Dingyue_list> getChildList() {
		return childList;
	}

	public int getClassid() {
		return classid;
	}

	public int getDefult() {
		return defult;
	}

	/**
	 * Subscribed (1) or not: the defult value the channel list sends, changed locally on
	 * (un)subscribe.
	 */
	public int getDingyue() {
		return defult;
	}

	/**
	 * A fixed column (flag 1) is never moved or unsubscribed.
	 */
	public int getFixed() {
		return flag;
	}

	public int getDingyueOrders() {
		return dingyue_orders;
	}

	public int getFlag() {
		return flag;
	}

	public int getFrom() {
		return from;
	}

	public String getImage() {
		return Image;
	}

	public int getIsArea() {
		return isArea;
	}

	public int getIsNew() {
		return isNew;
	}

	public String getLbo() {
		return lbo;
	}

	public int getNoLogin() {
		return noLogin;
	}

	public int getOrders() {
		return orders;
	}

	public String getParentTitle() {
		return parent_title;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public void setChildList(List<Dingyue_list> childList) {
		this.childList = childList;
	}

	public void setClassid(int classid) {
		this.classid = classid;
	}

	public void setDefult(int defult) {
		this.defult = defult;
	}

	public void setDingyueOrders(int orders) {
		this.dingyue_orders = orders;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setFrom(int from) {
		this.from = from;
	}

	public void setImage(String image) {
		Image = image;
	}

	public void setIsArea(int isArea) {
		this.isArea = isArea;
	}

	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}
	

}
