/*
 * Fetches TuiGuang info. It takes the base parameters from TuiGuangApi, adds the user code and the
 * device id, and subscribes the caller's observer to the "v2" request of UserGrowApiInterface, so
 * results reach only that observer.
 */
package cn.com.elrotor.mobile.common.tuiguang;

import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface;
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi;

import io.reactivex.Observer;

import java.util.Map;

public class TGApi {

    public static void fetchTuiGuang( String user_code, Observer<TuiGuangBean> observer) {
        Map<String, String> tuiGuangNetworkParams = TuiGuangApi.getTuiGuangParams();
        tuiGuangNetworkParams.put("user_code", user_code);
        //设备号
        tuiGuangNetworkParams.put("device_id", Tools.getDeviceId());
        TuiGuangApi.getService(UserGrowApiInterface.class).getTuiGuangInfo("v2", tuiGuangNetworkParams).subscribe(observer);

    }
}
