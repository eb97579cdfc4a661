/*
 * A RecyclerView layout manager that places every adapter item in rows during one layout pass. It
 * does not scroll and keeps no items off screen.
 */
package cn.com.elrotor.mobile.xhnsearch.search.zhengwuitemview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out as chips: left to right, wrapping to a new row when the next item does not
 * fit the width. Every item is laid out, so the list takes the height of all its rows.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // With auto-measure, RecyclerView sizes itself by running onLayoutChildren, so a
        // wrap_content list grows to fit every row laid out below.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping first lets getViewForPosition hand back the same views on a relayout instead
        // of adding them a second time.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0;
        int right = getWidth() - getPaddingRight();
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            // A chip that does not fit starts a new row, unless it is the first of its row.
            if (left + width > right && left > getPaddingLeft()) {
                // Example: width 300, no padding, chips 120, 120 and 100 wide. The third would end
                // at 340 > 300, so it starts at left 0, with top moved down by the first row's
                // height.
                left = getPaddingLeft();
                top += rowHeight;
                rowHeight = 0;
            }
            layoutDecorated(view, left, top, left + width, top + height);
            left += width;
            // A row is as tall as its tallest chip, and shorter chips in that row stay aligned to
            // its top.
            rowHeight = Math.max(rowHeight, height);
        }
    }
}
