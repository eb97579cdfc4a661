/*
 * Computes per-item offsets for a grid RecyclerView so that columns get equal width and the gaps
 * between items equal spacing. With includeEdge set, the outer edges also get spacing.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.serviceview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // Assumes items fill rows from left to right, one cell each.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Example with spanCount 4 and spacing 16: columns get left/right offsets of 16/4,
            // 12/8, 8/12 and 4/16. Each inner gap sums to 16, and both outer edges get 16.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // The same example without edges gives 0/12, 4/8, 8/4 and 12/0. Inner gaps still sum
            // to 16, and the outer edges get 0.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }

}
