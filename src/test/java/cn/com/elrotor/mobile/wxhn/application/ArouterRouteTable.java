/*
 * Lists the generated ARouter route classes on the test class path and writes them into ARouter's
 * own router-map cache. Call find with the test's class loader, then seedCache with the result,
 * both before ARouter.init, so that init reads the cache instead of scanning dex files.
 */
package cn.com.elrotor.mobile.wxhn.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.utils.Consts;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * On a device ARouter lists its generated route classes by reading the APK's dex files
 * (ClassUtils.getFileNameByPackageName). Under Robolectric applicationInfo.sourceDir is the
 * resources .ap_, which holds no dex: the scan finds nothing, no route (not even ARouter's own
 * interceptor/autowired services) is registered, and navigation returns null.
 *
 * <p>ARouter's own release-mode path reads the same list from a SharedPreferences cache when the
 * app version has not changed. Seeding that cache with the class names found on the test class
 * path, before ARouter.init and without ARouter.openDebug(), makes init load every generated
 * Root/Providers/Interceptors class. Only public API is used (SharedPreferences and ARouter's
 * public Consts); the app's code is the same as on a device.
 */
final class ArouterRouteTable {
    private ArouterRouteTable() {
    }

    /** Every class under com.alibaba.android.arouter.routes on the class path (dirs and jars). */
    static Set<String> find(ClassLoader loader) throws IOException, URISyntaxException {
        // Resource path of the routes package, e.g. com/alibaba/android/arouter/routes; each
        // directory or jar holding that package yields one URL.
        String pkgPath = Consts.ROUTE_ROOT_PAKCAGE.replace('.', '/');
        // A TreeSet drops a class seen in two class path entries and keeps the names sorted.
        Set<String> names = new TreeSet<>();
        Enumeration<URL> urls = loader.getResources(pkgPath);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // listFiles returns null when the path cannot be listed; that case adds nothing.
                File[] files = new File(url.toURI()).listFiles();
                for (File f : files == null ? new File[0] : files) {
                    addIfRouteClass(names, pkgPath + "/" + f.getName());
                }
            } else if ("jar".equals(url.getProtocol())) {
                // A jar URL points inside an archive: every entry of that jar is tested against
                // the prefix, not only those in the package.
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    for (JarEntry e : Collections.list(jar.entries())) {
                        addIfRouteClass(names, e.getName());
                    }
                }
            }
        }
        return names;
    }

    private static void addIfRouteClass(Set<String> names, String entry) {
        String prefix = Consts.ROUTE_ROOT_PAKCAGE.replace('.', '/') + "/" + Consts.SDK_NAME + Consts.SEPARATOR;
        // Accepts only direct children of the routes package whose names start with ARouter$$,
        // e.g. com/alibaba/android/arouter/routes/ARouter$$Root$$app.class becomes
        // com.alibaba.android.arouter.routes.ARouter$$Root$$app; an entry with a further slash, in
        // a subpackage, is skipped.
        if (entry.startsWith(prefix) && entry.endsWith(".class") && entry.indexOf('/', prefix.length()) < 0) {
            names.add(entry.substring(0, entry.length() - ".class".length()).replace('/', '.'));
        }
    }

    /** Writes ARouter's router-map cache so that a non-debug ARouter.init loads these classes. */
    @SuppressWarnings("deprecation")
    static void seedCache(Context context, Set<String> classNames) throws Exception {
        // ARouter uses the cache only if the stored version name and code equal the installed
        // package's, so both are read from the package manager.
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        SharedPreferences sp = context.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE);
        // commit() writes synchronously, so the values are stored before ARouter.init reads them.
        sp.edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, classNames)
                .putString(Consts.LAST_VERSION_NAME, info.versionName)
                .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                .commit();
    }
}
