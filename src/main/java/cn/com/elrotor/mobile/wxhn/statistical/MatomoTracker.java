/*
 * Sends page and event hits to a Matomo server through one lazily built Tracker shared by the
 * whole process. getTracker builds it only once BaseApplication.orgId is positive; until then it
 * returns null and both track methods do nothing. trackScreen adds the page name and a fixed
 * channel id as custom variables, while trackEvent turns a map into numbered custom variables. Any
 * exception while tracking is logged and swallowed.
 */
package cn.com.elrotor.mobile.wxhn.statistical;

import android.text.TextUtils;
import android.util.Log;

import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;

import java.util.Iterator;
import java.util.Map;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;
import org.matomo.sdk.extra.TrackHelper;

public class MatomoTracker {
    private static final String TAG = "MatomoTracker";

    private static Tracker tracker;
    private static String channelId = "android";

    /**
     * Synchronized so concurrent first calls build only one Tracker. orgId is passed as the Matomo
     * site id. A null result is not remembered, so later calls try again.
     */
    private static synchronized Tracker getTracker() {
        if (tracker == null) {
            if (BaseApplication.orgId > 0) {
                TrackerBuilder trackerBuilder = TrackerBuilder.createDefault(BaseNetworkApi.localize("https://click.tracker.example/matomo.php"), BaseApplication.orgId);
                trackerBuilder.setApplicationBaseUrl("https://" + BaseApplication.INSTANCE.getResources().getString(R.string.application_name));
                tracker = trackerBuilder.build(Matomo.getInstance(BaseApplication.INSTANCE));
            }
        }
        return tracker;
    }

    public static void trackScreen(String pageName) {
        try {
            if (getTracker() != null) {
                TrackHelper.Screen screen = TrackHelper.track().screen(pageName);
                screen.variable(1, "screen", pageName);
                screen.variable(2, "channel_id", channelId);
                screen.with(getTracker());
                Log.d(TAG, "onEvent: " + pageName);
            }
        } catch (Exception e) {
            Logcat.D("tracker onEvent fail");
        }
    }

    public static void trackEvent(String eventName, Map<String, String> value) {
        try {
            if (getTracker() != null) {
                TrackHelper.Screen screen = TrackHelper.track().screen(eventName);
                // Keys other than "title" become variables numbered from 1 in map order, and
                // "screen" takes the next number. Example: {title=News, k=v} sets the title to
                // News, variable 1 to k=v and variable 2 to screen=eventName. A null map throws
                // inside the try and is only logged.
                Iterator<Map.Entry<String, String>> iterator = value.entrySet().iterator();
                int index = 1;
                while (iterator.hasNext()) {
                    final Map.Entry<String, String> entry = iterator.next();
                    if (entry.getKey().equals("title")) {
                        if (!TextUtils.isEmpty(entry.getValue())) {
                            screen.title(entry.getValue());
                        }
                    } else {
                        screen.variable(index++, entry.getKey(), entry.getValue());
                    }
                }
                screen.variable(index, "screen", eventName);
                screen.with(getTracker());
                Log.d(TAG, "onEvent: " + eventName);
            }
        } catch (Exception e) {
            Logcat.D("tracker onEvent fail");
        }
    }
}
