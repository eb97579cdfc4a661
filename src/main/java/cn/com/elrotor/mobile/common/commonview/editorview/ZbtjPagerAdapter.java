/*
 * Builds one page view per item for the editor ViewPager, each showing a cover image and a title.
 * Clicking a page routes to its item and saves the item's news record through INewsService. Every
 * item must be an EditorBannerItemViewModel, since instantiateItem casts to it. The list is held
 * by reference and refilled in place by replaceItems, and returning POSITION_NONE lets a refreshed
 * pager drop its old pages and rebuild them.
 */
package cn.com.elrotor.mobile.common.commonview.editorview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.commonview.editorview.recyclerview.EditorBannerItemViewModel;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.router.xhnnews.INewsService;
import cn.com.elrotor.mobile.common.utils.CommonTools;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ZbtjPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list itself is stored, so replaceItems also changes the list passed to the
     * constructor.
     */
    private List<BaseViewModel> items;

    private INewsService newsService  ;


    public ZbtjPagerAdapter(Context context, List<BaseViewModel> items) {
        newsService=VocServiceLoader.load(INewsService.class);
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Navigation runs first; the item's stored JSON is then parsed into a News_list and saved.
     */
    private void onItemClick(EditorBannerItemViewModel item, View v) {
        IntentUtil.routeModel(context, item.router);
        //点击存储news_list信息
        News_list news_list = GsonUtils.fromLocalJson(item.newsListString, News_list.class);
        newsService.saveNews(news_list);
    }


    public void replaceItems(ArrayList<BaseViewModel> newItems) {
        // Clears and refills the list rather than swapping the reference; the pager is not
        // notified here, so callers must refresh it.
        items.clear();
        items.addAll(newItems);
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        EditorBannerItemViewModel item = (EditorBannerItemViewModel) items.get(position);
        View view = inflater.inflate(R.layout.item_zbtj_pager_view, container, false);
        ImageView ivCover = view.findViewById(R.id.iv_cover);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        CommonTools.loadImageWithOptions(context, item.coverUrl, ivCover, R.drawable.default_pic, R.drawable.default_pic, false, false, 0);

        tvTitle.setText(item.styledTitle);
        // The item is captured for each page, so each click uses the model that page was built
        // from.
        view.setOnClickListener(v -> onItemClick(item, v));
        container.addView(view);
        // The page view itself is the key object, which is why isViewFromObject compares with
        // equals and destroyItem removes it directly.
        return view;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view.equals(object);
    }


    @Override
    public int getItemPosition(@NotNull final Object object) {
        // recreate all pages when the data set changes
        return POSITION_NONE;
    }
}
