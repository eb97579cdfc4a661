/*
 * Turns a two-finger pinch into one-step text-size changes. Each intercepted event reloads the
 * stored size level from SharedPreferencesTools and maps it to an index into sizeLevels. When a
 * second finger goes down, the layout records the finger distance and takes over the gesture. In
 * onTouchEvent, a two-pointer move whose distance grows or shrinks by more than threshold calls
 * changeTextSize. That moves the index one step, posts a WordSizeEvent on RxBus, shows a toast,
 * and the new level is then saved. The zooming flag blocks further steps until ACTION_UP clears
 * it, so one pinch changes at most one level.
 */
package cn.com.elrotor.mobile.common.views.changesize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.rxbusevent.WordSizeEvent;

import org.jetbrains.annotations.NotNull;

public class ChangeSizeFrameLayout extends FrameLayout {
    /**
     * Finger distance when the second pointer went down, reset to the current distance after each
     * step.
     */
    float startDistance;
    /**
     * Set by changeTextSize and cleared on ACTION_UP, so only the first threshold crossing in a
     * gesture takes effect.
     */
    boolean zooming = false;
    public static final int SIZE_SMALLEST = 0;
    public static final int SIZE_LARGEST = 3;
    public static final int SIZE_LARGE = 2;
    public static final int SIZE_NORMAL = 1;
    /**
     * When false, pinches are not intercepted and changeTextSize returns without changing
     * anything.
     */
    protected boolean enabled = true;
    // 触发改变文字大小两指距离阈值
    double threshold =  getResources().getDimension(R.dimen.x80);
    /**
     * Level last read from preferences; it only feeds the lookup of sizeIndex.
     */
    int textSize = SIZE_SMALLEST;
    /**
     * Ordered smallest to largest, so moving the index by one moves exactly one level; here each
     * level value equals its index.
     */
    int[] sizeLevels = new int[] {SIZE_SMALLEST,SIZE_NORMAL,SIZE_LARGE,SIZE_LARGEST};
    /**
     * Starts at the normal level; if the stored level matches no entry, the previous index is
     * kept.
     */
    int sizeIndex = 1;
    public ChangeSizeFrameLayout(@NonNull @NotNull
                                         Context context) {
        super(context);
    }

    public ChangeSizeFrameLayout(@NonNull @NotNull Context context,
                                 @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeSizeFrameLayout(@NonNull @NotNull Context context,
                                 @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChangeSizeFrameLayout(@NonNull @NotNull Context context,
                                 @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs,
                                 int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 获取文字大小档位对应的缩放比例
     */
    public static String getScaleText(int type) {
        // Values outside the four levels fall through to "1.0", the same as SIZE_NORMAL; for
        // example SIZE_LARGE (2) gives "1.1".
        switch (type) {

            case SIZE_LARGEST:
                return "1.2";
            case SIZE_LARGE:
                return "1.1";
            case SIZE_SMALLEST:
                return "0.9";
            case SIZE_NORMAL:
            default:
                return "1.0";
        }
    }

    private float getPointerDistance(MotionEvent event) {
        // Euclidean distance between pointers 0 and 1, e.g. dx 30 and dy 40 give 50; it needs at
        // least two pointers.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return  (float) Math.sqrt(x * x + y * y);
    }

    private void changeTextSize(boolean bigger) {
        if (!enabled) {
            return;
        }
        // Set before the bounds check, so at either end the gesture is still locked and the toast
        // still shows the unchanged index.
        zooming = true;
        if (bigger) {
            if (sizeIndex < sizeLevels.length - 1) {
                sizeIndex++;
                RxBus.getDefault().post(new WordSizeEvent(sizeLevels[sizeIndex]));
            }
        } else {
            if (sizeIndex > 0) {
                sizeIndex--;
                RxBus.getDefault().post(new WordSizeEvent(sizeLevels[sizeIndex]));
            }
        }
        MyToast.showChangeSize(sizeIndex);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (enabled) {
            // Re-read on every event so a level saved elsewhere is picked up before the next step.
            textSize = SharedPreferencesTools.getTextSize(getContext());
            for (int i = 0; i < sizeLevels.length; i++) {
                if (sizeLevels[i] == textSize) {
                    sizeIndex = i;
                    break;
                }
            }
            // Masking strips the pointer index bits that ACTION_POINTER_DOWN carries; without it
            // that case would not match.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    startDistance = getPointerDistance(event);
                    // Returning true takes the gesture from the children, so later events arrive
                    // at onTouchEvent.
                    return true;
                case MotionEvent.ACTION_UP:
                    zooming = false;
                    break;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Acts only with exactly two pointers and only until the first step of this
                    // gesture.
                    if (event.getPointerCount() == 2 && !zooming) {
                        Logcat.I("textizeChange onTouchEvent 2");
                        float value = getPointerDistance(event);
                        Logcat.I("textSizeChange oldDist = " + startDistance + " newDist = " + value);
                        // If threshold were 80 px and startDistance 200, a distance of 290 steps
                        // up and 110 steps down.
                        if (value > startDistance + threshold) {
                            Logcat.I("textSizeChange bigger");
                            changeTextSize(true);
                            // Saved even when the index stayed put at a limit, so the stored level
                            // always matches sizeIndex.
                            SharedPreferencesTools.setTextSize(getContext(), sizeLevels[sizeIndex]);
                            // Rebases the start so a further change is measured from here.
                            startDistance = value;
                        }
                        if (value < startDistance - threshold) {
                            Logcat.I("textSizeChange smaller");
                            changeTextSize(false);
                            SharedPreferencesTools.setTextSize(getContext(), sizeLevels[sizeIndex]);
                            startDistance = value;
                        }
                    } else {
                        Logcat.I("textizeChange onTouchEvent 1");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    zooming = false;
                    break;
            }
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }
}
