// Stand-in for the AppUpdate library's helpers (com.vector.update_app.utils): where a version's
// package is stored, whether it is there, and handing it to the package installer.
package com.vector.update_app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.vector.update_app.UpdateAppBean;

import java.io.File;

public class AppUpdateUtils {

    /**
     * The package file of the described version: "<new version>.apk" in the target directory.
     */
    public static File getAppFile(UpdateAppBean updateApp) {
        return new File(updateApp.getTargetPath(), updateApp.getNewVersion() + ".apk");
    }

    public static boolean appIsDownloaded(UpdateAppBean updateApp) {
        File file = getAppFile(updateApp);
        // Any non-empty file counts as downloaded here, whereas the library checks the file's MD5
        // against the update description.
        return file.isFile() && file.length() > 0;
    }

    public static boolean installApp(Activity activity, File appFile) {
        if (activity == null || appFile == null || !appFile.isFile()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(appFile), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
