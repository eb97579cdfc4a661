/*
 * Forwards debug, info and error messages to android.util.Log; the one-argument forms use the
 * default tag.
 */
package cn.com.elrotor.mobile.base.util;

import android.util.Log;

/**
 * Description: 日志输出，默认TAG为"Logcat"
 */
public class Logcat {
    private static final String TAG = "Logcat";

    private Logcat() {
    }

    public static void D(String msg) {
        D(TAG, msg);
    }

    public static void D(String tag, String msg) {
        // String.valueOf turns a null message into the text null, so Log always receives a string.
        Log.d(tag, String.valueOf(msg));
    }

    public static void I(String msg) {
        I(TAG, msg);
    }

    public static void I(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void E(String msg) {
        E(TAG, msg);
    }

    public static void E(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
