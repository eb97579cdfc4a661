/*
 * Collects static helpers: screen and unit conversions from display metrics, device, network and
 * app-version queries, regex input checks, and small UI actions. Methods that take no Context read
 * through BaseApplication.INSTANCE, so they require the application to have been created; the
 * others use the context they are given.
 */
package cn.com.elrotor.mobile.base.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;

import cn.com.elrotor.mobile.base.application.BaseApplication;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Description: 常用工具方法（屏幕、设备、版本、格式校验）
 */
public class Tools {
    /**
     * Eleven digits, with 1 first and 3 to 9 second; 12345678901 fails on its second digit.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * An optional minus followed by at least one digit: -12 passes, while 1.5, +3 and the empty
     * string fail.
     */
    private static final Pattern NUMBER = Pattern.compile("^-?\\d+$");

    private Tools() {
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 5dp at density
        // 2.75 is 13.75, plus 0.5 gives 14.25, so 14 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        // Uses the same rounding with scaledDensity, which includes the user's font scale.
        return (int) (pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int get_screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int get_screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name and returns 0 when the
        // resource is not found.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 屏幕对角线尺寸（英寸）
     */
    public static double getScreenSizeOfDevice2(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Pixels divided by dots per inch give inches per side: 1080 by 1920 at 420 dpi is about
        // 2.57 by 4.57, so the diagonal is about 5.25 inches.
        double x = dm.widthPixels / (double) dm.xdpi;
        double y = dm.heightPixels / (double) dm.ydpi;
        return Math.sqrt(x * x + y * y);
    }

    /**
     * 大屏设备（最小宽度不小于600dp）
     */
    public static boolean isBigScreen() {
        // smallestScreenWidthDp measures the shorter side, so the result does not change when the
        // device rotates.
        return BaseApplication.INSTANCE.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both count as disconnected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOnMainThread() {
        // A thread without a Looper has a null myLooper, so it reports false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isNumber(String str) {
        return str != null && NUMBER.matcher(str).matches();
    }

    public static String filterHtml(String html) {
        // Removes everything from a < to the next >, so <b>hi</b> gives hi; entities such as &amp;
        // stay, and a lone < with no closing > is kept.
        return html == null ? "" : html.replaceAll("<[^>]+>", "");
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        String id = Settings.Secure.getString(BaseApplication.INSTANCE.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getVersion() {
        PackageInfo info = packageInfo();
        // Gives an empty string when package info cannot be read or has no version name;
        // getVersionCode gives 0 in the same case.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo() {
        try {
            return BaseApplication.INSTANCE.getPackageManager().getPackageInfo(BaseApplication.INSTANCE.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 从Context找到所在的Activity，找不到时为null
     */
    public static Activity scanForActivity(Context context) {
        // Walks down the chain of ContextWrapper base contexts until it finds an Activity; a
        // context that is neither an Activity nor a wrapper ends the search with null.
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 点击后一秒内不可再点，防止重复点击
     */
    public static void setEnableDelay(final View v) {
        if (v == null) {
            return;
        }
        // The view is re-enabled 1000 ms later from its own message queue; a second call in that
        // time posts another re-enable, but the first one still fires 1000 ms after the first
        // call.
        v.setEnabled(false);
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setEnabled(true);
            }
        }, 1000);
    }

    /**
     * 数组资源中的图片资源id
     */
    public static List<Integer> getMipmapArrayToRes(Context context, int arrayId) {
        List<Integer> list = new ArrayList<>();
        TypedArray array = context.getResources().obtainTypedArray(arrayId);
        for (int i = 0; i < array.length(); i++) {
            // Entries that are not resources give 0; the TypedArray is recycled after the loop and
            // must not be used afterwards.
            list.add(array.getResourceId(i, 0));
        }
        array.recycle();
        return list;
    }

    /**
     * 按当前时间生成不重复的文件名，如 20261213160301123.jpg
     */
    public static String getNextFileName(String suffix) {
        // Millisecond precision means two calls within the same millisecond return the same name;
        // the suffix is appended as given, so it must include its dot.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date()) + suffix;
    }

    public static void callPhone(String phoneNumber) {
        // ACTION_CALL dials at once and needs the CALL_PHONE permission; NEW_TASK is required
        // because the activity is started from the application context rather than from an
        // Activity.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.INSTANCE.startActivity(intent);
    }

    /**
     * 生成内容的二维码图片(400x400)；生成失败时为null
     */
    public static Bitmap createQRCode(String content) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 400, 400);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row, so (x, y) lands at y * width + x; set modules
                    // are black and all others white.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            // Encoding errors and rejected input give null instead of throwing.
            return null;
        }
    }
}
