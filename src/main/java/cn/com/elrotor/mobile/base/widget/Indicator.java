package cn.com.elrotor.mobile.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 音频播放指示器：几根高度轮流变化的竖条。
 */
public class Indicator extends View {
    private static final int BAR_COUNT = 3;
    private static final long FRAME_DELAY = 150;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int frame;

    public Indicator(Context context) {
        this(context, null);
    }

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
    }

    public void setBarColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float slot = width / (float) (BAR_COUNT * 2 - 1);
        for (int i = 0; i < BAR_COUNT; i++) {
            // 每根竖条的高度在1/4到满高之间循环
            float ratio = 0.25f + 0.75f * (((frame + i * 2) % 4) / 3f);
            float left = getPaddingLeft() + i * 2 * slot;
            float bottom = getPaddingTop() + height;
            canvas.drawRect(left, bottom - height * ratio, left + slot, bottom, paint);
        }
        if (getVisibility() == VISIBLE) {
            frame++;
            postInvalidateDelayed(FRAME_DELAY);
        }
    }
}
