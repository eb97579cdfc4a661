/*
 * Fetches an ARouter service by its path, typed by the caller.
 */
package cn.com.elrotor.mobile.common.router;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Looks up a routed service by its path; null when nothing is registered under it.
 */
public class RouteServiceManager {

    @SuppressWarnings("unchecked")
    public static <T> T provide(Class<T> clazz, String path) {
        Object service = ARouter.getInstance().build(path).navigation();
        // isInstance is false both for null and for a different type, so the caller gets null
        // instead of a ClassCastException.
        return clazz.isInstance(service) ? (T) service : null;
    }

    public static <T> T getService(Class<T> clazz, String path) {
        return provide(clazz, path);
    }
}
