/*
 * Holds one record whose primary key is the id given by the caller (id = true, not generated). Its
 * string columns default to "". The two in-memory lists, tagList and bannerList, are never
 * persisted.
 */
package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@NotProguard
public class Zhuanti implements Serializable {
	private static final long serialVersionUID = -421452643192877466L;
	/**
	 * ORMLite uses id exactly as given, so two objects with the same id refer to one row.
	 */
	@DatabaseField(id = true)
	public int id;

	@DatabaseField
	public String title = "";

	@DatabaseField
	public String picurl = "";

	@DatabaseField
	public String descriptions = "";

	@DatabaseField
	public String url = "";

	@DatabaseField
	public String tag = "";

	@DatabaseField
	public String data = "";

	@DatabaseField
	public String banner = "";

	@DatabaseField
	public String video = "";

	@DatabaseField
	public int headType = 0;

	@DatabaseField
	public int from;
	
	@DatabaseField
	public String share_img = "";

	public List<Zhuanti_tag> tagList = new ArrayList<Zhuanti_tag>();
	public List<Zhuanti_banner> bannerList = new ArrayList<Zhuanti_banner>();

	/**
	 * Overload, not an override, so collections never call it. It ignores video, from, share_img
	 * and both lists. A null data, or a null string field on this side, throws
	 * NullPointerException.
	 */
	public boolean equals(Zhuanti data) {
		boolean b = true;
		b = b && this.id == data.id;
		b = b && this.title.equals(data.title);
		b = b && this.picurl.equals(data.picurl);
		b = b && this.descriptions.equals(data.descriptions);
		b = b && this.url.equals(data.url);
		b = b && this.tag.equals(data.tag);
		b = b && this.data.equals(data.data);
		b = b && this.banner.equals(data.banner);
		b = b && (this.headType == data.headType);
		return b;
	}
}
