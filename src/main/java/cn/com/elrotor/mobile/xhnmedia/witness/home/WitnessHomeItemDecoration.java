/*
 * Adds grid spacing to a RecyclerView whose first adapter position is a header. The header gets no
 * offsets, and every later item gets full spacing below it and half the spacing on one side.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class WitnessHomeItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int columns;

    public WitnessHomeItemDecoration(int spacing, int columns) {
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

        // Position 0 is the header; NO_POSITION (-1) also gets no offsets.
        if (index >= 1) {
            // With columns 2 and spacing 10, index 1 gets right 5 and index 2 gets left 5, so
            // items after the header alternate right and left gaps.
            if (index % columns == 1) {
                outRect.right = spacing/2;
            } else {
                outRect.left = spacing/2;
            }

            outRect.bottom = spacing;
        }
    }
}
