/*
 * Describes one ad item as an ORMLite row with a generated id and turns it into a BaseRouter for
 * navigation through getRouter. isContentSame compares the displayed content of two instances.
 * adCode, imageUrls, adDesc and subtitle carry no DatabaseField annotation, so they live only on
 * the object and in serialization.
 */
package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class News_ad extends BaseViewModel implements Serializable{

	private static final long serialVersionUID = 7735611721542697314L;
	

	/**
	 * ORMLite assigns this key when the row is created, so a new object holds 0 until then.
	 */
	@DatabaseField(generatedId = true)
	public int id;

	@DatabaseField
	public int tid;	
	@DatabaseField
	public String Statusdirect = "";
	@DatabaseField
	public int theID;

	@DatabaseField
	public String classid = "";
	@DatabaseField
	public String ADName = "";
	@DatabaseField
	public String ImgUrl = "";
	@DatabaseField
	public String LinkUrl = "";
	@DatabaseField
	public String reply = "0";
	@DatabaseField
	public String absContent = "";
	@DatabaseField
	public String tag = "";
	@DatabaseField
	public String live = "";

	@DatabaseField
	public String miniUrl;
	
	@DatabaseField
	public String ADType;
	
	@DatabaseField
	public int adID;
	
	@DatabaseField
	public String classCn;
	
	@DatabaseField
	public int from;
	
	@DatabaseField
	public long publishTime;
	
	public String adCode;
	
	public List<String> imageUrls;
	public String adDesc;
	public String subtitle;
	
	/**
	 * Compares only the displayed content, not id, tid or theID. ADType has no default and is not
	 * always set, so a null ADType here throws; adCode is not persisted and may be null.
	 */
	public boolean isContentSame(News_ad data) {
		return adID == data.adID && classid.equals(data.classid) && ADName.equals(data.ADName) 
				&& ImgUrl.equals(data.ImgUrl) && LinkUrl.equals(data.LinkUrl) && reply.equals(data.reply) 
				&& ADType.equals(data.ADType) && Objects.equals(adCode, data.adCode) && live.equals(data.live);
	}

	public News_ad(){

	}

	@Override
	public BaseRouter getRouter() {
		BaseRouter router = new BaseRouter();
		// adID, not id or theID, becomes the router's newsId; for example, adID 42 gives "42".
		router.newsId = String.valueOf(adID);
		// ADType must be decimal text: "2" gives isAtlas 2, while null or non-numeric text makes
		// Integer.valueOf throw NumberFormatException.
		router.isAtlas = Integer.valueOf(ADType);
		router.classId = classid;
		router.title = ADName;
		router.smallPicUrl = ImgUrl;
		router.url = LinkUrl;
		router.from = from;
		router.publishTime = publishTime;
		router.classCn = classCn;
		return router;
	}
}
