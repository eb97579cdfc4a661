/*
 * Callback contract with one method per lifecycle step, each handed the activity it fires for; it
 * carries no state of its own.
 */
package cn.com.elrotor.mobile.base.autoservice;

import android.app.Activity;

/**
 * Hooks another module into every BaseSlideBackActivity's lifecycle (registered with @AutoService).
 */
public interface IBaseLifecycleService {
    void onCreate(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);
}
