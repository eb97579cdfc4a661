/*
 * Registered through AutoService as the IUmengAutoService provider; it forwards analytics calls to
 * MobclickAgent. Events and event names also go to MatomoTracker and to the debug log, while
 * values and pause/resume calls go only to MobclickAgent.
 */
package cn.com.elrotor.mobile.wxhn;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.router.umeng.IUmengAutoService;
import cn.com.elrotor.mobile.wxhn.statistical.MatomoTracker;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.google.auto.service.AutoService;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

@AutoService(IUmengAutoService.class)
public class UmengAutoServiceImpl implements IUmengAutoService {
    @Override
    public void logEvent(String text, Map<String, String> paramsMap) {
        // Uses the application instance rather than a caller's context.
        MobclickAgent.onEvent(BaseApplication.INSTANCE, text, paramsMap);
        MatomoTracker.trackEvent(text, paramsMap);
        Log.d("Statistical", "Key : " + text + ", Param : " + paramsMap);
    }

    @Override
    public void logEventName(String key) {
        MobclickAgent.onEvent(BaseApplication.INSTANCE, key);
        // The event name is reported to Matomo as a screen view.
        MatomoTracker.trackScreen(key);
        Log.d("Statistical", "onEvent: " + key);
    }

    @Override
    public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    @Override
    @SafeVarargs
    public final Map<String, String> monitorParams(Pair<String, Object>... params) {
        return Monitor.buildParams(params);
    }

    /**
     * 通过该方法，可以为一个事件赋予一个数值，方便统计用户行为的一些习惯。
     */
    @Override
    public void logEventValue(String key, Map<String, String> paramsMap, int value) {
        // The value is sent only to Umeng, with no Matomo call and no log.
        MobclickAgent.onEventValue(BaseApplication.INSTANCE, key, paramsMap, value);
    }

    @Override
    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }
}
