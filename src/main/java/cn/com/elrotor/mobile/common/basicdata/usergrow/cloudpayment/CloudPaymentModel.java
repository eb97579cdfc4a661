/*
 * Asks the server for a cloud-payment link for one item and opens it in the in-app web page,
 * showing a loading screen while the request runs. A single shared instance is reused, and each
 * getInstance call overwrites itemCode, so load sends whatever code the latest getInstance call
 * set. load only sends the request when both an OAuth token and the app id are present. onSuccess
 * and onFailure both post a close event carrying loadingId, which matches the id the loading
 * screen was opened with.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.cloudpayment;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface;
import cn.com.elrotor.mobile.common.rxbusevent.CloseLoadingActivityEvent;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi;

import com.alibaba.android.arouter.launcher.ARouter;

public class CloudPaymentModel extends MvvmBaseModel<CloudPaymentItem,CloudPaymentItem> {
    private String itemCode;
    private int loadingId;
    private static volatile CloudPaymentModel instance;

    public CloudPaymentModel() {
        super(false,null,null);
        // The loading screen and its close event are paired by this id; since the model is shared,
        // every load uses the same value.
        loadingId = hashCode();
    }

    public static CloudPaymentModel getInstance(String itemCode){
        if (instance == null) {
            // 同步代码块
            synchronized (CloudPaymentModel.class) {
                if (instance == null) {
                    instance = new CloudPaymentModel();
                }
            }
        }
        // Set outside the lock on every call, so a later call with another item code replaces the
        // one an earlier caller set.
        instance.itemCode = itemCode;
        return instance;
    }

    @Override
    public void onSuccess(CloudPaymentItem data, boolean isFromCache) {
        // A null response skips the navigation and the toast but still reaches the listener call
        // and the close event below.
        if (data != null)
        if (data.code == 1){
            // Code 1 with no data or an empty url does nothing visible, apart from closing the
            // loading screen.
            if (data.data != null && !TextUtils.isEmpty(data.data.url))
                ARouter.getInstance().build("/xhnnews/web").withString("url", data.data.url).navigation();
        }else {
            MyToast.show(BaseApplication.INSTANCE, data.message);
        }
        // Passes the same object as both the network and the cached result, even when it is null.
        notifyResultToListeners(data, data,isFromCache);
        //关闭loading
        RxBus.getDefault().post(new CloseLoadingActivityEvent(loadingId));
    }

    @Override
    public void load() {
        String access_token = SharedPreferencesTools.getUserInfo("oauth_token");
        String clientID = BaseApplication.INSTANCE.getResources().getString(R.string.appid);
        // If either value is empty, nothing happens: no loading screen, no request and no listener
        // callback.
        if (!TextUtils.isEmpty(access_token) && !TextUtils.isEmpty(clientID)){
            // Opened before the request so the close event posted from onSuccess or onFailure has
            // a screen to match.
            ARouter.getInstance().build("/common/loadingactivity").withInt("hashCode",loadingId).navigation();
            TuiGuangApi.getService(UserGrowApiInterface.class)
                    .getCloudPayment("v2",
                            access_token, clientID, itemCode)
                    .subscribe(new BaseObserver(null,this));
        }
    }


    @Override
    public void onFailure(ResponseThrowable error) {
        loadFail(error.getMessage());
        RxBus.getDefault().post(new CloseLoadingActivityEvent(loadingId));
    }
}
