/*
 * Loads a bundled font resource and, through reflection on android.graphics.Typeface, installs it
 * as the process-wide default so views that never set a typeface pick it up. init runs
 * loadCustomFont, which stores the font for getTypeface, then applySystemDefaults, which replaces
 * the framework's static defaults; both treat a missing font as a logged no-op.
 */
package cn.com.elrotor.mobile.common.utils;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.common.R;

import java.lang.reflect.Field;

public class FontUtil {

    /**
     * Null until loadCustomFont succeeds; getTypeface then falls back to Typeface.DEFAULT.
     */
    private static Typeface customTypeface;

    public static android.graphics.Typeface getTypeface() {
        return customTypeface == null ? Typeface.DEFAULT : customTypeface;
    }

    /**
     * Loads the custom font and makes it the default typeface.
     */
    public static void init() {
        loadCustomFont();
        applySystemDefaults();
    }

    public static void loadCustomFont() {
        try {
            customTypeface = ResourcesCompat.getFont(BaseApplication.INSTANCE, R.font.custom_font);
        } catch (Exception e) {
            Logcat.I("未配置自定义字体");
        }
    }


    /**
     * 通过反射将Typeface的DEFAULT、DEFAULT_BOLD及sDefaults替换为自定义字体
     */
    @SuppressLint("PrivateApi")
    public static void applySystemDefaults() {
        try {
            // Normal and bold variants are requested separately so that DEFAULT_BOLD receives a
            // bold face.
            Typeface normal = ResourcesCompat.getFont(BaseApplication.INSTANCE, R.font.custom_font, new TypedValue(), Typeface.NORMAL, null);
            Typeface bold = ResourcesCompat.getFont(BaseApplication.INSTANCE, R.font.custom_font, new TypedValue(), Typeface.BOLD, null);
            if (normal == null || bold == null) {
                return;
            }
            setStaticTypefaceField("DEFAULT", normal);
            setStaticTypefaceField("DEFAULT_BOLD", bold);
            final Field sDefaults = Typeface.class.getDeclaredField("sDefaults");
            sDefaults.setAccessible(true);
            // sDefaults is indexed by style constant: NORMAL 0, BOLD 1, ITALIC 2, BOLD_ITALIC 3,
            // so both italic slots receive the upright faces.
            sDefaults.set(null, new Typeface[]{
                    normal, bold, normal, bold
            });
        } catch (Exception e) {
            Logcat.I("未配置自定义字体");
        }
    }

    private static void setStaticTypefaceField(String fieldName, Object value) throws Exception {
        final Field field = Typeface.class.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, value);
    }
}
