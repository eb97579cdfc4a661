/*
 * Renders a web view, any view, or two bitmaps stacked into one bitmap, and writes a bitmap out as
 * a JPEG. A typical flow captures the page, fills in and captures the poster from
 * createLongPicView, joins them with mergeBitmap and passes the result to saveBitmap, which
 * returns the path or "" on failure. Every bitmap is filled white before drawing, so transparent
 * areas come out white.
 */
package cn.com.elrotor.mobile.common.x5webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.elrotor.mobile.common.R;

import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Long pictures for sharing: a whole web page, a view, or the news poster, saved as JPEG files.
 */
public class LongPicUtil {

    /**
     * The news poster (title, time, QR code), to be filled in by the caller.
     */
    public static View createLongPicView(Activity activity) {
        // Inflated without a parent, so it has no size until getViewBitmap measures it.
        return LayoutInflater.from(activity).inflate(R.layout.long_pic_view, null, false);
    }

    /**
     * The page as drawn at the given content size (the view's own size where that is unknown).
     */
    public static Bitmap captureWebView(WebView webView, int contentWidth, int contentHeight) {
        // A content size of zero or less falls back to the view's current size, and to at least 1
        // so createBitmap never gets zero.
        int width = contentWidth > 0 ? contentWidth : Math.max(1, webView.getWidth());
        int height = contentHeight > 0 ? contentHeight : Math.max(1, webView.getHeight());
        // RGB_565 has no alpha and uses half the bytes per pixel of ARGB_8888, which counts for a
        // tall page.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        webView.draw(canvas);
        return bitmap;
    }

    /**
     * The view as drawn, laid out at its width if it has not been laid out yet.
     */
    public static Bitmap getViewBitmap(View view) {
        // Measured at exactly the screen width with an unspecified height, the view takes its full
        // content height, so a poster never attached to a window still draws at its natural size.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int width = view.getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * top above bottom (scaled to top's width); top alone when there is no bottom.
     */
    public static Bitmap mergeBitmap(Bitmap top, Bitmap bottom) {
        if (bottom == null) {
            return top;
        }
        int width = top.getWidth();
        // Scales by width, multiplying before dividing to keep integer precision: a 540×300 bottom
        // under a 1080-wide top becomes 1080×600. The max calls guard a zero-width bottom and a
        // height that would round to 0.
        int bottomHeight = Math.max(1, bottom.getHeight() * width / Math.max(1, bottom.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(bottom, width, bottomHeight, true);
        Bitmap merged = Bitmap.createBitmap(width, top.getHeight() + bottomHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(merged);
        canvas.drawColor(Color.WHITE);
        // Top at the origin, with the scaled bottom directly below it, starting at top's height.
        canvas.drawBitmap(top, 0, 0, null);
        canvas.drawBitmap(scaled, 0, top.getHeight(), null);
        return merged;
    }

    /**
     * Saves the bitmap as a JPEG among the app's pictures; the file's path, or "" when it could
     * not be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        // getExternalFilesDir returns null when shared storage is unavailable, and the app's
        // internal files dir is used then.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        // Named by the current time in milliseconds.
        File file = new File(dir, "long_pic_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90; the RGB_565 bitmaps from this class have no alpha to lose.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return file.getAbsolutePath();
    }
}
