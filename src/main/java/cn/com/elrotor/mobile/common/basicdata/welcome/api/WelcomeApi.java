package cn.com.elrotor.mobile.common.basicdata.welcome.api;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.WelcomeBean;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.cloud.CloudWelcomeBean;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Fetches the start-up data (ads, themes, publish menu, switches): a WelcomeBean from the
 * wxhnpush.php script when BaseApplication.sIsXinhunan is set, a CloudWelcomeBean from the cloud
 * api otherwise.
 */
public class WelcomeApi {

    public interface WelcomeApiInterface {
        @GET("wxhnpush.php")
        Observable<WelcomeBean> getWelcomeData(@QueryMap Map<String, String> options);

        @GET("app/welcome")
        Observable<CloudWelcomeBean> getCloudWelcomeData(@QueryMap Map<String, String> options);
    }

    public static void getWelcomeData(NetworkObserver<BaseBean> observer) {
        Observable<? extends BaseBean> observable;
        if (BaseApplication.sIsXinhunan) {
            Map<String, String> params = CgiApi.getParams();
            params.put("action", "welcome");
            observable = CgiApi.getService(WelcomeApiInterface.class).getWelcomeData(params);
        } else {
            observable = ApixhncloudApi.getService(WelcomeApiInterface.class)
                    .getCloudWelcomeData(ApixhncloudApi.getCommonParams());
        }
        observable.map(bean -> (BaseBean) bean).subscribe(observer);
    }
}
