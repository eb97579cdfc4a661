/*
 * Offsets grid items horizontally by a step that grows with the column index. Every row after the
 * first gets a fixed top gap.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.serviceview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.util.Tools;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    private int spacing;
    private int spanCount;

    public SpaceItemDecoration(Context context,int spacing,int spanCount) {
        this.spacing = spacing;
        this.context = context;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view) % spanCount;
        // Needs spanCount above 1. Example with spacing 30 and spanCount 4: 30/3 - 30/4 = 10 - 7 =
        // 3, so the columns get left offsets 0, 3, 6 and 9.
        outRect.left = column * (spacing / (spanCount -1) - spacing / spanCount);
        if (parent.getChildAdapterPosition(view) >= spanCount) {
            // The first row, positions 0 to spanCount - 1, gets no top gap. Later rows get the
            // value Tools.dip2px returns for 10.
            outRect.top = Tools.dip2px(context,10.0F);
        } else {
            outRect.top = 0;
        }
    }

}
