/*
 * A list row for one place from a map search, showing its name, distance and tags. setData shows
 * the row only for a PoiItemModel and hides it for any other data.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.poiitemview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.common.router.gaodemapservice.PoiItemModel;
import cn.com.elrotor.mobile.xhnnews.R;

/**
 * 地图搜索到的一个地点：名称、距离和标签；其他类型的条目不显示内容
 */
public class PoiItemView extends LinearLayout implements IView<BaseViewModel> {

    public PoiItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.news_list_item_poi, this, true);
    }

    @Override
    public void setData(BaseViewModel data) {
        boolean isPoi = data instanceof PoiItemModel;
        // Visibility is set on every bind, so a reused row that last showed a place is hidden for
        // other data and reappears for a place; the old texts remain but cannot be seen.
        setVisibility(isPoi ? VISIBLE : GONE);
        if (isPoi) {
            PoiItemModel poi = (PoiItemModel) data;
            ((TextView) findViewById(R.id.poi_name)).setText(poi.name);
            ((TextView) findViewById(R.id.poi_distance)).setText(poi.distance);
            ((TextView) findViewById(R.id.poi_tags)).setText(poi.tags);
        }
    }

    @Override
    public void setStyle(int style) {
    }

    @Override
    public void setActionListener(IActionListener listener) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}
