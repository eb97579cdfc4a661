/*
 * Extends News_ad with a persisted zt column. zt joins the content comparison and is copied onto
 * the router that the parent builds.
 */
package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.base.customview.BaseRouter;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class Zhuanti_banner extends News_ad implements Serializable {
	@DatabaseField
	public int zt;

	@Override
	public boolean isContentSame(News_ad data) {
		// zt is only compared when data is also a Zhuanti_banner; a plain News_ad passes on the
		// parent check alone.
		return super.isContentSame(data)
				&& (!(data instanceof Zhuanti_banner) || zt == ((Zhuanti_banner) data).zt);
	}

	@Override
	public BaseRouter getRouter() {
		BaseRouter router = super.getRouter();
		router.zt = zt;
		return router;
	}
}
