/*
 * Supplies the app's identity and a debug flag; KotlinBaseNetworkApi reads isDebug to decide
 * whether to log whole request and response bodies.
 */
package cn.com.elrotor.network.base;

import android.app.Application;

/**
 * What the app tells KotlinBaseNetworkApi about itself when it starts.
 */
public interface INetworkRequiredInfo {
    String getAppUaKey();

    String getAppVersionCode();

    Application getApplication();

    String getAppId();

    boolean isDebug();

    String getAppVersionName();
}
