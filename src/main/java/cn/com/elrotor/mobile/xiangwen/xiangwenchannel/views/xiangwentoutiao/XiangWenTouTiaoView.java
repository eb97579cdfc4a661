/*
 * Vertical RecyclerView that lists the headline items. Each setData replaces the adapter with a
 * new one over the model's items.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwentoutiao;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;

/**
 * The headlines block: its items one below the other.
 */
public class XiangWenTouTiaoView extends RecyclerView implements IView<XiangWenTouTiaoViewModel> {

    public XiangWenTouTiaoView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        // Scrolling is left to the enclosing list, so this nested list does not fling or scroll on
        // its own.
        setNestedScrollingEnabled(false);
    }

    @Override
    public void setData(XiangWenTouTiaoViewModel data) {
        // A fresh adapter on every call drops the previous one. An empty items list shows no rows.
        setAdapter(new XiangWenTouTiaoRecyclerViewAdapter(data.items));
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
