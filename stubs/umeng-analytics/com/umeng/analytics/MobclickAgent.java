// Stand-in for the Umeng analytics SDK (com.umeng.analytics): there is no analytics service here,
// so events and page times are neither recorded nor sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
