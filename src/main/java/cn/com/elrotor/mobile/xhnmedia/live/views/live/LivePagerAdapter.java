/*
 * Feeds a ViewPager with one page per live entry. Each page shows the entry's cover and, when
 * tapped, opens the entry's player page through the web route. Pages are inflated on demand in
 * instantiateItem and removed in destroyItem. setData replaces the contents of the list that the
 * adapter was given.
 */
package cn.com.elrotor.mobile.xhnmedia.live.views.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.xhnmedia.R;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LivePagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is kept without a copy, so setData clears and refills that same list
     * object.
     */
    private List<LiveListViewModel> dataList;

    public LivePagerAdapter(Context context, List<LiveListViewModel> dataList) {
        this.dataList = dataList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NotNull Object object) {
        // Returning POSITION_NONE makes the pager treat every page as changed on
        // notifyDataSetChanged, so pages are rebuilt. setData does not call notifyDataSetChanged,
        // so the caller must call it.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.item_live_pager_view, container, false);
        ImageView live_cover = view.findViewById(R.id.live_cover);
        // The default picture serves as both the placeholder and the error image.
        CommonTools.loadImageWithPlaceholder(context, dataList.get(position).getCover(), live_cover, R.drawable.default_pic, R.drawable.default_pic);
        // The listener captures only the position, so a tap opens whatever entry is at that index
        // in dataList at tap time.
        view.setOnClickListener(v -> openPlayerPage(position, v));
        container.addView(view);
        // The page view itself is the key object, which isViewFromObject later compares against.
        return view;

    }


    private void openPlayerPage(int position, View view) {
        ARouter.getInstance().build("/xhnnews/web")
                .withString("url", dataList.get(position).getPlayerPageUrl())
                .navigation();
    }

    public void setData(List<LiveListViewModel> list) {
        // Clearing before adding means the list afterwards holds exactly the new entries. Passing
        // in the adapter's own list would leave it empty.
        dataList.clear();
        dataList.addAll(list);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }
}
