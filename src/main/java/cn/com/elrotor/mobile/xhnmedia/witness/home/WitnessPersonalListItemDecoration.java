/*
 * Spaces a grid with no header: every item gets full spacing below it and half the spacing on one
 * side, chosen by its column.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class WitnessPersonalListItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int columns;

    public WitnessPersonalListItemDecoration(int spacing, int columns) {
        this.spacing = spacing;
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(
            @NotNull Rect outRect,
            @NotNull View view,
            @NotNull RecyclerView parent,
            @NotNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int index = parent.getChildAdapterPosition(view);

        // With columns 2 and spacing 10, index 0 gets right 5 and index 1 gets left 5; unlike the
        // home decoration, index 0 is a normal item, and with more than 2 columns only the first
        // column gets a right gap.
        if (index % columns == 0) {
            outRect.right = spacing /2;
        } else {
            outRect.left = spacing /2;
        }

        outRect.bottom = spacing;
    }

}
