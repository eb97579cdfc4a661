/*
 * Adds spacing to grid cells after the first skipCount adapter positions. Each cell gets a large
 * bottom gap and large and small side gaps that swap by position parity, which suits a two-column
 * grid.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.xhnmedia.R;

public class LiveHomeItemDecoration extends RecyclerView.ItemDecoration {
    private final int largeSpacing;
    private final int smallSpacing;
    private int skipCount = 0;

    public LiveHomeItemDecoration() {
        super();
        largeSpacing = BaseApplication.INSTANCE.getResources().getDimensionPixelOffset(R.dimen.x13);
        smallSpacing = BaseApplication.INSTANCE.getResources().getDimensionPixelOffset(R.dimen.x3);
    }

    /**
     * 跳过头部的个数，默认是0
     */
    public void setSkipCount(int skipCount) {
        this.skipCount = skipCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position >= skipCount) {
            // Parity counts from the first non-skipped item. With skipCount 3, position 3 gives
            // left large and right small, and position 4 gives left small and right large. A
            // detached view reports position -1, which is below any non-negative skipCount, so it
            // gets no offsets.
            if ((position - skipCount) % 2 == 0) {
                outRect.left = largeSpacing;
                outRect.right = smallSpacing;
            } else {
                outRect.left = smallSpacing;
                outRect.right = largeSpacing;
            }
            outRect.bottom = largeSpacing;
        }
    }
}
