/*
 * List item stored as an ORMLite row, with string fields defaulting to "" and openPl kept only in
 * memory. equalsContent tells whether a freshly fetched item differs from a stored one. toRouter
 * turns an item into a BaseRouter for navigation.
 */
package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.base.customview.BaseRouter;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class XY_list implements Serializable {

	/**
	 * 构造函数
	 */
	public XY_list() {

	}

	private static final long serialVersionUID = -7185404025578144310L;

	/**
	 * ORMLite generates this value on insert, so equalsContent leaves it out.
	 */
	@DatabaseField(generatedId = true)
	public int id;
	@DatabaseField
	private String RealID = "";
	@DatabaseField
	private String Title = "";
	@DatabaseField
	private String ClassID = "";
	@DatabaseField
	private String ClassCn = "";
	@DatabaseField
	private String add = "";
	@DatabaseField
	private String avator = "";
	@DatabaseField
	private String PublishTime = "";
	@DatabaseField
	private String support = "";
	@DatabaseField
	private String vhits = "";
	@DatabaseField
	private int isAtlas = 0; // 6为视屏
	@DatabaseField
	private String picUrl = "";
	@DatabaseField
	private int width = 0;
	@DatabaseField
	private int height = 0;
	@DatabaseField
	private String url = "";
	/**
	 * Has no DatabaseField, so it is not stored: rows loaded from the database get false, and it
	 * reaches navigation only through toRouter.
	 */
	private boolean openPl = false;

	public void setOpenPl(boolean openPl) {
		this.openPl = openPl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setPublishTime(String publishTime) {
		PublishTime = publishTime;
	}

	public void setRealID(String realID) {
		RealID = realID;
	}

	public void setSupport(String support) {
		this.support = support;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVhits(String vhits) {
		this.vhits = vhits;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * 判断新拉取数据是否有更新
	 * 
	 * @param targetData
	 *            目标数据
	 * @return 数据集是否更新
	 */
	public boolean equalsContent(XY_list targetData) {
		// Compares all columns except id with exact, case-sensitive matches; openPl is not
		// compared. The string fields start as "" and are dereferenced on this side, so a setter
		// that was given null makes this call throw.
		return RealID.equals(targetData.RealID)
				&& Title.equals(targetData.Title)
				&& ClassID.equals(targetData.ClassID)
				&& ClassCn.equals(targetData.ClassCn)
				&& add.equals(targetData.add) && avator.equals(targetData.avator)
				&& PublishTime.equals(targetData.PublishTime)
				&& support.equals(targetData.support)
				&& vhits.equals(targetData.vhits)
				&& picUrl.equals(targetData.picUrl) && url.equals(targetData.url)
				&& width == targetData.width && height == targetData.height
				&& isAtlas == targetData.isAtlas;
	}

	public String getAdd() {
		return add;
	}

	public String getAvator() {
		return avator;
	}

	public String getClassCn() {
		return ClassCn;
	}

	public String getClassID() {
		return ClassID;
	}

	public int getHeight() {
		return height;
	}

	public int getId() {
		return id;
	}

	public int getIsAtlas() {
		return isAtlas;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getPublishTime() {
		return PublishTime;
	}

	public String getRealID() {
		return RealID;
	}

	public static final int columnId = 2736;

	public BaseRouter toRouter() {
		// Fills only the navigation fields. zt is fixed at 0 and columnId is set to the class
		// constant, so every item opens under the same column, and the comment flag comes from
		// openPl.
		BaseRouter router = new BaseRouter();
		router.isAtlas = this.getIsAtlas();
		router.newsId = this.getRealID();
		router.classId = this.getClassID();
		router.title = this.getTitle();
		router.url = this.getUrl();
		router.smallPicUrl = this.getPicUrl();
		router.zt = 0;
		router.isOpenPl = this.getOpenPl();
		router.columnId = columnId;
		return router;
	}

	public String getSupport() {
		return support;
	}

	public String getTitle() {
		return Title;
	}

	public String getUrl() {
		return url;
	}

	public String getVhits() {
		return vhits;
	}

	public int getWidth() {
		return width;
	}

	public boolean getOpenPl() {
		return this.openPl;
	}

	public void setAdd(String add) {
		this.add = add;
	}

	public void setAvator(String avator) {
		this.avator = avator;
	}

	public void setClassCn(String classCn) {
		ClassCn = classCn;
	}

	public void setClassID(String classID) {
		ClassID = classID;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsAtlas(int isAtlas) {
		this.isAtlas = isAtlas;
	}

}
