/*
 * Reuses ViewPager's horizontal paging for vertical swipes. Touch coordinates are rescaled so that
 * a vertical drag looks horizontal to the superclass. A page transformer then moves each page from
 * its horizontal slot to a vertical one.
 */
package cn.com.elrotor.mobile.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 竖向翻页的ViewPager：页面按纵向排列，上下滑动切换。
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 把横向的页面位移换成纵向
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // For the next page, at position 1, a translationX of -width cancels ViewPager's
                // horizontal offset and a translationY of +height places the page below the
                // current one.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getHeight() * position);
            }
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * 交换触摸事件的X、Y坐标，让父类的横向拖动处理纵向手势
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Each axis is mapped by its fraction of the view, so on a 1080x1920 view a touch at (0,
        // 1920) becomes (1080, 0). Applying the swap twice returns the original point. The event
        // is changed in place.
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // 还原坐标，子View按原坐标处理
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Here the coordinates are left swapped after the call.
        return super.onTouchEvent(swapXY(ev));
    }
}
