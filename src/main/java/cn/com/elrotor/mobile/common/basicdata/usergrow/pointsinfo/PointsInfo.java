/*
 * Keeps the signed-in user's points and score from the user-growth service and posts a
 * PointsInfoUpdateEvent on the RxBus after each response or failure, so views can re-read
 * getPoints and getScore. Its single instance registers with ForegroundManager and RxBus when
 * created, so a LoginEvent or the app coming to the foreground calls load(), as does refresh().
 * load() hands itself to a BaseObserver, and results come back through onSuccess or onFailure. A
 * status code of 20004 while a token is still stored counts as an expired login: stored user info
 * is cleared, a toast is shown and logout events are posted.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.foreground.ForegroundManager;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.rxbus.Subscribe;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface;
import cn.com.elrotor.mobile.common.api.beans.PointsInfoResponseData;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi;

public final class PointsInfo extends MvvmBaseModel<PointsInfoResponseData, PointsInfoResponseData> implements ForegroundManager.Listener {
    public final static String TAG = "PointsInfo";
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a half-built instance.
     */
    private static volatile PointsInfo instance = null;

    /**
     * Last payload received; null before the first response, after a failure, or when a response
     * has no data, and then both getters return -1.
     */
    private PointsInfoResponseData.Data data;

    /**
     * Creating the instance subscribes it to foreground changes and bus events for the rest of the
     * process, so only getInstance should construct it.
     */
    private PointsInfo() {
        super(false, null, null);
        ForegroundManager.getInstance().addListener(this);
        RxBus.getDefault().register(this);
    }

    public static PointsInfo getInstance() {
        if (instance == null) {
            synchronized (PointsInfo.class) {
                if (instance == null) {
                    instance = new PointsInfo();
                }
            }
        }
        return instance;
    }

    /**
     * -1 means "no data", which can't be told apart from a real value of -1.
     */
    public int getPoints(){
       if(data != null) {
           return data.points;
       }else{
           return -1;
       }
    }

    public int getScore() {
        if(data != null) {
            Log.d(TAG, data.score + "");
            return data.score;
        }else{
            return -1;
        }
    }

    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent){
        Log.d(TAG, "LoginEvent received:" + loginEvent.isLogin);
        load();
    }

    @Override
    public void onSuccess(PointsInfoResponseData t, boolean isFromCache) {
        if (t != null && t.data != null) {
            data = t.data;
        } else {
            data = null;
        }
        //这里如果是需要登陆而又没有的话，则发送退出通知
        if (t != null && t.statusCode == 20004
                && !TextUtils.isEmpty(SharedPreferencesTools.getUserInfo("oauth_token"))) {
            // Clearing user info first also empties the token, so the condition above is false for
            // later 20004 responses and this logout runs only once per login.
            SharedPreferencesTools.clearUserInfo(BaseApplication.INSTANCE);
            RxBus.getDefault().post(new UpdateInfoEvent(true));
            Toast.makeText(BaseApplication.INSTANCE, R.string.login_expired, Toast.LENGTH_LONG).show();
            RxBus.getDefault().post(new LoginEvent(false));
        }
        // Posted on every success, including the expired-login path, after data has been replaced.
        RxBus.getDefault().post(new PointsInfoUpdateEvent());
    }

    @Override
    public void load() {
        // When user growth is disabled nothing is requested and no event is posted; data keeps its
        // previous value.
        if (AppInfoManager.Companion.isUserGrowEnabled()) {
            TuiGuangApi
                    .getService(UserGrowApiInterface.class)
                    .getPointsInfo("v2", SharedPreferencesTools.getUserInfo("oauth_token"), BaseApplication.INSTANCE.getResources().getString(R.string.appid))
                    .subscribe(new BaseObserver(null, this));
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
    public void onFailure(ResponseThrowable e) {
        e.printStackTrace();
        Log.e(TAG, e.getMessage());
        // Dropping data makes both getters return -1 until the next successful load.
        data = null;
        RxBus.getDefault().post(new PointsInfoUpdateEvent());
    }

    @Override
    public void refresh() {
        load();
    }

}
