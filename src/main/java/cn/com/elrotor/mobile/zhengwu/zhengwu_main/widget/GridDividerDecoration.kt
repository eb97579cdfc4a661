/*
 * Every item gets the same offsets regardless of its position, so the last column and the last row
 * also keep a dividerWidth gap on their right and bottom.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves dividerWidth pixels on the right and below every grid cell.
 */
class GridDividerDecoration(private val dividerWidth: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, dividerWidth, dividerWidth)
    }
}
