/*
 * Spaces items in a six-column emoji grid. The first and last columns get the narrow edge spacing
 * on their outer side and the item spacing on their inner side. Middle columns get item spacing on
 * both sides, and every item gets the same bottom spacing.
 */
package cn.com.elrotor.mobile.common.views.emojicomment;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.common.R;

public class EmojiDecoration extends RecyclerView.ItemDecoration {
    private final int edgeSpacing;
    private final int itemSpacing;
    private final int bottomSpacing;

    /**
     * All three pixel sizes are read once, here, from dimension resources.
     */
    public EmojiDecoration(Context context){
        this.edgeSpacing = context.getResources().getDimensionPixelOffset(R.dimen.x6);
        this.itemSpacing = context.getResources().getDimensionPixelOffset(R.dimen.x11);
        this.bottomSpacing = context.getResources().getDimensionPixelOffset(R.dimen.x25);
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // The six must match the grid span count; position 13 gives column 1, a middle column. A
        // position of -1 gives -1 and falls into the middle-column branch.
        int column = position % 6;
        if (column == 0) {
            outRect.left = edgeSpacing;
            outRect.right = itemSpacing;
        } else if (column == 5) {
            outRect.left = itemSpacing;
            outRect.right = edgeSpacing;
        } else {
            outRect.right = outRect.left = itemSpacing;
        }

        outRect.bottom = bottomSpacing; // 设置底部的间距
    }
}
