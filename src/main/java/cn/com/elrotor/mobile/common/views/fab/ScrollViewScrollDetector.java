/*
 * A base class that turns scroll reports from either observable view into onScrollUp and
 * onScrollDown calls. It ignores movements no larger than a pixel threshold, which defaults to 0.
 */
package cn.com.elrotor.mobile.common.views.fab;

import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollViewScrollDetector implements ObservableScrollView.OnScrollChangedListener,ObservableRecyclerview.OnScrollChangedListener {

    protected int scrollY;// 用于区分上下滚动的关键算子
    private int scrollThreshold;// 执行事件回调的临界滚动阈值

    @Override
    public void onScrollPositionChanged(ScrollView view,int x, int y, int oldX, int oldY) {
        // Example: threshold 10, scrollY 100 and y 115 give a delta of 15, which is over 10, and y
        // grew, so onScrollDown runs.
        final boolean isSignificantDelta = Math.abs(y - scrollY) > scrollThreshold; // 当滚动距离大于阈值
        if (isSignificantDelta) {
            if (y > scrollY) {
                onScrollDown(); // 调用回调事件
            } else {
                onScrollUp();
            }
        }
        // Updated on every call, even below the threshold, so slow scrolling in small steps never
        // triggers either callback.
        scrollY = y;// 如果回调之后，更新页面y坐标
    }

    public void setScrollThreshold(int scrollThreshold) {
        this.scrollThreshold = scrollThreshold;
    }

    @Override
    public void onRecyclerViewScrolled(RecyclerView recyclerView,int dx, int dy) {
        // Each recycler event is judged by its own dy alone, so this path never reads or updates
        // scrollY.
        final boolean isSignificantDelta = Math.abs(dy) > scrollThreshold; // 当滚动距离大于阈值
        if (isSignificantDelta) {
            if (dy > 0) {//>0为上滑，<0为下滑
                onScrollDown(); // 调用回调事件
            } else {
                onScrollUp();
            }
        }
    }

    protected abstract void onScrollUp();

    protected abstract void onScrollDown();
}
