// Stand-in for UltraViewPager (com.tmall.ultraviewpager) on androidx ViewPager: a banner pager that
// can loop endlessly over its pages, turn them by itself every few seconds, show several pages at once
// and keep its height at a ratio of its width. Positions given to and reported by it are the
// adapter's own (0..count-1), also while looping.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * No page indicator is built here, while the library's pager can draw one under its pages.
 */
public class UltraViewPager extends RelativeLayout {

    public enum ScrollMode {
        HORIZONTAL, VERTICAL
    }

    private final BannerViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PagerAdapter adapter;
    private LoopAdapter loopAdapter;
    private ScrollMode scrollMode = ScrollMode.HORIZONTAL;
    private boolean infiniteLoop;
    private int infiniteRatio = 400;
    private float multiScreen = 1f;
    private double itemRatio = Double.NaN;
    private float ratio = Float.NaN;
    private int autoScrollInterval;
    private boolean autoScrolling;
    private ViewPager.OnPageChangeListener pageChangeListener;

    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // Touching the pager does not pause this task here, whereas the library's pager stops
            // its timer while a finger is down and restarts it on release.
            if (!autoScrolling || autoScrollInterval <= 0) {
                return;
            }
            int count = getRealCount();
            if (count > 1 && !viewPager.isBannerHide()) {
                int next = viewPager.getCurrentItem() + 1;
                if (next >= viewPager.getAdapter().getCount()) {
                    viewPager.setCurrentItem(startOf(0), false);
                } else {
                    viewPager.setCurrentItem(next, true);
                }
            }
            handler.postDelayed(this, autoScrollInterval);
        }
    };

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(toReal(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(toReal(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    // ---- the pages

    /** Hands the adapter's pages out over and over when looping, and says how wide a page is. */
    private class LoopAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            int count = getRealCount();
            return infiniteLoop && count > 1 ? count * infiniteRatio : count;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return adapter.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            adapter.destroyItem(container, toReal(position), object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public float getPageWidth(int position) {
            return multiScreen;
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            adapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            adapter.finishUpdate(container);
        }

        @Override
        public Parcelable saveState() {
            return adapter.saveState();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return adapter.getPageTitle(toReal(position));
        }
    }

    private int getRealCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private int toReal(int position) {
        int count = getRealCount();
        return count == 0 ? 0 : position % count;
    }

    /** Where the real position lies in the middle of the looped pages. */
    private int startOf(int realPosition) {
        int count = getRealCount();
        if (!infiniteLoop || count <= 1) {
            return realPosition;
        }
        return count * (infiniteRatio / 2) + realPosition;
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        if (adapter == null) {
            viewPager.setAdapter(null);
            return;
        }
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                if (UltraViewPager.this.adapter != null && loopAdapter != null) {
                    loopAdapter.notifyDataSetChanged();
                }
            }
        });
        loopAdapter = new LoopAdapter();
        viewPager.setAdapter(loopAdapter);
        viewPager.setCurrentItem(startOf(0), false);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    /** Makes the pager show its adapter's pages again, from the first. */
    public void refresh() {
        if (adapter == null) {
            return;
        }
        loopAdapter = new LoopAdapter();
        viewPager.setAdapter(loopAdapter);
        viewPager.setCurrentItem(startOf(0), false);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public int getCurrentItem() {
        return toReal(viewPager.getCurrentItem());
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        int base = viewPager.getCurrentItem() - toReal(viewPager.getCurrentItem());
        viewPager.setCurrentItem(infiniteLoop && getRealCount() > 1 ? base + item : item, smoothScroll);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public int getOffscreenPageLimit() {
        return viewPager.getOffscreenPageLimit();
    }

    /** Only horizontal paging is offered. */
    public void setScrollMode(ScrollMode scrollMode) {
        // The mode is stored but never read, so VERTICAL still pages sideways, whereas the
        // library's pager turns its pages vertically in that mode.
        this.scrollMode = scrollMode;
    }

    // ---- looping and auto scroll

    public void setInfiniteLoop(boolean enable) {
        if (infiniteLoop == enable) {
            return;
        }
        int current = getCurrentItem();
        infiniteLoop = enable;
        if (adapter != null) {
            loopAdapter = new LoopAdapter();
            viewPager.setAdapter(loopAdapter);
            viewPager.setCurrentItem(startOf(current), false);
        }
    }

    /** How many times the pages are repeated while looping. */
    public void setInfiniteRatio(int infiniteRatio) {
        if (infiniteRatio > 1) {
            this.infiniteRatio = infiniteRatio;
        }
    }

    /** Turns to the next page every intervalInMillis ms, from now on. */
    public void setAutoScroll(int intervalInMillis) {
        autoScrollInterval = intervalInMillis;
        setAutoScrollState(intervalInMillis > 0);
    }

    public void setAutoScrollState(boolean start) {
        handler.removeCallbacks(autoScrollTask);
        autoScrolling = start && autoScrollInterval > 0;
        if (autoScrolling) {
            handler.postDelayed(autoScrollTask, autoScrollInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(autoScrollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrolling) {
            handler.removeCallbacks(autoScrollTask);
            handler.postDelayed(autoScrollTask, autoScrollInterval);
        }
    }

    // ---- size

    /** A page takes this share of the pager's width, so the neighbours peek in beside it. */
    public void setMultiScreen(float ratio) {
        if (ratio > 0 && ratio <= 1) {
            multiScreen = ratio;
            if (loopAdapter != null) {
                loopAdapter.notifyDataSetChanged();
            }
        }
    }

    /** Width : height of a page; with setMultiScreen it sets the pager's height from a page's width. */
    public void setItemRatio(double ratio) {
        itemRatio = ratio;
        requestLayout();
    }

    /** Width : height of the whole pager. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && width > 0) {
            if (!Float.isNaN(ratio) && ratio > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / ratio), MeasureSpec.EXACTLY);
            } else if (!Double.isNaN(itemRatio) && itemRatio > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * multiScreen / itemRatio), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
