/*
 * Glide bitmap transformation that cuts a centered square from the loaded image and paints it as a
 * filled circle, with an optional stroked ring around its edge. The second constructor turns a dp
 * width into pixels and builds the border paint. Without it, the paint stays null, the width is 0
 * and no ring is drawn. Glide calls transform, which hands off to circleCrop, and the same width
 * and colour go into the disk cache key so each border style is cached apart.
 */
package cn.com.elrotor.mobile.base.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideCircleWithBorder extends BitmapTransformation {

    private Paint mBorderPaint;
    private float mBorderWidth;

    public GlideCircleWithBorder() {
        super();
    }

    public GlideCircleWithBorder(int dp, int color) {
        super();
        // Converts dp to pixels with the system display density, e.g. 2 dp at density 3.0 gives 6
        // px.
        mBorderWidth = Resources.getSystem().getDisplayMetrics().density * dp;
        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(color);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, Bitmap toCrop, int outWidth, int outHeight) {
        // The requested outWidth and outHeight are not used, so the result size depends only on
        // the source.
        return circleCrop(pool, toCrop);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // With no border the key ends in "0.0:none".
        messageDigest.update(("cn.com.elrotor.mobile.base.widget.GlideCircleWithBorder:" + mBorderWidth + ":"
                + (mBorderPaint == null ? "none" : String.valueOf(mBorderPaint.getColor()))).getBytes(Key.CHARSET));
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // The square side is the shorter edge minus half the border, e.g. a 200x300 source with a
        // 6 px border gives 197, so x = 1 and y = 51.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (mBorderWidth / 2));
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (mBorderPaint != null) {
            // The stroke is centred on its path, so shrinking the radius by half the width keeps
            // it inside the bitmap, e.g. r = 98.5 and width 6 give radius 95.5 with the outer edge
            // at 98.5.
            canvas.drawCircle(r, r, r - (mBorderWidth / 2), mBorderPaint);
        }
        return result;
    }
}
