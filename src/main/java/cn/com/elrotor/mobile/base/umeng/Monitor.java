/*
 * Gathers analytics calls behind one eagerly created singleton reached through instance(). Every
 * method only writes the event name and its arguments to the debug log under the tag Monitor, so
 * calls have no other effect and need no particular order.
 */
package cn.com.elrotor.mobile.base.umeng;

import android.util.Log;

import java.util.Map;

/**
 * Description: 统计（友盟）的封装
 * Stand-in for the analytics service, which can't be had here: events are written to the log.
 */
public class Monitor {
    private static final String TAG = "Monitor";
    private static final Monitor INSTANCE = new Monitor();

    private Monitor() {
    }

    public static Monitor instance() {
        return INSTANCE;
    }

    public void onEvent(String eventId) {
        Log.d(TAG, "onEvent " + eventId);
    }

    /**
     * The params map is logged through string concatenation, so a null map prints as null.
     */
    public void beginEvent(String eventId, Map<String, String> params) {
        Log.d(TAG, "beginEvent " + eventId + " " + params);
    }

    public void endEvent(String eventId) {
        Log.d(TAG, "endEvent " + eventId);
    }

    public void onPageStart(String pageName) {
        Log.d(TAG, "onPageStart " + pageName);
    }

    public void onPageEnd(String pageName) {
        Log.d(TAG, "onPageEnd " + pageName);
    }

    /**
     * 报纸/网页访问统计
     */
    public void onNewsPaperNetMonitorEvent(int type, String id, String url) {
        Log.d(TAG, "onNewsPaperNetMonitorEvent " + type + " " + id + " " + url);
    }

    /**
     * Logs the same fields as the three-argument form, with content added after the URL.
     */
    public void onNewsPaperNetMonitorEvent(int type, String id, String url, String content) {
        Log.d(TAG, "onNewsPaperNetMonitorEvent " + type + " " + id + " " + url + " " + content);
    }
}
