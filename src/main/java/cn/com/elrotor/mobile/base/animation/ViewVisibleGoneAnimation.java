/*
 * Animates a view's layout height over 300 ms with a ValueAnimator. visible shows the view and
 * grows it from 0 to a given height. gone shrinks it from its current height to 0 and then hides
 * it. Both use createDropAnim, which writes each animated value into the view's layout params.
 */
package cn.com.elrotor.mobile.base.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 以高度变化做的展开、收起动画。
 */
public class ViewVisibleGoneAnimation {
    private static final long DURATION = 300;

    /**
     * 展开：先显示，高度从0变到height
     */
    public static void visible(View view, int height) {
        // Made visible first so the growth can be seen. The height then stays fixed at the given
        // value rather than wrapping the content.
        view.setVisibility(View.VISIBLE);
        createDropAnim(view, 0, height).start();
    }

    /**
     * 收起：高度从当前高度变到0，结束后隐藏
     */
    public static void gone(final View view) {
        // Starts from the measured height, so a view that has not been laid out yet starts from 0.
        ValueAnimator animator = createDropAnim(view, view.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden only once the animation ends, so the shrink is visible; the layout height
                // stays at 0.
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    /**
     * 让view的高度从start变到end
     */
    public static ValueAnimator createDropAnim(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // A view without layout params, such as one not yet added to a parent, is left
                // unchanged.
                if (layoutParams == null) {
                    return;
                }
                layoutParams.height = (int) animation.getAnimatedValue();
                // setLayoutParams asks for a new layout, so each height step gets drawn.
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }
}
