/*
 * Startup-screen ad record stored through ORMLite; isSameAd tells whether a newly fetched ad
 * matches the stored one.
 */
package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * 用于数据存取的实体类
 * 
 */
public class Welcome_ad extends BaseViewModel implements Serializable {

	private static final long serialVersionUID = -1974012425456565059L;

	/**
	 * 启动页配置类 type,direct,banner,width,height
	 */

	@DatabaseField(generatedId = true)
	public int ID;// 自增长Id
	@DatabaseField
	public String adID = "";
	@DatabaseField
	public String ImageUrl = ""; // 广告图片
	@DatabaseField
	public String url = ""; // 点击链接
	@DatabaseField
	public Boolean hasShow = false; // 是否点击过 广告
	@DatabaseField
	public int type;// 广告类型 1图片，2视频，3横幅
	@DatabaseField
	public int direct;// 直接展示
	@DatabaseField
	public int banner;// 连播间隔时间
	@DatabaseField
	public int width;// 启动图宽
	@DatabaseField
	public int height;// 启动图高
	@DatabaseField
	public String videoJson = "";// 视屏广告的实体json
	@DatabaseField
	public String tag = ""; // 广告标签
	@DatabaseField
	public String videoCover = "";//视频封面
	@DatabaseField
	public String videoUrl = ""; // 视频地址

	/**
	 * 判断新拉取数据是否有更新
	 * 
	 * @param targetWD
	 *            目标数据
	 * @return 数据集是否更新
	 */
	public boolean isSameAd(Welcome_ad targetWD) {
		// Returns false for a null target. It compares image, link, type, direct, banner, size,
		// videoJson and tag, but not adID, hasShow, videoCover or videoUrl, so an ad that was
		// already clicked still counts as the same. A null ImageUrl or tag on this side gives
		// false, while url and videoJson are dereferenced directly and must be non-null.
		if (targetWD != null) {
			if (ImageUrl != null && ImageUrl.equals(targetWD.ImageUrl)
					&& url.equals(targetWD.url) && type == targetWD.type
					&& direct == targetWD.direct && banner == targetWD.banner
					&& width == targetWD.width && height == targetWD.height && videoJson.equals(targetWD.videoJson) &&  tag != null && tag.equals(targetWD.tag) ) {
				return true;
			}
		}
		return false;
	}

}
