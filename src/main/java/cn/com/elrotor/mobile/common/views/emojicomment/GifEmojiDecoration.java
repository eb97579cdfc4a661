/*
 * Spaces items in a four-column GIF emoji grid, using the same edge and inner spacing pattern as
 * the six-column emoji grid. The last item gets the smaller lastItemSpacing on both sides, but
 * only when it sits in a middle column. Every item gets the same bottom spacing.
 */
package cn.com.elrotor.mobile.common.views.emojicomment;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.common.R;

public class GifEmojiDecoration extends RecyclerView.ItemDecoration {
    private final int lastItemSpacing;
    private final int edgeSpacing;
    private final int itemSpacing;
    private final int bottomSpacing;
    public GifEmojiDecoration(Context context){
        this.lastItemSpacing = context.getResources().getDimensionPixelOffset(R.dimen.x4);
        this.edgeSpacing = context.getResources().getDimensionPixelOffset(R.dimen.x5);
        this.itemSpacing = context.getResources().getDimensionPixelOffset(R.dimen.x8);
        this.bottomSpacing = context.getResources().getDimensionPixelOffset(R.dimen.x10);
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // 获取总item数
        int itemCount = parent.getAdapter().getItemCount();

        // The four must match the grid span count; positions 0, 4 and 8 are column 0, and position
        // 6 is column 2.
        int column = position % 4;
        if (column == 0) {
            outRect.left = edgeSpacing;
            outRect.right = itemSpacing;
        } else if (column == 3) {
            outRect.left = itemSpacing;
            outRect.right = edgeSpacing;
        } else {
            // With 7 items, position 6 lands in column 2 and gets lastItemSpacing. A last item in
            // column 0 or 3 takes the edge rules above instead.
            if (position == itemCount - 1) { // 如果是最后一个item
                outRect.right = outRect.left = lastItemSpacing;
            } else {
                outRect.right = outRect.left = itemSpacing;
            }
        }

        outRect.bottom = bottomSpacing; // 设置底部的间距
    }
}
