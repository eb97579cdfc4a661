/*
 * Reports whether the app runs on an emulator by matching Build fields against known emulator
 * values; a single match is enough.
 */
package cn.com.elrotor.mobile.base.util;

import android.os.Build;

/**
 * Description: 运行环境检测
 */
public class RootUtil {
    private RootUtil() {
    }

    /**
     * 是否运行在模拟器上（依据系统的构建信息）
     */
    public static boolean isEmulator() {
        // Every check reads static Build fields, so the result stays the same for the whole
        // process.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }
}
