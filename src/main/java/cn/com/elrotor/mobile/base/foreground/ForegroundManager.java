/*
 * Process-wide singleton registered as the application's activity callback. It counts started
 * activities, fires onBecameForeground when the count goes from 0 to 1 and onBecameBackground when
 * it returns to 0, and keeps a weak link to the last resumed activity. Nothing is counted until
 * init registers the callbacks. Listeners sit in a copy-on-write list, so one may add or remove
 * itself during a notification.
 */
package cn.com.elrotor.mobile.base.foreground;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the app comes to the foreground (its first started activity) and goes to
 * the background (its last activity stopped). Activities named in init's exclude list are not
 * counted.
 */
public class ForegroundManager implements Application.ActivityLifecycleCallbacks {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ForegroundManager instance;

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final List<String> excludedActivities = new ArrayList<>();
    /**
     * Weak, so a closed activity is not kept alive; any resumed activity becomes current, excluded
     * or not.
     */
    private WeakReference<Activity> currentActivity;
    /**
     * Number of started, not yet stopped, non-excluded activities. Example: A starts (1,
     * foreground event), B starts (2), A stops (1, no event), B stops (0, background event).
     */
    private int startedCount;
    private long latestActivityCreatedTime;
    private boolean lastExistFromHome;
    private Application application;

    public static ForegroundManager getInstance() {
        if (instance == null) {
            synchronized (ForegroundManager.class) {
                if (instance == null) {
                    instance = new ForegroundManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application, String[] excludedActivityNames) {
        if (excludedActivityNames != null) {
            // Names are matched against getClass().getName(), so they must be fully qualified
            // class names; each call appends to the list.
            excludedActivities.addAll(Arrays.asList(excludedActivityNames));
        }
        // one Application a process on a device; a host that makes a new one (the tests' JVM)
        // gets the callbacks moved to it
        if (this.application != application) {
            if (this.application != null) {
                this.application.unregisterActivityLifecycleCallbacks(this);
            }
            this.application = application;
            // The count restarts because activities started under the old Application will not
            // report their stops here.
            startedCount = 0;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * 最近一次回到前台的页面
     */
    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    public long getLatestActivityCreatedTime() {
        return latestActivityCreatedTime;
    }

    /**
     * 上一次进入后台是否是按Home等离开（而不是关闭了最后一个页面）
     */
    public boolean isLastExistFromHome() {
        return lastExistFromHome;
    }

    private boolean isExcluded(Activity activity) {
        return excludedActivities.contains(activity.getClass().getName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!isExcluded(activity)) {
            // Wall-clock time of the last non-excluded creation; the counting does not use it.
            latestActivityCreatedTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (isExcluded(activity)) {
            return;
        }
        startedCount++;
        if (startedCount == 1) {
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The zero guard keeps the count from going negative when a stop arrives for an activity
        // whose start was counted before a reset or before init registered the callbacks.
        if (isExcluded(activity) || startedCount == 0) {
            return;
        }
        startedCount--;
        if (startedCount == 0) {
            // isFinishing false means the last activity was only stopped, not closed, so the flag
            // becomes true.
            lastExistFromHome = !activity.isFinishing();
            for (Listener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compared by identity, so only the current activity's own destruction clears the
        // reference.
        if (getCurrentActivity() == activity) {
            currentActivity = null;
        }
    }

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }
}
