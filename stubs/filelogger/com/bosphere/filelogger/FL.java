// Stand-in for FileLogger (com.bosphere.filelogger) FL: static log calls by level; each goes to logcat.
package com.bosphere.filelogger;

import android.util.Log;

public final class FL {

    private FL() {
    }

    /**
     * Each call goes only to logcat here. FileLogger's FL can also append the line to its log
     * files.
     */
    public static void v(String tag, String fmt, Object... args) {
        Log.v(tag, format(fmt, args));
    }

    public static void d(String tag, String fmt, Object... args) {
        Log.d(tag, format(fmt, args));
    }

    public static void i(String tag, String fmt, Object... args) {
        Log.i(tag, format(fmt, args));
    }

    public static void w(String tag, String fmt, Object... args) {
        Log.w(tag, format(fmt, args));
    }

    public static void e(String tag, String fmt, Object... args) {
        Log.e(tag, format(fmt, args));
    }

    private static String format(String fmt, Object... args) {
        if (fmt == null) {
            return "null";
        }
        return args == null || args.length == 0 ? fmt : String.format(fmt, args);
    }
}
