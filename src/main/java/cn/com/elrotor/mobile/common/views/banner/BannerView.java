/*
 * Wraps a ViewPager whose adapter reads the shared ads list; setData refills that list and
 * rebuilds the pages. A main-thread Handler reposts scrollTask to advance one page at a time. Auto
 * scroll needs three things at once: autoScroll (lifecycle), autoPlay (user setting) and more than
 * one ad. Every change goes through scheduleScroll, which first drops any pending post, so at most
 * one is queued; onDestroy removes the pending post.
 */
package cn.com.elrotor.mobile.common.views.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.common.db.tables.News_ad;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.CommonTools;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad banner of a list: the ads' images side by side, turning to the next every few seconds
 * while auto scroll is on; a tap opens the ad.
 */
public class BannerView extends FrameLayout implements IView<BannerViewModel> {
    /**
     * Used when the view is inflated from a layout, and converted to pixels with the screen
     * density.
     */
    private static final int DEFAULT_HEIGHT_DP = 180;

    /**
     * Delay in ms between page turns.
     */
    private static final long SCROLL_INTERVAL = 4000;

    private final ViewPager viewPager;

    /**
     * Owned by this view: the model's ads are copied in, so later changes to the model's list show
     * only after the next setData.
     */
    private final List<News_ad> ads = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean autoScroll = true;

    private boolean autoPlay = true;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // Wraps from the last page to the first: with 3 ads, page 2 goes to (2 + 1) % 3 = 0,
            // with animation.
            if (ads.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % ads.size(), true);
            }
            // Reschedules itself; scheduleScroll decides whether the loop goes on.
            scheduleScroll();
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, DEFAULT_HEIGHT_DP);
    }

    /**
     * heightDp is the banner's height.
     */
    public BannerView(Context context, int heightDp) {
        this(context, null, heightDp);
    }

    private BannerView(Context context, AttributeSet attrs, int heightDp) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // dp to px: 180dp at density 2 gives 360px, with any fraction dropped.
        int height = (int) (heightDp * getResources().getDisplayMetrics().density);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ads.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                final News_ad ad = ads.get(position);
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each page is a new ImageView built on demand and removed again in destroyItem.
                CommonTools.loadImage(container.getContext(), ad.ImgUrl, imageView);
                // The lambda captures this page's ad, so a tap opens that ad's own router.
                imageView.setOnClickListener(v -> IntentUtil.routeModel(v.getContext(), ad.getRouter()));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so new ads
                // appear.
                return POSITION_NONE;
            }
        });
    }

    @Override
    public void setData(BannerViewModel data) {
        // The model gets its link back to this view before the ads are copied.
        data.setBannerView(this);
        ads.clear();
        // A null list leaves the banner empty, and with fewer than two ads there is no auto
        // scroll.
        if (data.getBannerList() != null) {
            ads.addAll(data.getBannerList());
        }
        viewPager.getAdapter().notifyDataSetChanged();
        // Restarts the timer, so the first turn comes a full interval after the new data.
        scheduleScroll();
    }

    /**
     * Paused while the list is not shown.
     */
    public void setAutoScrollStatus(boolean autoScroll) {
        this.autoScroll = autoScroll;
        scheduleScroll();
    }

    /**
     * The user's setting for moving banners.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        scheduleScroll();
    }

    private void scheduleScroll() {
        handler.removeCallbacks(scrollTask);
        if (autoScroll && autoPlay && ads.size() > 1) {
            handler.postDelayed(scrollTask, SCROLL_INTERVAL);
        }
    }

    @Override
    public void setStyle(int style) {
    }

    @Override
    public void setActionListener(IActionListener listener) {
    }

    /**
     * Lifecycle calls only toggle autoScroll; autoPlay stays as the user set it.
     */
    @Override
    public void onResume() {
        setAutoScrollStatus(true);
    }

    @Override
    public void onPause() {
        setAutoScrollStatus(false);
    }

    @Override
    public void onDestroy() {
        // Stops the loop without changing the flags; a later setData or onResume would start it
        // again.
        handler.removeCallbacks(scrollTask);
    }
}
