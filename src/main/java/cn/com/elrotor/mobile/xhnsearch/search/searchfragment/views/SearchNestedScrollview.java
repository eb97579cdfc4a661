/*
 * Scroll container for a header above a ViewPager of lists, found by id mViewPager. Upward nested
 * scrolls are taken here until the header is scrolled out. After an upward fling, the same
 * velocity goes to the RecyclerView in the visible page. That page is found by scroll position,
 * then searched depth-first for an exact class match.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.xhnsearch.R;

public class SearchNestedScrollview extends NestedScrollView {
    public void init() {

    }

    public SearchNestedScrollview(@NonNull Context context) {
        super(context);
        init();
    }

    public SearchNestedScrollview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchNestedScrollview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    //深度查找第一个类型完全一致的子View，只在ViewGroup子节点中递归
    private <T> T findChildOfClass(View childView, Class<T> cls) {
        // Matching uses exact class equality, so a subclass of cls is not found. Only children
        // that are themselves ViewGroups are checked or descended into, and a null root, such as
        // no current page, gives null.
        if (childView==null){
            return null;
        }else if (childView.getClass().equals(cls)){
            return (T)childView;
        }else if (childView instanceof ViewGroup){
            for (int i=0;i<((ViewGroup)childView).getChildCount();i++){
                final View view = ((ViewGroup)childView).getChildAt(i);
                if (view instanceof ViewGroup) {
                    final T child = findChildOfClass(view, cls);
                    if (child != null) {
                        return child;
                    }
                }
            }
        }
        return null;
    }


    //按位置找出当前显示的页面，子View的顺序与页面位置不一致
    private View findCurrentPage(ViewPager viewpager) {
        // Scroll offset plus left padding marks the left edge of the visible page. With 1080-wide
        // pages and no padding, scrollX 2160 gives x 2160, which matches the child laid out from
        // 2160 to 3240. Decor views are skipped, and the result is null if no page covers x.
        final int x = viewpager.getScrollX() + viewpager.getPaddingLeft();
        for (int i = 0; i < viewpager.getChildCount(); i++) {
            final View child = viewpager.getChildAt(i);
            if (!((ViewPager.LayoutParams) child.getLayoutParams()).isDecor
                    && child.getLeft() <= x && x < child.getRight()) {
                return child;
            }
        }
        return null;
    }

    @Override
    public void fling(int dy) {
        super.fling(dy);
        //向上惯性滑动时，把速度传给当前页里的RecyclerView
        if(dy > 0){
            ViewPager viewpager = (ViewPager) findViewById(R.id.mViewPager);
            if (viewpager != null) {
                View view = findCurrentPage(viewpager);
                RecyclerView recyclerView = findChildOfClass(view, RecyclerView.class);
                if (recyclerView != null) {
                    recyclerView.fling(0, dy);
                }
            }
        }
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        //向上滑动时先滚动本视图，直到头部内容完全滚出
        final View topView = getChildAt(0);
        int height = getMeasuredHeight();
        int measuredHeight = topView.getMeasuredHeight();
        // Example: an 800-high view over a 1200-high child gives 400. While scrollY is below that,
        // an upward dy is all reported consumed. Otherwise nothing is consumed, so the nested
        // child scrolls.
        int maxScrollY = measuredHeight - height;
        if (dy > 0 && getScrollY() < maxScrollY) {
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }
}
