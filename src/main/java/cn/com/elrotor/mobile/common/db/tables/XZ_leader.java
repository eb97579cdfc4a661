/*
 * Holds one leader entry as an ORMLite row plus in-memory extras. The @DatabaseField fields are
 * persisted, while related (a Gson JsonElement) and newsList live only in memory. Objects are
 * filled through setters and compared with the typed equals overload below, which checks did,
 * Title, absContent, PicUrl, KeyWords, related and ClassID. It skips ID, relatedString,
 * class_status, show_resume and newsList.
 */
package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.JsonElement;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@NotProguard
public class XZ_leader implements Serializable {
	/**
	 * Keeps Java serialization of saved objects compatible across edits, as long as this value
	 * stays the same.
	 */
	private static final long serialVersionUID = -4058742999586227255L;
	/**
	 * ORMLite assigns did on insert, and an unsaved object keeps 0 until then. So equals between
	 * an unsaved copy and a saved one fails on did.
	 */
	@DatabaseField(generatedId = true)
	int did;

    //标题
	@DatabaseField
	String Title = "";
	//摘要
	@DatabaseField
	String absContent = "";
	//头像
	@DatabaseField
	String PicUrl = "";
	@DatabaseField
	String KeyWords = "";
	@DatabaseField
	String ClassID = "";
	
	@DatabaseField
	String relatedString = "";
	
	/**
	 * class_status and show_resume default to "1" when never set; neither takes part in equals.
	 */
	@DatabaseField
	String class_status = "1";

	@DatabaseField
	String show_resume = "1";

	/**
	 * Has no annotation, so it is never written to the table. relatedString is the persisted field
	 * beside it, and nothing in this class converts between the two.
	 */
	JsonElement related;

	
	/**
	 * Starts as an empty list rather than null, but setNewsList can replace it with null. It is
	 * neither persisted nor compared in equals.
	 */
	public List<News_list> newsList = new ArrayList<News_list>();
	
	/**
	 * Overload, not an override of Object.equals, so collections and hashing never call it. Throws
	 * NullPointerException if data is null; a null related (rows read from the database) is
	 * compared as null.
	 */
	public boolean equals(XZ_leader data) {
		boolean b = true;
		b = b && this.did == data.did;
		b = b && this.Title.equals(data.Title);
		b = b && this.absContent.equals(data.absContent);
		b = b && this.PicUrl.equals(data.PicUrl);
		b = b && this.KeyWords.equals(data.KeyWords);
		// related is not persisted, so rows just read from the database have related null.
		b = b && Objects.equals(this.related, data.related);
		b = b && this.ClassID.equals(data.ClassID);
		return b;
	}
	
	public String getAbsContent() {
		return absContent;
	}

	public String getClassID() {
		return ClassID;
	}

	public String getClass_status() {
		return class_status;
	}

	public int getDid() {
		return did;
	}

	/**
	 * Returns ID, which is declared further down beside its setter.
	 */
	public String getId() {
		return ID;
	}

	public String getKeyWords() {
		return KeyWords;
	}

	public List<News_list> getNewsList() {
		return newsList;
	}

	public String getPicUrl() {
		return PicUrl;
	}

	public JsonElement getRelated() {
		return related;
	}

	public String getRelatedString() {
		return relatedString;
	}

	public String getShow_resume() {
		return show_resume;
	}

	public String getTitle() {
		return Title;
	}

	public void setAbsContent(String absContent) {
		this.absContent = absContent;
	}

	public void setClassID(String classID) {
		ClassID = classID;
	}

	public void setClass_status(String class_status) {
		this.class_status = class_status;
	}

	public void setDid(int did) {
		this.did = did;
	}
	/**
	 * ID is a column separate from the generated did. Unlike the other string columns it has no ""
	 * default, so it stays null until setId is called.
	 */
	@DatabaseField
	String ID;
	public void setId(String id) {
		ID = id;
	}

	public void setKeyWords(String keyWords) {
		KeyWords = keyWords;
	}

	public void setNewsList(List<News_list> newsList) {
		this.newsList = newsList;
	}

	public void setPicUrl(String picUrl) {
		PicUrl = picUrl;
	}

	public void setRelated(JsonElement related) {
		this.related = related;
	}

	public void setRelatedString(String relatedString) {
		this.relatedString = relatedString;
	}

	public void setShow_resume(String show_resume) {
		this.show_resume = show_resume;
	}

	public void setTitle(String title) {
		Title = title;
	}
}
