/*
 * Draws separators for the date list: getItemOffsets reserves one pixel under each row, and onDraw
 * fills that strip. Example: a 1080 px list with no padding and leftInset 48 gets lines from x 48
 * to 1080.
 */
package cn.com.elrotor.mobile.xhnsearch.search.datepop

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.xhnsearch.R

/**
 * A one-pixel line below every row of the date list, inset on the left by leftInset pixels.
 */
class DatePopDivider(context: Context, private val leftInset: Int) : RecyclerView.ItemDecoration() {
    /**
     * The colour is resolved once, when the divider is built.
     */
    private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.search_divider) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, 1)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Only attached children are drawn; a row scrolled out of view has no child and gets
            // no line.
            c.drawRect((parent.paddingLeft + leftInset).toFloat(), child.bottom.toFloat(),
                (parent.width - parent.paddingRight).toFloat(), (child.bottom + 1).toFloat(), paint)
        }
    }
}
