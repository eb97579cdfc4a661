/*
 * Sets the app id before the base onCreate and then runs the base class's always-run init step. It
 * runs the privacy-agreed step only when the privacy_policy_pref_key_v2 flag is true, and
 * otherwise calls QbSdk.disableSensitiveApi. On low memory it empties Glide's memory cache.
 */
package cn.com.elrotor.mobile.wxhn.application;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

import com.bumptech.glide.Glide;
import com.tencent.smtt.sdk.QbSdk;

public class XApplication extends BaseApplication {
	@Override
	public void onCreate() {
		// 指定App所属的appId
		setIsDebug(false, "cn.com.elrotor.xhncloud.xinyuhu");
		super.onCreate();
		handleApplicationInitWhetherPrivacyAgreedOrNot();
		//隐私合规 只有同意隐私后 才能进行初始化
		if(SharedPreferencesTools.getCommonDataBoolean("privacy_policy_pref_key_v2",false)){
			handleApplicationInitWithPrivacyAgreed();
		}else{
			QbSdk.disableSensitiveApi();
		}
	}

	@Override
	public void onLowMemory() {
		Glide.get(this).clearMemory();
		super.onLowMemory();
	}

}
