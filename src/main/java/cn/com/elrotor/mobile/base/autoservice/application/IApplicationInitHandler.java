/*
 * Three start-up callbacks that differ only in the privacy case they are named for; each gets the
 * application and the main-process flag and returns nothing, so a handler's work lies wholly in
 * side effects.
 */
package cn.com.elrotor.mobile.base.autoservice.application;

import cn.com.elrotor.mobile.base.application.BaseApplication;

/**
 * Application start-up step of a module, registered with @AutoService and run by BaseApplication.
 * The boolean tells whether this is the app's main process.
 */
public interface IApplicationInitHandler {
    void onApplicationInitWhetherPrivacyAgreedOrNot(BaseApplication application, boolean isMainProcess);

    void onApplicationInitWithPrivacyAgreed(BaseApplication application, boolean isMainProcess);

    void onApplicationInitWithPrivacyDenied(BaseApplication application, boolean isMainProcess);
}
