/*
 * On a personal page, makes the pager below the head as tall as the visible area by resetting the
 * pager's layout height during measure. It also takes upward nested scrolls from the lists until
 * the head is off screen. Elsewhere it is an ObservableScrollView whose content stretches to fill
 * it.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.com.elrotor.mobile.xhnmedia.witness.views.fab.ObservableScrollView;

/**
 * The scrolling frame of the witness pages: its content (head, tabs and the channel pager below
 * them) fills at least the visible height, so the pager gets the height the head leaves.
 * On a personal page the pager is as tall as the visible area instead: the head scrolls away
 * first, then the lists in the pager scroll.
 */
public class NestedScrollLayout extends ObservableScrollView {

    private boolean personalPage = false;

    public NestedScrollLayout(Context context) {
        this(context, null);
    }

    public NestedScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
    }

    public void setPersonalPageState(boolean personalPage) {
        this.personalPage = personalPage;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (personalPage && getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup content = (ViewGroup) getChildAt(0);
            View pager = content.getChildAt(content.getChildCount() - 1);
            // The height check stops a second measure on every pass once the pager already
            // matches; the second measure makes the content grow by the new pager height.
            if (pager != null && pager.getLayoutParams().height != getMeasuredHeight()) {
                pager.getLayoutParams().height = getMeasuredHeight();
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        int range = getChildCount() == 0 ? 0 : getChildAt(0).getHeight() - getHeight();
        // Example: content 1300 px in a 1000 px view gives range 300; at scrollY 250 a dy of 80
        // scrolls this view by 50, reports 50 consumed and leaves the other 30 to the list.
        // Downward drags go to super.
        if (personalPage && dy > 0 && getScrollY() < range) {
            int step = Math.min(dy, range - getScrollY());
            scrollBy(0, step);
            consumed[1] = step;
            return;
        }
        super.onNestedPreScroll(target, dx, dy, consumed, type);
    }
}
