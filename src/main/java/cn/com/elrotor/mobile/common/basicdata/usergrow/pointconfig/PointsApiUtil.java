/*
 * Sends one request to award points for a rule id and tells the user the outcome.
 * AppPointsInfo.onIntercept calls it with the id of the rule a request matched. Nothing is sent
 * unless user growth is enabled. A successful award (code 1 with data) shows PointGetToast with
 * the rule title and points. Code 20004 triggers the same logout steps AppPointsInfo uses. Network
 * failures are only logged.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig;

import android.util.Log;
import android.widget.Toast;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface;
import cn.com.elrotor.mobile.common.api.beans.PointsResponseData;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.basicdata.usergrow.views.PointGetToast;
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi;

public class PointsApiUtil {
    public static void requestPoints(final String ruleId){
        Log.i("point_api", "1、requestPointApi "+ruleId );
        if (AppInfoManager.INSTANCE.isUserGrowEnabled()){
            String clientID = BaseApplication.INSTANCE.getResources().getString(R.string.appid);
            // Read at call time and sent without checking whether it is empty.
            String accessToken = SharedPreferencesTools.getUserInfo("oauth_token");
            TuiGuangApi.getService(UserGrowApiInterface.class).requestPoints("v2",
                    accessToken,
                    clientID,
                    ruleId
            ).subscribe(new BaseObserver(null,
                    new MvvmNetworkObserver<PointsResponseData>() {
                        @Override
                        public void onSuccess(PointsResponseData responseData, boolean isFromCache) {
                            Log.i("point_api", "2、requestPointApi "+ruleId );
                            // A toast appears only when the response, its data and code 1 are all
                            // present. Every other case is just logged.
                            if (responseData != null && responseData.data != null && responseData.code == 1) {
                                PointsResponseData.PointsRule data = responseData.data;
                                PointGetToast.show(data.title,data.points);
                            } else {
                                Log.i("point_api", "3、requestPointApi " + (responseData != null?GsonUtils.toJson(responseData):"Data is null"));
                            }
                            // Checked separately from the branch above, so a 20004 response is
                            // logged there first and then ends the login here.
                            if (responseData != null && responseData.code == 20004){
                                //清空xhn身份信息
                                SharedPreferencesTools.clearUserInfo(BaseApplication.INSTANCE);
                                RxBus.getDefault().post(new UpdateInfoEvent(true));
                                Toast.makeText(BaseApplication.INSTANCE, R.string.login_expired, Toast.LENGTH_LONG).show();
                                RxBus.getDefault().post(new LoginEvent(false));
                            }
                        }

                        @Override
                        public void onFailure(ResponseThrowable e) {
                            // Failures are not shown to the user and are not retried.
                            Log.i("point_api", "4、requestPointApi " + e.getCause()+":"+e.getMessage());
                            e.printStackTrace();
                        }
                    }
            ));
        }
    }
}
