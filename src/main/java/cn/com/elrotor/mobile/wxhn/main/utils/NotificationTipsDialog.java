/*
 * Shows a dialog only when the app's notifications are switched off, and its positive button opens
 * the system screen where the user can switch them on, while cancel just closes it. A null
 * activity shows nothing.
 */
package cn.com.elrotor.mobile.wxhn.main.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import com.evnedor.wxhn.activity.R;

/**
 * 通知未开启时提示用户开启，去开启打开本应用的通知设置
 */
public final class NotificationTipsDialog {
    private NotificationTipsDialog() {
    }

    public static void show(Activity activity) {
        if (activity == null || NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.notification_tips_title)
                .setMessage(R.string.notification_tips_message)
                .setPositiveButton(R.string.notification_tips_open, (dialog, which) -> openSettings(activity))
                .setNegativeButton(R.string.notification_tips_cancel, null)
                .show();
    }

    private static void openSettings(Activity activity) {
        Intent intent;
        // From Android 8.0 (API 26) there is a settings page for this app's notifications alone,
        // chosen by the package name in an extra; older versions only have the app details page,
        // addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}
