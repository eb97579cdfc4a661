/*
 * Registered through AutoService as an IBaseLifecycleService, so a service loader can find it with
 * no direct reference. It hands each activity's pause and resume straight to Monitor.getManager().
 */
package cn.com.elrotor.mobile.wxhn.statistical;

import android.app.Activity;

import cn.com.elrotor.mobile.base.autoservice.IBaseLifecycleService;

import com.google.auto.service.AutoService;

/**
 * Passes every page's resume and pause to the statistics manager (found by BaseSlideBackActivity
 * through VocServiceLoader).
 */
@AutoService(IBaseLifecycleService.class)
public class MonitorLifecycleService implements IBaseLifecycleService {
    /**
     * Creation is not counted. Only the resume and pause pair reaches the manager, which receives
     * the activity as its Context.
     */
    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
        Monitor.getManager().onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        Monitor.getManager().onResume(activity);
    }
}
