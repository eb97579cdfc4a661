/*
 * Spaces grid items evenly by splitting each column gap between the two neighbours and adding the
 * full space below every item.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps for a grid of spanCount columns: space px between columns and below each row.
 */
public class WatchTvItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public WatchTvItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view) % spanCount;
        // With space 30 and 3 columns, columns 0, 1 and 2 get left/right offsets of 0/20, 10/10
        // and 20/0, so every gap sums to 30 and every item gives up 20.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.bottom = space;
    }
}
