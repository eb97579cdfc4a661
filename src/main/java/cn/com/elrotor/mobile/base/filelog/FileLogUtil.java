/*
 * Static helper. init records the debug flag and prepares the log folder, and haveWritePermission
 * asks the package manager about storage writes. Both need BaseApplication.INSTANCE to be set
 * first.
 */
package cn.com.elrotor.mobile.base.filelog;

import android.Manifest;
import android.content.pm.PackageManager;

import cn.com.elrotor.mobile.base.application.BaseApplication;

import java.io.File;

/**
 * File logging set-up: the log folder is the app's external "logs" folder, used only when the app
 * may write to storage.
 */
public class FileLogUtil {
    private static File logDir;
    private static boolean debug;

    private FileLogUtil() {
    }

    public static boolean haveWritePermission(String packageName) {
        return BaseApplication.INSTANCE.getPackageManager().checkPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, packageName) == PackageManager.PERMISSION_GRANTED;
    }

    public static void init(boolean isDebug) {
        debug = isDebug;
        logDir = BaseApplication.INSTANCE.getExternalFilesDir("logs");
        // getExternalFilesDir returns null when external storage is unavailable, so logDir can
        // stay null and must be checked before use.
        if (logDir != null && !logDir.exists()) {
            logDir.mkdirs();
        }
    }
}
