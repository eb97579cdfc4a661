/*
 * Keeps the points configuration (the points name and the list of earning rules) fetched from the
 * server, and reloads it each time the app returns to the foreground. The constructor registers
 * for foreground changes and registers itself as the request hook of ResponseInterceptor. From
 * then on, outgoing requests reach onIntercept whenever shouldIntercept returns true. onIntercept
 * matches each request against the rules' apiPath and method, and asks PointsApiUtil to award
 * points for the first rule that matches. onSuccess and onFailure replace the shared data field
 * and post PointsInfoUpdateEvent so listeners can refresh.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.foreground.ForegroundManager;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface;
import cn.com.elrotor.mobile.common.api.beans.AppPointsInfoResponseData;
import cn.com.elrotor.mobile.common.api.beans.AppPointsInfoResponseData.PointsRule;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo.PointsInfoUpdateEvent;
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.network.interceptor.ResponseInterceptor;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi;

import okhttp3.Request;

public final class AppPointsInfo extends MvvmBaseModel<AppPointsInfoResponseData,AppPointsInfoResponseData> implements ForegroundManager.Listener, ResponseInterceptor.RequestCallback {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AppPointsInfo instance;
    private static final String PREF_KEY = "usergrow_app_points_info_pref_key";
    private AppPointsInfoResponseData.Data data;
    private PointsRule firstRule,secondRule;
    public static final String TAG = "AppPointsInfo";
    /**
     * Rule id values as strings; onSuccess compares rule ids with "1" and "2" by their string
     * form.
     */
    public static final String RULE_TYPE_FIRST = "1";
    public static final String RULE_TYPE_SECOND = "2";
    public static final String RULE_TYPE_FIFTH = "5";

    private AppPointsInfo() {
        super(false, PREF_KEY,null);
        ForegroundManager.getInstance().addListener(this);
        getCachedDataOnly();
        // Registered last, after the cached data is requested, so onIntercept can start matching
        // against whatever rules are loaded.
        ResponseInterceptor.setRequestCallback(this);
    }

    public static AppPointsInfo getInstance() {
        if (instance == null) {
            // 同步代码块
            synchronized (AppPointsInfo.class) {
                if (instance == null) {
                    instance = new AppPointsInfo();
                }
            }
        }
        return instance;
    }

    @Override
    public void onIntercept(Request request) {
        String requestParams = RequestUtil.getRequestParams(request);
        Log.i("point_onRequest","1、requestParams:" + requestParams);
        // With no request parameters or no loaded rules, no points are requested.
        if (TextUtils.isEmpty(requestParams) || data == null || data.rules == null || data.rules.size() <= 0){
            return;
        }
        for (PointsRule rule : data.rules){
            Log.d("point_onRequest","2.1、Rule:" + GsonUtils.toJson(rule));
            // Matching is a substring test, so an apiPath of "/like" matches any request whose
            // parameters contain "/like".
            if (rule == null || rule.apiPath == null || !requestParams.contains(rule.apiPath)){
                continue;
            }
            // A rule with an empty method matches any HTTP method. Otherwise the test is
            // case-insensitive and by containment, so a rule method of "get,post" accepts both GET
            // and POST.
            if (!TextUtils.isEmpty(rule.method)){
                if (rule.method.toLowerCase().contains(request.method().toLowerCase())){
                    //规则里面有method 请求的method 一样。
                }else {
                    Log.i("point_onRequest","2.2、Rule:" + GsonUtils.toJson(rule) + " method does not match.");
                    continue;
                }
            }
            Log.i("point_onRequest","2、MatchedRule:" + GsonUtils.toJson(rule));
            // At most one rule is awarded per request: the loop breaks after the first match.
            PointsApiUtil.requestPoints(String.valueOf(rule.id));
            break;
        }
    }

    @Override
    public boolean shouldIntercept() {
        // Disabled user growth turns off interception entirely.
        return AppInfoManager.INSTANCE.isUserGrowEnabled();
    }

    public String getPointsName(){
        if (data != null && data.config != null && data.config != null) {
            return data.config.pointsName;
        }
        // Fallback name when no config has been loaded.
        return "积分";
    }

    public String getPointsText() {
        // With firstRule.points 5 and the default name, this returns "5积分". It returns an empty
        // string until a rule with id 1 has been seen.
        return (firstRule != null) ? firstRule.points + getInstance().getPointsName() : "";
    }

    public boolean hasRule(String ruleId){
        if (data == null || data.rules == null || data.rules.size() <= 0){
            return false;
        }
        for (PointsRule rule : data.rules){
            if (rule == null || rule.id == null){
                continue;
            }
            // Compares by string form, so a caller passing "1" matches a rule whose id is the
            // number 1.
            if (rule.id.toString().equals(ruleId)){
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBecameForeground() {
        // Each return to the foreground triggers a network reload, not only the first.
        load();
    }

    @Override
    public void onBecameBackground() {

    }

    @Override
    public void onSuccess(AppPointsInfoResponseData newData, boolean isFromCache) {
        if (newData != null && newData.data != null) {
            data = newData.data;
            // 查找第一条 id 为 1 或 2 的规则
            if (data.rules != null) {
                // The loop stops at the first rule whose id is 1 or 2, so each pass assigns only
                // one of firstRule and secondRule. The other keeps whatever value it had before.
                for (PointsRule pointsRule : data.rules){
                    if (pointsRule != null && "1".equalsIgnoreCase(String.valueOf(pointsRule.id))){
                        this.firstRule = pointsRule;
                        break;
                    }else if (pointsRule != null && "2".equalsIgnoreCase(String.valueOf(pointsRule.id))){
                        this.secondRule = pointsRule;
                        break;
                    }
                }
            }
        }else{
            // Clearing data disables onIntercept and hasRule. firstRule and secondRule keep their
            // old values.
            data = null;
        }
        // Code 20004 is treated as an expired login: stored identity is cleared, listeners are
        // told, and the user sees a toast. This check runs whether or not data was present.
        if (newData != null && newData.code == 20004) {
            //清空xhn身份信息
            SharedPreferencesTools.clearUserInfo(BaseApplication.INSTANCE);
            RxBus.getDefault().post(new UpdateInfoEvent(true));
            Toast.makeText(BaseApplication.INSTANCE, R.string.login_expired, Toast.LENGTH_LONG).show();
            RxBus.getDefault().post(new LoginEvent(false));
        }
        // Posted on every response, including null ones.
        RxBus.getDefault().post(new PointsInfoUpdateEvent());
    }

    @Override
    public void load() {
        if (AppInfoManager.INSTANCE.isUserGrowEnabled()){
            String clientID = BaseApplication.INSTANCE.getResources().getString(R.string.appid);
            TuiGuangApi.getService(UserGrowApiInterface.class)
                    .getAppPointsInfo("v2", clientID)
                    .subscribe(new BaseObserver(null,this));
        }
    }

    @Override
    public void refresh() {
        load();
    }

    @Override
    public void onFailure(ResponseThrowable error) {
        error.printStackTrace();
        Log.e(TAG, error.getMessage());
        // On failure, rules stop matching but getPointsText still uses the last firstRule.
        data = null;
        RxBus.getDefault().post(new PointsInfoUpdateEvent());
    }

}
