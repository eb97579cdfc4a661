/*
 * Declares the statistics calls the app makes: plain events with a parameter map, timed events
 * opened by onEventBegin and closed by onEventEnd under the same id, page starts, and activity
 * pause and resume. Every default method funnels into one of the six abstract calls, so an
 * implementation only has to supply those. The many aliases exist side by side and behave the same
 * as the call they wrap.
 */
package cn.com.elrotor.mobile.wxhn.statistical;

import android.content.Context;

import java.util.Map;

/**
 * 统计管理类接口，实现类见 {@link MonitorManagerImpl}
 */
public interface MonitorManager {
    /**
     * Every plain-event alias below ends here, and the defaults hand the caller's map on
     * unchanged.
     */
    void onEvent(String eventId, Map<String, String> params);

    void onPageStart(String pageName);

    void onEventBegin(String eventId, Map<String, String> params);

    void onEventEnd(String eventId);

    void onPause(Context context);

    void onResume(Context context);

    /**
     * The shorter forms callers use: an event without params of its own carries the channel id
     * (Monitor.buildParams), so it is counted like the others.
     */
    default void onEvent(String eventId) {
        onEvent(eventId, Monitor.buildParams());
    }

    default void onEventWithParams(String eventId, Map<String, String> params) {
        onEvent(eventId, params);
    }

    default void trackEvent(String eventId) {
        onEvent(eventId);
    }

    default void trackEvent(String eventId, Map<String, String> params) {
        onEvent(eventId, params);
    }

    default void trackEventWithParams(String eventId, Map<String, String> params) {
        onEvent(eventId, params);
    }

    default void trackSimpleEvent(String eventId) {
        onEvent(eventId);
    }

    default void track(String eventId) {
        onEvent(eventId);
    }

    default void track(String eventId, Map<String, String> params) {
        onEvent(eventId, params);
    }

    default void reportEvent(String eventId, Map<String, String> params) {
        onEvent(eventId, params);
    }

    /**
     * A tracked page is also a timed event under its name, which trackPageEnd ends.
     */
    default void trackPageStart(String pageName, Map<String, String> params) {
        // The page is reported first, then a timed event begins under the page name. trackPageEnd
        // must get the same name to close it.
        onPageStart(pageName);
        onEventBegin(pageName, params);
    }

    default void trackPageEnd(String pageName) {
        // No page-end call is made here; only the timed event opened by trackPageStart is ended.
        onEventEnd(pageName);
    }

    /**
     * Same effect as trackPageEnd: both end a timed event by its id.
     */
    default void endEvent(String eventId) {
        onEventEnd(eventId);
    }
}
