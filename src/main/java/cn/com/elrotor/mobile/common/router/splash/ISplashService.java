/*
 * Lets another module start the splash screen, passing a message and a title along with it.
 */
package cn.com.elrotor.mobile.common.router.splash;

import android.content.Context;

/**
 * Starts the splash screen, e.g. when a push message opens the app; found through VocServiceLoader.
 */
public interface ISplashService {
    void startSplashActivity(Context context, String msg, String title);
}
