/*
 * Parses its colours once, in the constructor, with GradientDrawableUtil's helpers. getSize then
 * reserves the room and draw paints into it: PADDING px on each side of the text, plus GAP px of
 * blank space after the background.
 */
package cn.com.elrotor.mobile.common.views;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A title tag drawn inside the text: the tag in its colour on a rounded background of one colour
 * or a gradient, followed by a small gap.
 */
public class RoundedBackgroundSpan extends ReplacementSpan {
    private static final float PADDING = 8f;

    private static final float GAP = 8f;

    private final Integer textColor;

    private final int[] backgroundColors;

    public RoundedBackgroundSpan(String textColor, List<String> backgroundColors) {
        this.textColor = GradientDrawableUtil.parseColor(textColor);
        this.backgroundColors = GradientDrawableUtil.parseColors(backgroundColors);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width is text + 2×PADDING + GAP, so text 40px wide takes 40 + 16 + 8 = 64px, rounded to
        // an int. The font metrics are left untouched, so the line height follows the text.
        return Math.round(paint.measureText(text, start, end) + PADDING * 2 + GAP);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        // The background width leaves out GAP, which keeps the gap blank; the background spans the
        // line from top to bottom.
        float width = paint.measureText(text, start, end) + PADDING * 2;
        RectF rect = new RectF(x, top, x + width, bottom);
        // The paint is shared with the rest of the text, so its colour is saved and restored and
        // the shader is cleared after use.
        int oldColor = paint.getColor();
        if (backgroundColors.length > 0) {
            if (backgroundColors.length == 1) {
                paint.setColor(backgroundColors[0]);
            } else {
                paint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, backgroundColors, null, Shader.TileMode.CLAMP));
            }
            // The corner radius is PADDING / 2 = 4px.
            canvas.drawRoundRect(rect, PADDING / 2, PADDING / 2, paint);
            paint.setShader(null);
        }
        // Without a valid text colour, the tag keeps the line's own colour.
        paint.setColor(textColor != null ? textColor : oldColor);
        canvas.drawText(text, start, end, x + PADDING, y, paint);
        paint.setColor(oldColor);
    }
}
