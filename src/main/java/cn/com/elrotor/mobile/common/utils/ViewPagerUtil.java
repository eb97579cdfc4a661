/*
 * Decides whether a view is actually on screen by walking up its parents, treating a ViewPager
 * specially: a view directly under a ViewPager counts only if it is the page the pager currently
 * shows. findCurrentPageView finds that page by reading each child's hidden page position through
 * reflection.
 */
package cn.com.elrotor.mobile.common.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.activity.swipeback.SwipeBackLayout;

import java.lang.reflect.Field;

public class ViewPagerUtil {

    @Nullable
    public static View findCurrentPageView(@NonNull ViewPager viewPager) {

        // ViewPager没有adapter?则不存在当前页面（即未显示）
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null || adapter.getCount() == 0) {
            return null;
        }

        // ViewPager没有childView?则不存在当前页面（即未显示）
        if (viewPager.getChildCount() == 0) {
            return null;
        }

        // 从ViewPager的子View集合中筛选出LayoutParams的position与当前页面位置一致的页面
        int position = viewPager.getCurrentItem();
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View child = viewPager.getChildAt(i);
            ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();
            // Decor views are not pages, so their position is not compared.
            if (lp.isDecor) {
                continue;
            }

            // 反射获取LayoutParams中记录页面位置的字段
            try {
                Class<?> clazz = ViewPager.LayoutParams.class;
                Field field = clazz.getDeclaredField("position");
                field.setAccessible(true);
                // position is a private field of ViewPager.LayoutParams; if it cannot be found or
                // read, the method returns null rather than guessing.
                int viewPosition = field.getInt(lp);
                if (viewPosition == position) {
                    return child;
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                return null;
            }
        }

        return null;
    }

    /**
     * 判断View是否真正显示在界面上
     */
    public static boolean isViewDisplayed(View v) {
        //只处理swipeback的
        if (v instanceof SwipeBackLayout) {
            // A SwipeBackLayout ends the walk as displayed, without checking its own visibility or
            // its parents.
            return true;
        }

        if (v == null || v.getVisibility() == View.INVISIBLE || v.getVisibility() == View.GONE || v.getParent() == null
                || !(v.getParent() instanceof View)) {
            return false;
        }
        // View的Parent不是viewPager，继续
        else if (!(v.getParent() instanceof ViewPager)) {
            // This view passes, so the answer depends on its ancestors; for example, a GONE
            // grandparent makes the result false.
            return isViewDisplayed((View) v.getParent());
        }
        // View的Parent是viewPager，则判断该view是否为当前显示的View
        else {
            ViewPager viewPager = (ViewPager) v.getParent();
            View pageView = findCurrentPageView(viewPager);
            // A page other than the current item, for example page 2 while the pager shows page 1,
            // is not displayed even if it is visible.
            if (pageView != v) {
                return false;
            } else {
                return isViewDisplayed((View) v.getParent());
            }
        }
    }

}
