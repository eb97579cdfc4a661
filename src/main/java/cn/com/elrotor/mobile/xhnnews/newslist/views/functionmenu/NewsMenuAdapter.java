/*
 * Shows function menu entries in a row, loading each title and image into the item layout and
 * sizing every item from the screen width and the entry count.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.functionmenu;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.com.elrotor.mobile.common.db.tables.NewsMenu;
import cn.com.elrotor.mobile.xhnnews.R;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 新闻菜单 adapter
 *
 */
public class NewsMenuAdapter extends BaseQuickAdapter<NewsMenu, BaseViewHolder> {
    private RequestManager requestManager;

    public NewsMenuAdapter(RequestManager requestManager,int layoutResId, List<NewsMenu> data) {
        super(layoutResId,data);
        this.requestManager = requestManager;
    }

    /**
     * Sets the item's width from the default display: fewer than four entries share the whole
     * width, otherwise each takes a quarter so four fit per screen; e.g. a 1080-pixel-wide screen
     * gives 360 for three entries and 270 for six.
     */
    private void setItemWidth(BaseViewHolder helper,int count) {
        View Item = helper.getConvertView();
        ViewGroup.LayoutParams layoutParams = Item.getLayoutParams();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int W = display.getWidth();// 得到屏幕宽
        // 不足4个时平分屏幕宽，否则每屏显示4个
        if (count < 4) {
            layoutParams.width = W / count;
        } else {
            layoutParams.width = W / 4;
        }
        Item.setLayoutParams(layoutParams);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewsMenu item) {
        helper.setText(R.id.item_sideslip_tv, item.Title);
        requestManager.load(item.pic).into(((ImageView) helper.getView(R.id.item_sideslip_img)));
        // The width is recalculated on every bind from the current size of the data list.
        setItemWidth(helper,mData.size());
    }
}
