/*
 * Statistics contract whose implementations supply the six abstract methods. The default methods
 * only forward to them under other names, so onEvent, onPageStart and the build methods need no
 * code of their own.
 */
package cn.com.elrotor.mobile.common.router.umeng;

import android.content.Context;
import android.util.Pair;

import java.util.Map;

/**
 * Statistics service found through VocServiceLoader. The onEvent, onPageStart and build methods
 * are the names the callers use; they hand on to the log methods the implementation provides.
 */
public interface IUmengAutoService {

    void logEvent(String key, Map<String, String> paramsMap);

    void logEventName(String key);

    void logEventValue(String key, Map<String, String> paramsMap, int value);

    /**
     * Turns name-value pairs into the string map that the log methods take.
     */
    Map<String, String> monitorParams(Pair<String, Object>... params);

    void onPause(Context context);

    void onResume(Context context);

    default void onEvent(String key) {
        logEventName(key);
    }

    default void onEvent(String key, Map<String, String> paramsMap) {
        logEvent(key, paramsMap);
    }

    default void onEventDuration(String key, Map<String, String> paramsMap, int duration) {
        logEventValue(key, paramsMap, duration);
    }

    /**
     * A page start is logged as an event named after the page, with no parameters.
     */
    default void onPageStart(String pageName) {
        logEventName(pageName);
    }

    default Map<String, String> buildParams(Pair<String, Object>... params) {
        return monitorParams(params);
    }

    /**
     * Gives the same result as buildParams.
     */
    default Map<String, String> buildEventParams(Pair<String, Object>... params) {
        return monitorParams(params);
    }
}
