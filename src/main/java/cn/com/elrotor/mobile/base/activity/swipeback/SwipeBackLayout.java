/*
 * Wraps the window's content in a FrameLayout driven by ViewDragHelper, so a drag from the left
 * edge moves the content sideways. Touches reach the helper only while the gesture is enabled. On
 * release the content settles at 0 or at the full width, and computeScroll keeps that settle
 * animating. Reaching the full width finishes the activity with no transition. attachToActivity
 * must run after the content is set, because it moves the decor view's first child.
 */
package cn.com.elrotor.mobile.base.activity.swipeback;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * 侧滑返回布局：包住Activity的整个内容，从左边缘向右拖动内容，松手时超过三分之一宽度（或向右甩动）
 * 则关闭Activity，否则内容弹回。
 */
public class SwipeBackLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View contentView;
    private boolean enableGesture = true;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        // Only drags that start at the left edge are tracked, and tryCaptureView checks that same
        // edge again.
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * 把Activity的decorView的内容移入本布局，本布局再放回decorView
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor's first child holds the content. It moves into this layout, and this layout
        // then goes back into the decor.
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture) {
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this layout.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame moves the settling view one step and schedules the next; continueSettling
        // returns false once the view has arrived.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == contentView && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A non-zero range lets the helper treat the drag as horizontal.
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Keeps left between 0 and the width. On a 1080 px wide layout, a drag to -30 stays at
            // 0 and a drag to 1200 stops at 1080.
            return Math.min(getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // 内容完全移出屏幕后关闭页面
            if (left >= getWidth() && activity != null && !activity.isFinishing()) {
                activity.finish();
                // The content is already off screen, so no exit animation is played.
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // Any rightward fling closes the page, and so does a release past a third of the
            // width. At 1080 px wide, a release at 361 px settles out to 1080, while one at 360 px
            // returns to 0.
            int finalLeft = (xvel > 0 || releasedChild.getLeft() > getWidth() / 3) ? getWidth() : 0;
            dragHelper.settleCapturedViewAt(finalLeft, 0);
            invalidate();
        }
    }
}
