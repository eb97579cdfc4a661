/*
 * Tracks whether the user has signed in today, fetched from the user-growth service, and posts a
 * TodaySignUpdateEvent on the RxBus after each response or failure. Its single instance subscribes
 * to the bus when created; a LoginEvent reloads the status and, for a login, also asks
 * PointsApiUtil to request points for rule "1". Each successful response also refreshes the theme
 * through ThemeManager. A 20004 status while a token is stored is handled as an expired login:
 * user info is cleared, a toast is shown and logout events are posted.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.rxbus.Subscribe;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface;
import cn.com.elrotor.mobile.common.api.beans.TodaySignResponseData;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.PointsApiUtil;
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi;

public final class TodaySign extends MvvmBaseModel<TodaySignResponseData, TodaySignResponseData> {
    public final static String TAG = "TodaySign";
    /**
     * volatile keeps the double-checked locking in getInstance from publishing a partly
     * constructed object.
     */
    private static volatile TodaySign instance = null;

    /**
     * False until a response says otherwise; reset to false on failure or on a response without
     * data.
     */
    private boolean signed = false;

    private TodaySign() {
        super(false, null, null);
        RxBus.getDefault().register(this);
    }

    public static TodaySign getInstance() {
        if (instance == null) {
            synchronized (TodaySign.class) {
                if (instance == null) {
                    instance = new TodaySign();
                }
            }
        }
        return instance;
    }

    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent){
        Log.d(TAG, "LoginEvent received:" + loginEvent.isLogin);
        load();
        // Points are requested only on login, not on logout, and this happens without waiting for
        // the load above to finish.
        if (loginEvent.isLogin){
            PointsApiUtil.requestPoints("1");
        }
    }

    public boolean isSigned() {
        return signed;
    }

    @Override
    public void onSuccess(TodaySignResponseData t, boolean isFromCache) {
        if (t != null && t.data != null) {
            signed = t.data.signed;
        } else {
            signed = false;
        }
        //这里如果是需要登陆而又没有的话，则发送退出通知
        if (t != null && t.statusCode == 20004
                && !TextUtils.isEmpty(SharedPreferencesTools.getUserInfo("oauth_token"))) {
            // Clearing user info empties the token checked above, so later 20004 responses do not
            // repeat this logout.
            SharedPreferencesTools.clearUserInfo(BaseApplication.INSTANCE);
            RxBus.getDefault().post(new UpdateInfoEvent(true));
            Toast.makeText(BaseApplication.INSTANCE, R.string.login_expired, Toast.LENGTH_LONG).show();
            RxBus.getDefault().post(new LoginEvent(false));
        }

        //直接拉取更新主题
        ThemeManager.getInstance().refreshTheme();
        // The theme refresh and this event happen on every success, including the expired-login
        // path.
        RxBus.getDefault().post(new TodaySignUpdateEvent());
    }

    @Override
    public void load() {
        // With user growth disabled, nothing is requested, no event is posted and signed keeps its
        // last value.
        if (AppInfoManager.Companion.isUserGrowEnabled()) {
            TuiGuangApi
                    .getService(UserGrowApiInterface.class)
                    .getTodaySignInfo("v2", SharedPreferencesTools.getUserInfo("oauth_token"), BaseApplication.INSTANCE.getResources().getString(R.string.appid))
                    .subscribe(new BaseObserver(null, this));
        }
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        e.printStackTrace();
        Log.e(TAG, e.getMessage());
        // A failed request reads as "not signed" until the next success.
        signed = false;
        RxBus.getDefault().post(new TodaySignUpdateEvent());
    }

    @Override
    public void refresh() {
        load();
    }
}
