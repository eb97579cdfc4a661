/*
 * Prepares each Robolectric test's application in a fixed order. attachBaseContext runs first and
 * drops the singletons the previous test's application left behind. onCreate then starts the
 * shared server if there is none yet, seeds the route cache, runs the app's own start-up and
 * finally re-points ARouter's static context at this application. The server lives in a static
 * field, so one server and one base-URL property serve every test in the JVM.
 */
package cn.com.elrotor.mobile.wxhn.application;

import localserver.LocalServer;

/**
 * Robolectric runs this in place of the manifest's XApplication (the "Test" prefix). Before the
 * app's own start-up it starts the local server once and points the app's base-URL setting
 * (network.base.url) at it, and hands ARouter the route classes found on the class path, as a
 * device's first scan of its dex files would (see ArouterRouteTable).
 */
public class TestXApplication extends XApplication {
    /**
     * Static so it outlives each test's application; it is null only before the first onCreate in
     * the JVM.
     */
    static LocalServer server;

    @Override
    public void onCreate() {
        try {
            if (server == null) {
                server = LocalServer.start(0);
                // Set before super.onCreate() so the app's start-up reads the local server's
                // address.
                System.setProperty("network.base.url", server.url());
            }
            // Runs on every onCreate, outside the server guard, because each test gets a new
            // application to hand the routes to.
            ArouterRouteTable.seedCache(this, ArouterRouteTable.find(getClass().getClassLoader()));
        } catch (Exception e) {
            // Any set-up failure is rethrown unchecked, so the test fails at once instead of
            // running against a half-built app.
            throw new IllegalStateException(e);
        }
        super.onCreate();
        // ARouter starts pages without a context from the application it was first given (it is
        // given one once per JVM): point it at this test's application
        try {
            // Done after super.onCreate() so the app's own ARouter set-up has already run; the
            // field is static, hence the null target in set().
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void attachBaseContext(android.content.Context base) {
        super.attachBaseContext(base);
        // each test has a fresh data folder: the database helpers kept by the last test's
        // application would still write to the old one
        try {
            // Each helper's static instance is set to null so nothing bound to the last
            // application is kept.
            for (String helper : new String[]{"cn.com.elrotor.mobile.common.db.NewsDBHelper",
                    "cn.com.elrotor.mobile.xhnmedia.db.MediaDBHelper"}) {
                // This runs right after super.attachBaseContext and before onCreate, so the fields
                // are cleared before any start-up code can reach the helpers.
                java.lang.reflect.Field instance = Class.forName(helper).getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
            // and the ARouter services (providers) made for the last test's application
            java.lang.reflect.Field providers = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers");
            // Warehouse.providers is a static map: it is cleared in place rather than replaced, so
            // the map ARouter already holds stays the same object.
            providers.setAccessible(true);
            ((java.util.Map<?, ?>) providers.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
