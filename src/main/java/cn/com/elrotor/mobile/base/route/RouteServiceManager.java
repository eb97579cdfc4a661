/*
 * Looks up a cross-module service by its route path and returns it only when it has the requested
 * type. Lookup failures, unknown routes and a wrong type all give null, so callers need just one
 * null check.
 */
package cn.com.elrotor.mobile.base.route;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Looks up a service another module provides through ARouter (an IProvider under a route path).
 */
public class RouteServiceManager {
    private RouteServiceManager() {
    }

    /**
     * @return the provider at path if it is a clz, else null (no such route or another type)
     */
    public static <T> T provide(Class<T> clz, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Object provider = null;
        // Exceptions thrown during navigation are printed and treated as no provider.
        try {
            provider = ARouter.getInstance().build(path).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // isInstance is false for null, so a route with no target also returns null.
        if (clz.isInstance(provider)) {
            return clz.cast(provider);
        }
        return null;
    }
}
