/*
 * Reads two cached JSON strings from shared preferences through the inherited context and parses
 * them with GsonUtils, one into the activity bean and one into the news top background bean.
 */
package cn.com.elrotor.mobile.common.model;

import android.content.Context;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.NewsTopBg;

public class NewsModel extends BaseModel {

	public NewsModel(Context context) {
		create(context);
	}

	/**
	 * @return Huodong  获取活动信息
	 */
	public Huodong getHuodong() {
		String newsHuoDong = SharedPreferencesTools.getHuodong(context);
		if (TextUtils.isEmpty(newsHuoDong)) {
			return null;
		}
		try {

			// A missing string or any parse exception gives null.
			Huodong homepage=GsonUtils.fromLocalJson(newsHuoDong,Huodong.class);
			return  homepage;

		}catch (Exception e){

		}


		return null;
	}

	public NewsTopBg getNewsTopBg() {
		NewsTopBg newsTopBg = new NewsTopBg();
		newsTopBg.isUsed = true;//没有保存的数据时使用默认值
		String NewsTopBgJson = SharedPreferencesTools.getNewsTopbg(context);
		if (TextUtils.isEmpty(NewsTopBgJson)) {
			return newsTopBg;
		}
		// A saved string is parsed and returned as is, so isUsed then comes from the JSON and not
		// from the default above.
		return GsonUtils.fromLocalJson(NewsTopBgJson,NewsTopBg.class);
	}

}
