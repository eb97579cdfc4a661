/*
 * Holds the cloud variant of a leader entry. Gson fills it from JSON through @SerializedName:
 * duties goes into absContent, portrait into PicUrl, title into KeyWords and id into ID. ORMLite
 * persists the @DatabaseField columns, while related and newsList stay in memory only. Getters and
 * setters mirror XZ_leader, except that there is no Title pair.
 */
package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@NotProguard
public class XhnCloud_XZ_leader implements Serializable {
	private static final long serialVersionUID = -4058742999586227255L;
	@DatabaseField(generatedId = true)
	int did;

    //职务
    @SerializedName("duties")
	@DatabaseField
	String absContent = "";
	//头像
    @SerializedName("portrait")
	@DatabaseField
	String PicUrl = "";
    @SerializedName("title")
	@DatabaseField
	String KeyWords = "";
	@DatabaseField
	String ClassID = "";
	
	@DatabaseField
	String relatedString = "";
	
	@DatabaseField
	String class_status = "1";

	@DatabaseField
	String show_resume = "1";

	/**
	 * Not persisted; after a reload it is null.
	 */
	JsonElement related;

	
	/**
	 * Not persisted; it starts empty and is only filled by a JSON key named newsList or by
	 * setNewsList.
	 */
	public List<News_list> newsList = new ArrayList<News_list>();
	
	/**
	 * Overload of equals, so Object-based callers never reach it. Null data throws; Title is
	 * absent, and class_status is compared here unlike in XZ_leader.
	 */
	public boolean equals(XhnCloud_XZ_leader data) {
		boolean b = true;
		b = b && this.did == data.did;
		b = b && this.absContent.equals(data.absContent);
		b = b && this.PicUrl.equals(data.PicUrl);
		b = b && this.KeyWords.equals(data.KeyWords);
		b = b && Objects.equals(this.related, data.related);
		b = b && this.ClassID.equals(data.ClassID);
		b = b && this.class_status.equals(data.class_status);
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
	 * Returns ID, which is declared further down beside setId.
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
	 * Gson reads the JSON key id into ID, and ORMLite stores it as an ordinary column. It has no
	 * "" default, so it stays null when the key is missing.
	 */
	@SerializedName("id")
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

}
