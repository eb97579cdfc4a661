/*
 * Holds the single app-wide configuration model and fetches the config from the cloud API when it
 * is first built, when the app returns to the foreground, and on refresh. Each successful result
 * is kept in appConfigData, handed to the base model's listeners and announced on RxBus. When the
 * result names a CSS or script address, it is also passed to a lazily created
 * NewsDetailCssAndJsModel for download. getAppConfigData returns the last stored data, or null
 * until a success has arrived.
 */
package cn.com.elrotor.mobile.common.basicdata.xhncloudappconfig;

import android.text.TextUtils;
import android.util.Log;

import cn.com.elrotor.mobile.base.foreground.ForegroundManager;
import cn.com.elrotor.mobile.base.modelv2.MvvmBaseModel;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.common.api.XhnCloudNewsListApiInterface;
import cn.com.elrotor.mobile.common.beans.XhnCloudAppConfigBean;
import cn.com.elrotor.mobile.common.rxbusevent.XhnCloudAppConfigEvent;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import io.reactivex.Observable;

import java.util.Map;

/**
 * App config singleton; reloaded whenever the app comes back to the foreground.
 */
public final class XhnCloudAppConfigInstance extends MvvmBaseModel<XhnCloudAppConfigBean, XhnCloudAppConfigBean.AppConfigData> implements ForegroundManager.Listener {
    public static final String TAG = "XhnCloudAppConfig";
    private static final String PREF_KEY = "pref_key_xhn_cloud_app_config";
    /**
     * The field is volatile so that the double-checked lazy creation in getInstance publishes a
     * fully built object to other threads.
     */
    private static volatile XhnCloudAppConfigInstance instance = null;
    private XhnCloudAppConfigBean.AppConfigData appConfigData;
    private NewsDetailCssAndJsModel newsDetailCssAndJsModel;

    private XhnCloudAppConfigInstance() {
        super(XhnCloudAppConfigBean.class, false, PREF_KEY, "");
        getCachedDataAndLoad();
        // From here on, foreground switches reach onBecameForeground, which calls load.
        ForegroundManager.getInstance().addListener(this);
    }

    public static XhnCloudAppConfigInstance getInstance() {
        if (null == instance) {
            synchronized (XhnCloudAppConfigInstance.class) {
                if (null == instance) {
                    instance = new XhnCloudAppConfigInstance();
                }
            }
        }
        return instance;
    }

    @Override
    public void load() {
        Map<String, String> datas = ApixhncloudApi.getCommonParams();
        Observable observable = ApixhncloudApi.getService(XhnCloudNewsListApiInterface.class).getAppConfig(datas);
        ApixhncloudApi.getInstance();
        observable.compose(BaseNetworkApi.applySchedulers(new BaseObserver(null, this)));
    }

    @Override
    public void onSuccess(XhnCloudAppConfigBean bean, boolean isCache) {
        // appConfigData is replaced even when bean.data is null; in that case listeners and the
        // RxBus event still fire, but no download starts.
        appConfigData = bean.data;
        notifyResultToListeners(bean, appConfigData, isCache);
        RxBus.getDefault().post(new XhnCloudAppConfigEvent());
        // Either address alone is enough. With content_css set and content_js empty the call still
        // goes ahead, and loadCssAndJs then sends only the CSS request.
        if (appConfigData != null && (!TextUtils.isEmpty(appConfigData.content_css) || !TextUtils.isEmpty(appConfigData.content_js))){
            if (newsDetailCssAndJsModel == null){
                newsDetailCssAndJsModel = new NewsDetailCssAndJsModel();
            }
            newsDetailCssAndJsModel.loadCssAndJs(appConfigData.content_css, appConfigData.content_js);
        }
    }

    @Override
    public void onBecameForeground() {
        load();
    }

    @Override
    public void onBecameBackground() {

    }

    @Override
    public void onFailure(Throwable throwable) {
        throwable.printStackTrace();
        // String.valueOf turns a null message into the text null instead of failing.
        Log.e(TAG, String.valueOf(throwable.getMessage()));
    }

    @Override
    public void refresh() {
        load();
    }

    public XhnCloudAppConfigBean.AppConfigData getAppConfigData() {
        return appConfigData;
    }
}
