/*
 * Groups app-wide helpers used by screens and views. The window and orientation helpers find the
 * Activity through Tools.scanForActivity and do nothing when there is none; hideSystemUi and
 * showSystemUi share savedUiVisibility and work as a pair. The image helpers are presets that all
 * funnel into loadImageCore, except the rounded, no-cache and preload variants, which build their
 * own Glide requests; each checks isContextValid first. The rest stand alone: view debouncing with
 * timers, clipboard access, file reading, Context unwrapping, and formatting of counts, durations
 * and reply text, plus reflective access to String fields.
 */
package cn.com.elrotor.mobile.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.GlideCircleWithBorder;
import cn.com.elrotor.mobile.common.views.marqueeview.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * @description: 通用工具类，这里的工具包含了具体的业务逻辑
 */

@SuppressLint("CheckResult")
public class CommonTools {
    /**
     * Holds the decor view flags saved by hideSystemUi; -1 means nothing is saved, so showSystemUi
     * skips restoring. Being static, it is shared by all activities.
     */
    public static int savedUiVisibility = -1;

    /**
     * 增加全屏标志到window上
     */
    public static void addFullScreenFlag(Context context) {
        //增加全屏标识到window上
        if (context == null || Tools.scanForActivity(context) == null)
            return;

        // The lookup runs again here; the check above has already ruled out null.
        Tools.scanForActivity(context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 从window上去掉标志
     */
    public static void removeFullScreenFlag(Context context) {
        if (context == null || Tools.scanForActivity(context) == null)
            return;
        Tools.scanForActivity(context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 将屏幕设置为横屏
     */
    public static void setLandscape(Context context) {
        // Does nothing on screens that Tools.isBigScreen reports as big, so those keep their
        // orientation.
        if (Tools.isBigScreen() || context == null || Tools.scanForActivity(context) == null)
            return;

        //设置横屏
        Tools.scanForActivity(context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public static void setPortrait(Context context) {
        if (Tools.isBigScreen() || context == null || Tools.scanForActivity(context) == null)
            return;

        //设置竖屏
        Tools.scanForActivity(context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 1秒之内不能再接受触发事件
     *
     * @param v
     */
    @SuppressLint("StaticFieldLeak")
    public static void disableViewOneSecond(View v) {
        // CountDownTimer posts to the calling thread's Looper, so this must run on a thread that
        // has one, such as the UI thread; onTick is empty because only the finish matters.
        v.setEnabled(false);
        new CountDownTimer(1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                v.setEnabled(true);
            }
        }.start();
    }

    /**
     * 在一定时间内不能多次触发事件
     *
     * @param v     触发事件的view
     * @param delay 禁止触发的时间
     */
    @SuppressLint("StaticFieldLeak")
    public static void disableViewForDelay(View v, int delay) {
        v.setEnabled(false);
        // delay is in milliseconds: 3000 keeps the view disabled for about three seconds, and the
        // ticks are ignored.
        new CountDownTimer(delay, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                v.setEnabled(true);
            }
        }.start();
    }

    /**
     * 判断context 是否有效
     *
     * @return
     */
    public static Boolean isContextValid(Context context) {
        // Only an Activity can be rejected for being destroyed; any other non-null context, such
        // as the application, counts as valid.
        if (context != null) {
            if (context instanceof Activity) {
                if (((Activity) context).isDestroyed()) {
                    Logcat.I("Picture loading failed,activity is destroyed");
                    return false;
                }
            }
            return true;
        } else {
            Logcat.I("Picture loading failed,context is null");
            return false;
        }


    }

    /**
     * 清空剪切版
     */
    public static void clearClipboard() {
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.INSTANCE.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                ClipData clipData = clipboard.getPrimaryClip();
                if (clipData != null) {
                    clipboard.setPrimaryClip(clipData);
                }
                // Setting empty text replaces whatever clip was there, which is how the clipboard
                // is cleared.
                clipboard.setText("");
                clipData = clipboard.getPrimaryClip();
            } catch (Exception e) {
                // Errors from the clipboard service are logged, not thrown.
                Log.e("Clipboard Error :", String.valueOf(e.getMessage()), e);
            }
        }
    }

    /**
     * 文件转文件流
     *
     * @param file
     * @return
     * @throws IOException
     */
    public static synchronized byte[] readFileBytes(File file) throws IOException {
        // Reads in 1000-byte chunks into a growing buffer. Because the method is static
        // synchronized, concurrent calls run one at a time.
        byte[] buffer = null;
        FileInputStream fin = new FileInputStream(file);
        ByteArrayOutputStream bout = new ByteArrayOutputStream(1000);
        byte[] b = new byte[1000];
        int n;
        // read can return fewer than 1000 bytes, so only n bytes are copied each time; -1 marks
        // the end of the file.
        while ((n = fin.read(b)) != -1) {
            bout.write(b, 0, n);
        }
        fin.close();
        bout.close();
        buffer = bout.toByteArray();

        return buffer;
    }

    public static byte[] fileToByte(File file) throws IOException {
        // Alias of readFileBytes.
        return readFileBytes(file);
    }

    @Nullable
    public static Activity unwrapActivity(Context context) {
        // Peels off ContextWrapper layers by recursing on the base context until an Activity
        // appears; a context that is neither a wrapper nor an Activity ends the search with null.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            return unwrapActivity(((ContextWrapper) context).getBaseContext());
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }


    public static String getClipboardText() {
        try {
            ClipboardManager clipboard = (ClipboardManager) BaseApplication.INSTANCE.getSystemService(Context.CLIPBOARD_SERVICE);
            // Reads only the first item's text; no clip, an empty first item, or any exception
            // gives an empty string.
            if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip() != null
                    && clipboard.getPrimaryClip() != null && clipboard.getPrimaryClip().getItemCount() > 0) {
                String str = String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
                if (!TextUtils.isEmpty(str))
                    return str;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatCount(int count) {
        try {
            // Zero and negative counts give an empty string, not "0".
            if (count > 0) {
                if (count < 10000) {
                    return "" + count;
                } else {
                    // Above 9999, shows one truncated decimal of ten-thousands: 12345 gives 1 and
                    // (2345 / 1000) = 2, so "1.2万"; 10050 gives "1.0万".
                    return (count / 10000) + "." + (((count % 10000) / 1000) % 10000) + "万";
                }
            }
            return "";

        } catch (Exception e) {
            return "";
        }
    }

    public static SpannableStringBuilder highlightReplyPrefix(CharSequence allText){
        // Greys the text before the first "回复" and the text between that word and the first
        // full-width colon, and leaves the rest unchanged. Example: in "A回复B：hi", 回复 is at index
        // 1, so index 0 is greyed; the colon is at index 4, so index 3 (B) is greyed too.
        SpannableStringBuilder builder = new SpannableStringBuilder(allText);
        if (allText.toString().contains("回复")){
            int jineduyuanaIndex = allText.toString().indexOf("回复");
            // Index 0 means nothing comes before the word, so no span is set.
            if (jineduyuanaIndex>0){
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#7F8386")), 0, jineduyuanaIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            //设置灰色
            int leftyuanaIndex = allText.toString().indexOf("：");
            // +2 skips the two characters of "回复"; a colon before the word or right after it sets
            // no second span.
            if (leftyuanaIndex>jineduyuanaIndex+2){
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#7F8386")), jineduyuanaIndex+2, leftyuanaIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * 通过getter读取名为valueName的String属性值，值为null时通过setter设为空串
     */
    public static String getStringFieldValue(Object model, String valueName) {
        // Returns "" when no field matches or a reflection call fails.
        String result = "";
        Class<?> clazz = model.getClass();
        // Only fields declared on the runtime class itself are seen, not inherited ones.
        Field[] fields = clazz.getDeclaredFields();
        try {
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                String fieldName = field.getName();
                // Field names are capitalised before comparing, so valueName must be given
                // capitalised: "Title" finds the field title and calls getTitle.
                fieldName = fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
                // Only fields whose declared type is exactly String qualify.
                String fieldTypeStr = fields[i].getGenericType().toString();
                if (fieldName.equals(valueName) && fieldTypeStr.equals("class java.lang.String")) {
                    Method m = (Method) model.getClass().getMethod("get" + fieldName);
                    result = (String) m.invoke(model);// 调用getter方法获取属性值
                    if (result == null) {
                        m = (Method) model.getClass().getMethod("set" + fieldName, new Class[]{String.class});
                        m.invoke(model, new Object[]{""});
                    }
                    break;
                }

            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return result;
    }


    public static int scaleForScreen(Activity context) {
        int screenWidth = Utils.getScreenWidth(context);
        int screenHeight = Utils.getScreenHeight(context);
        // Scales the width by 2680/1440: a screen 1080 pixels wide gives 1080 * 2680 / 1440 =
        // 2010. Integer math multiplies first, so rounding happens only once.
        return screenWidth * 2680 / 1440;
    }


    public static void hideSystemUi(Context context) {
        Activity activity = Tools.scanForActivity(context);
        if (activity == null) {
            return;
        }
        // Save the current flags
        View decorView = activity.getWindow().getDecorView();
        savedUiVisibility = decorView.getSystemUiVisibility();

        // The hiding flags are OR-ed onto the saved ones, so other flags already set stay in
        // effect.
        decorView.setSystemUiVisibility(savedUiVisibility |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE |
                View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void showSystemUi(Context context) {
        // Without an earlier hideSystemUi call there is nothing to restore.
        if (savedUiVisibility == -1) {
            return;
        }
        Activity activity = Tools.scanForActivity(context);
        if (activity == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(savedUiVisibility);
        // Clearing the saved value makes a second call a no-op until hideSystemUi runs again.
        savedUiVisibility = -1;
    }


    /**
     * 判断页面是否销毁
     */
    public static boolean isActivityDestroyed(Activity activity) {
        // isDestroyed exists only from API 17, so older devices rely on isFinishing alone; a null
        // activity counts as destroyed.
        return activity == null || (activity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()));
    }


    public static void loadImage(Context context, String url, final ImageView t) {
        // No placeholder or error image, center-cropped, no circle or border.
        loadImageWithOptions(context, url, t, 0, 0, true, false, 0);
    }

    public static void loadImageWithPlaceholder(Context context, String url, final ImageView t, int placeholerResId, int errorResId) {
        loadImageWithOptions(context, url, t, placeholerResId, errorResId, true, false, 0);
    }

    public static void loadImageWithSize(Context context, String url, final ImageView t, int placeholerResId, int errorResId, int width, int height) {
        // Same defaults as loadImageWithPlaceholder, but with a fixed decode size.
        loadImageCore(context, url, t, placeholerResId, errorResId, true, false, 0, width, height);
    }

    public static void loadImageWithOptions(Context context, String url, final ImageView t, int placeholerResId, int errorResId, boolean fillCenter, boolean isCircle, int border) {
        loadImageCore(context, url, t, placeholerResId, errorResId, fillCenter, isCircle, border, 0, 0);
    }

    public static void loadImageCore(Context context, String url, final ImageView t, int placeholerResId, int errorResId, boolean fillCenter, boolean isCircle, int border, int width, int height) {
        // A null context or a destroyed Activity skips the load entirely and leaves the view as it
        // was.
        if (isContextValid(context)) {
            RequestOptions requestOptions = new RequestOptions();
            // A resource id of 0 or below means none, so that option is left unset.
            if (placeholerResId > 0) {
                requestOptions.placeholder(placeholerResId);
            }
            if (errorResId > 0) {
                requestOptions.error(errorResId);
            }
            if (fillCenter) {
                requestOptions.centerCrop();
            }
            if (isCircle) {
                requestOptions.transform(new CircleTransform(context));
            }
            // border is passed as the second argument of GlideCircleWithBorder, with 1 as the
            // first; any nonzero value adds it, including a colour from loadImageWithColor.
            if (border != 0) {
                requestOptions.transform(new GlideCircleWithBorder(1, border));
            }

            // The decode size is overridden only when both sides are positive; 0 leaves Glide to
            // size the image from the view.
            if (width > 0 && height > 0) {
                requestOptions.override(width, height);
            }
            // Loads as a Bitmap, so animated images show a still frame.
            Glide.with(context).asBitmap().load(url)
                    .apply(requestOptions).into(t);
        }
    }


    public static void loadRoundedImage(Context context, String url, final ImageView t, int placeholerResId, int errorResId, int roundingRadius) {
        if (isContextValid(context)) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.error(errorResId);
            // Crops to fill first and then rounds the corners by roundingRadius pixels, in that
            // order.
            requestOptions.transform(new CenterCrop(), new RoundedCorners(roundingRadius));
            Glide.with(context).load(url)
                    .apply(requestOptions).into(t);
        }
    }


    public static void loadImageNoCrop(Context context, String url, final ImageView t, int placeholerResId, int errorResId) {
        loadImageWithOptions(context, url, t, placeholerResId, errorResId, false, false, 0);
    }

    public static void loadImageNoCache(Context context, String url, final ImageView t, int placeholerResId, int errorResId) {
        if (isContextValid(context)) {
            RequestOptions requestOptions = new RequestOptions();
            if (errorResId > 0) {
                requestOptions.error(errorResId);
            }
            if (placeholerResId > 0) {
                requestOptions.placeholder(placeholerResId);
            }
            // DiskCacheStrategy.NONE skips the disk cache, and Integer.MIN_VALUE is Glide's
            // original-size value, so the image is decoded at full resolution.
            Glide.with(context).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .apply(requestOptions).into(t);
        }
    }

    public static void loadImageWithColor(Context context, String url, final ImageView t, int placeholerResId, int errorResId, int color) {
        // The colour is passed in as border, with no crop and no circle.
        loadImageWithOptions(context, url, t, placeholerResId, errorResId, false, false, color);
    }

    public static void loadCircleImage(Context context, String url, final ImageView t, int placeholerResId, int errorResId) {
        // Circle crop without center-crop or border.
        loadImageWithOptions(context, url, t, placeholerResId, errorResId, false, true, 0);
    }

    /**
     * The user's head image: a circle.
     */
    public static void loadHeadImage(Context context, String url, final ImageView t, int placeholerResId, int errorResId) {
        loadCircleImage(context, url, t, placeholerResId, errorResId);
    }

    public static void displayImage(Context context, String url, final ImageView t, int placeholerResId, int errorResId) {
        // Same as loadImageWithPlaceholder.
        loadImageWithPlaceholder(context, url, t, placeholerResId, errorResId);
    }

    public static String formatDuration(int seconds) {
        if (seconds <= 0) {
            return "00:00";
        }
        // Minutes aren't wrapped into hours: 125 gives "02:05" and 3700 gives "61:40".
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }


    public static void measureView(View child) {
        // UNSPECIFIED on both axes lets the view take its natural size; read getMeasuredWidth and
        // getMeasuredHeight afterwards, for example before the view is laid out.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        child.measure(w, h);
    }

    public static void preloadImage(Context context, String url) {
        if (isContextValid(context)) {
            RequestOptions requestOptions = new RequestOptions();
            // RESOURCE stores the decoded result on disk, and preload fetches without a target, so
            // a later load of the same URL with matching options can be served from the cache.
            requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context).load(url)
                    .apply(requestOptions).preload();
        }
    }

}
