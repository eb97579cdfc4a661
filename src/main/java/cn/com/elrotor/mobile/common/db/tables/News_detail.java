/*
 * Stores one article's full detail as an ORMLite row keyed by a caller-supplied ID, with every
 * field public and persisted as a column. A typed equals method compares the fields one by one to
 * tell whether two details match.
 */
package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

@NotProguard
public class News_detail implements Serializable {
	private static final long serialVersionUID = -262062079452387606L;
	/**
	 * Not generated, so the caller must set ID before saving, and two details with the same ID
	 * share one primary key.
	 */
	@DatabaseField(id = true)
	public long ID;
	@DatabaseField
	public int ClassID;
	@DatabaseField
	public int ParentID;

	@DatabaseField
	public String ParentName = "";

	@DatabaseField
	public String icon_like = "";
	@DatabaseField
	public String icon_liked = "";
	@DatabaseField
	public String title = "";
	@DatabaseField
	public String Content = "";
	@DatabaseField
	public String content_text = "";

	@DatabaseField
	public String Editor = "";
	@DatabaseField
	public String Author = "";
	@DatabaseField
	public String Source = "";
	@DatabaseField
	public long PublishTime;
	@DatabaseField
	public String ClassCn = "";
	@DatabaseField
	public int ClassStore;
	@DatabaseField
	public String absContent = "";
	@DatabaseField
	public int css_type = 0;
	@DatabaseField
	public int reply = 0;
	@DatabaseField
	public String replynumber = "";
	@DatabaseField
	public int isStore;
	@DatabaseField
	public int IsPic;
	@DatabaseField
	public String pic = "";
	@DatabaseField
	public String Url = "";

	@DatabaseField
	public String video = "";//视频地址
	
	@DatabaseField
	public int zt = 0;
	@DatabaseField
	public int tnum = 0;
	@DatabaseField
	public int flag = 0;
	@DatabaseField
	public String desc = "";
	
	@DatabaseField
	public int zan = 0;
	@DatabaseField
	public int isreply = 0;
	@DatabaseField
	public int issupport = 0;
	
	@DatabaseField
	public int isindex = 0;
	@DatabaseField
	public int Hits = 0;
	
	
	@DatabaseField
	public String adimg = "";
	
	@DatabaseField
	public String audio = "";
	
	@DatabaseField
	public String contentvideo = "";
	
	@DatabaseField
	public String share_desc = "";
	
	@DatabaseField
	public String share_img = "";
	
	@DatabaseField
	public String pushlist = "";// 推荐列表
	
	@DatabaseField
	public String huati ="";

	@DatabaseField
	public String related ="";

	@DatabaseField
	public String comment ="";

	@DatabaseField
	public String tuji ="";

	@DatabaseField
	public String img ="";
	
	@DatabaseField
	public String editor_text ="";
	
	/**
	 * Takes News_detail rather than Object, so it overloads Object.equals instead of overriding
	 * it. It runs only where the argument's static type is News_detail, and hashCode is left as
	 * inherited. It compares every field except share_img and comment, so details differing only
	 * there count as equal. String fields are read from this side with equals and rely on their ""
	 * defaults, while numeric fields compare by value.
	 */
	public boolean equals(News_detail data) {
		return ID == data.ID && ClassID == data.ClassID && ParentID == data.ParentID  &&
				title.equals(data.title) && ParentName.equals(data.ParentName) && icon_like.equals(data.icon_like)  &&
				icon_liked.equals(data.icon_liked) && Content.equals(data.Content) && content_text.equals(data.content_text)  &&
				Editor.equals(data.Editor) && Author.equals(data.Author) && Source.equals(data.Source)  &&
				PublishTime == data.PublishTime && ClassCn.equals(data.ClassCn) && ClassStore == data.ClassStore  &&
				absContent.equals(data.absContent) && css_type == data.css_type && reply == data.reply  &&
				replynumber.equals(data.replynumber) && isStore == data.isStore && IsPic == data.IsPic  &&
				zt == data.zt && pic.equals(data.pic) && video.equals(data.video)  &&
				Url.equals(data.Url) && tnum == data.tnum && flag == data.flag  &&
				desc.equals(data.desc) && zan == data.zan && isreply == data.isreply  &&
				issupport == data.issupport && isindex == data.isindex && Hits == data.Hits  && 
				adimg.equals(data.adimg) && audio.equals(data.audio) && contentvideo.equals(data.contentvideo)  && 
				share_desc.equals(data.share_desc) && pushlist.equals(data.pushlist) && editor_text.equals(data.editor_text)  &&
				huati.equals(data.huati) && related.equals(data.related)  && tuji.equals(data.tuji) &&
				img.equals(data.img) ;
	}
}
