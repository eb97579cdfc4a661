/*
 * An image button that slides off the bottom when content scrolls down and slides back when it
 * scrolls up, then hides itself again after a pause. Visibility is a boolean plus a vertical
 * translation: hiding shifts the button down by its height plus its bottom margin, and showing
 * returns it to 0. Attaching to an ObservableScrollView or ObservableRecyclerview registers a
 * private detector. Down events call autoHide, up events call scheduleAutoHide, and both are
 * passed on to an optional ScrollDirectionListener. An optional IAutoHideCallback can veto every
 * automatic hide.
 */
package cn.com.elrotor.mobile.common.views.fab;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import cn.com.elrotor.mobile.common.R;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class FloatingActionButton extends AppCompatImageButton {

    // region 变量声明

    private static final String TAG = "FloatingActionButton";
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private final int autoHideDelay = 3000;
    private static final int ANIMATION_DURATION = 200;
    /**
     * A scroll distance in pixels, read from fab_scroll_threshold. A scroll must exceed it before
     * the detector reacts.
     */
    private int scrollThreshold;
    /**
     * The target state, not what is on screen. It changes before any deferred or animated
     * translation has finished.
     */
    private boolean visible;
    // endregion 变量声明

    Runnable autoHideRunnable;
    public FloatingActionButton(Context context) {
        this(context, null);
    }

    /**
     * When this is null, every autoHide goes ahead.
     */
    private IAutoHideCallback autoHideCallback;

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @SuppressLint("NewApi")
    private void init(Context context, AttributeSet attrs) {
        visible = true;
        scrollThreshold = getResources().getDimensionPixelOffset(R.dimen.fab_scroll_threshold);
        // StateListAnimator exists only from API 21, so the press-elevation animator is applied
        // only there. This runtime check is why the NewApi lint warning is suppressed.
        if (isLollipopOrLater()) {
            StateListAnimator stateListAnimator =
                    AnimatorInflater.loadStateListAnimator(context, R.drawable.fab_press_elevation);
            setStateListAnimator(stateListAnimator);
        }
    }

    private boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Returns 0 when the layout params carry no margins.
     */
    private int getMarginBottom() {
        int marginBottom = 0;
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginBottom = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }
        return marginBottom;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Shows the button, cancels the pending hide and queues a new one for 3000 ms later, so each
     * call pushes the hide back. For example, calls at 0 ms and 2000 ms leave a single hide at
     * 5000 ms.
     */
    public void scheduleAutoHide() {
        setVisible(true);
        try {
            removeCallbacks(autoHideRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new runnable is made each time, and the removal above targets only the one stored
        // last.
        autoHideRunnable = new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "check if it need to auto hide fab");
                autoHide();
            }
        };
        postDelayed(autoHideRunnable, 3000);
    }

    /**
     * Show the FAB with an optional visibility animation.
     */
    public void setVisible( boolean animate) {
        // The parameter only chooses whether to animate. This method always shows the button.
        applyVisibility(true, animate,false);
    }

    /**
     * The hide it triggers is always animated.
     */
    public void autoHide() {
        boolean canHide = true;
        if (autoHideCallback != null){
            // 如果外部存在自动隐藏的回调，则判断是否可以自动隐藏
            canHide = autoHideCallback.canAutoHide();
        }
        if(canHide){
            hide(true);
        }

    }

    public void setAutoHideCallback(IAutoHideCallback callback) {
        this.autoHideCallback = callback;
    }

    /**
     * Hide the FAB with an optional visibility animation
     */
    public void hide( boolean animate) {
        applyVisibility(false, animate,false);
    }

    private void applyVisibility(final boolean visible, final boolean animate, boolean forced) {

        // Does nothing when the target state already matches, unless forced by the pre-draw retry
        // below.
        if (this.visible != visible || forced) {
            this.visible = visible;
            final int height = getHeight();
            // 得到视图的高度
            if (height == 0 && !forced) {
                // Before layout the height is 0, so hiding would shift the button by its margin
                // only. The work is therefore deferred to the next draw, when the real height is
                // known.
                final ViewTreeObserver vto = getViewTreeObserver();
                // 用于获得视图树的观察器addOnPreDrawListener：当绘画视图树时,回调的接口
                if (vto.isAlive()) {
                    vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            final ViewTreeObserver currentVto = getViewTreeObserver();
                            if (currentVto.isAlive()) {
                                currentVto.removeOnPreDrawListener(this);
                            }
                            // forced must be true here, because this.visible already holds the new
                            // value and the equality check would skip the call. It also stops a
                            // second deferral if the height is still 0.
                            applyVisibility(visible, animate, true);
                            return true;
                        }
                    });
                    // If the observer is not alive, this return is skipped and the translation is
                    // applied with height 0.
                    return;
                }

            }
            int translationY = 0;
            if (!visible) {
                // For example, a height of 150 px and a bottom margin of 40 px give a translationY
                // of 190, moving the button 190 px down from its rest position.
                translationY = height + getMarginBottom();
            }
            // The animated path eases in and out over 200 ms. The other path jumps straight to the
            // target.
            if (animate) {
                ViewPropertyAnimator.animate(this).setInterpolator(interpolator).setDuration(ANIMATION_DURATION)
                        .translationY(translationY);
            } else {
                ViewHelper.setTranslationY(this, translationY);
            }
        }
    }

    public void attachToScrollView(@NonNull ObservableScrollView scrollView) {
        attachToScrollViewWithListeners(scrollView, null, null);
    }

    public void attachToScrollViewWithListeners(@NonNull ObservableScrollView scrollView,
                                                ScrollDirectionListener scrollDirectionListener, ObservableScrollView.OnScrollChangedListener onScrollChangedListener) {
        // Each attach builds a fresh detector, because a detector keeps its own last scroll
        // position. Listeners pile up on the view, so attaching twice gives two detectors.
        ScrollViewScrollDetectorImpl scrollViewScrollDetector = new ScrollViewScrollDetectorImpl();// 一个sVsD只绑定一个sV
        scrollViewScrollDetector.setDirectionListener(scrollDirectionListener);
        scrollViewScrollDetector.setScrollListener(onScrollChangedListener);
        scrollViewScrollDetector.setScrollThreshold(scrollThreshold);
        scrollView.setOnScrollChangedListener(scrollViewScrollDetector);

    }

    public void attachToRecyclerView(@NonNull ObservableRecyclerview recyclerView) {
        attachToRecyclerViewWithListeners(recyclerView, null, null);
    }

    public void attachToRecyclerViewWithListeners(@NonNull ObservableRecyclerview recyclerView,
                                                  ScrollDirectionListener scrollDirectionListener, ObservableScrollView.OnScrollChangedListener onScrollChangedListener) {
        // On a recycler view the detector compares each event's dy with the threshold, not the
        // distance since the last position.
        ScrollViewScrollDetectorImpl scrollViewScrollDetector = new ScrollViewScrollDetectorImpl();// 一个sVsD只绑定一个sV
        scrollViewScrollDetector.setDirectionListener(scrollDirectionListener);
        scrollViewScrollDetector.setScrollListener(onScrollChangedListener);
        scrollViewScrollDetector.setScrollThreshold(scrollThreshold);
        recyclerView.setOnScrollChangedListener(scrollViewScrollDetector);
    }

    /**
     * Scrolling down calls autoHide, which respects the callback. Scrolling up calls
     * scheduleAutoHide, which shows the button and hides it later. The direction listener is told
     * after the button reacts.
     */
    private class ScrollViewScrollDetectorImpl extends ScrollViewScrollDetector {// 区分上下是关键

        private ScrollDirectionListener directionListener;
        private ObservableScrollView.OnScrollChangedListener scrollListener;


        @Override
        public void onScrollDown() {
            autoHide();
            if (directionListener != null) {
                directionListener.onScrollDown();
            }
        }

        private void setDirectionListener(ScrollDirectionListener scrollDirectionListener) {
            this.directionListener = scrollDirectionListener;
        }

        public void setScrollListener(ObservableScrollView.OnScrollChangedListener onScrollChangedListener) {
            this.scrollListener = onScrollChangedListener;
        }

        @Override
        public void onScrollUp() {
            scheduleAutoHide();
            if (directionListener != null){
                directionListener.onScrollUp();
            }
        }

        @Override
        public void onScrollPositionChanged(ScrollView host,int x, int y, int oldX, int oldY) {
            if (scrollListener != null){
                scrollListener.onScrollPositionChanged(host,x,y,oldX,oldY);
            }
            // Raw positions reach the extra listener before the base class compares them with its
            // last y.
            super.onScrollPositionChanged(host,x,y,oldX,oldY);
        }
    }

}
