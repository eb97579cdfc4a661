/*
 * A swipeable banner of editor picks built entirely in code: each page is a frame with a cropped
 * picture and a title strip along the bottom. setData replaces the item list and resets to the
 * first page. The adapter reads that same list, so the pages follow the last setData.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.editorbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.xhnnews.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑推荐焦点图：每页一张图和标题，左右滑动切换，点击打开该条新闻
 */
public class EditorBannerView extends ViewPager {
    private final List<EditorBannerItemViewModel> items = new ArrayList<>();

    public EditorBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The adapter is created once and reads items live, so setData only has to change the list
        // and notify.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                EditorBannerItemViewModel item = items.get(position);
                FrameLayout page = new FrameLayout(container.getContext());
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                CommonTools.loadImageWithPlaceholder(container.getContext(), item.picUrl, image, R.drawable.default_pic, R.drawable.default_pic);
                page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView title = new TextView(container.getContext());
                title.setText(item.title);
                title.setTextColor(0xFFFFFFFF);
                // White text on semi-transparent black keeps the title readable over any picture;
                // the padding values are pixels.
                title.setBackgroundColor(0x66000000);
                title.setPadding(16, 8, 16, 8);
                page.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                // The lambda captures this page's item, so each page opens its own router.
                page.setOnClickListener(v -> IntentUtil.openRouter(v.getContext(), item.router));
                container.addView(page);
                // The page view serves as its own key, which is why isViewFromObject compares by
                // identity.
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so a
                // new list never shows stale pages from the old one.
                return POSITION_NONE;
            }
        });
    }

    public void setData(EditorBannerViewModel viewModel) {
        items.clear();
        for (BaseViewModel item : viewModel.getItemList()) {
            // Every item must be an EditorBannerItemViewModel, or this cast throws.
            items.add((EditorBannerItemViewModel) item);
        }
        getAdapter().notifyDataSetChanged();
        // Jumps without animation so that a refreshed banner starts at its first picture.
        setCurrentItem(0, false);
    }
}
