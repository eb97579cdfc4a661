/*
 * Draws the banner's page dots as a row of ImageViews. The selected dot is twice as wide as it is
 * tall, and every other dot is square. Both kinds have half a dot of margin on each side. All
 * three constructors inflate a placeholder layout and read the dot size. buildDots then replaces
 * all children with fresh dots, and updateSelected restyles those same children in place. Example:
 * a dotSize of 10 px gives a 20×10 focused dot, 10×10 other dots and 5 px side margins.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import cn.com.elrotor.mobile.xhnnews.R

class WatchTvIndicatorView : LinearLayout {
    private var indicatorView: View? = null
    /**
     * The side length of an unselected dot in pixels, read from R.dimen.x5.
     */
    private var dotSize = 0

    constructor(context: Context?) : super(context) {
        initView(context)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initView(context)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * The inflated xiangying_indicator view is only shown until buildDots, whose removeAllViews
     * discards it.
     */
    private fun initView(context: Context?) {
        val inflater = (context
            ?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        indicatorView = inflater.inflate(R.layout.xiangying_indicator, this, false)
        val r = context?.resources
        // getDimensionPixelOffset truncates the dimension to whole pixels, and a null context
        // makes r!! throw.
        dotSize = r!!.getDimensionPixelOffset(R.dimen.x5)
        addView(indicatorView)
    }

    /**
     * Clears the row first, so repeated calls never stack dots. A dataSize of 0 or less leaves the
     * row empty. Dot 0 always starts as the focused one.
     */
    fun buildDots(dataSize: Int) {
        removeAllViews()
        if (dataSize > 0) {
            var i = 0
            while (i < dataSize) {
                if (i == 0) {
                    val imageView = ImageView(context)
                    imageView.setImageResource(R.mipmap.icon_banner_focus)
                    val params = LayoutParams(dotSize * 2, dotSize)
                    params.setMargins(dotSize / 2, 0, dotSize / 2, 0)
                    imageView.layoutParams = params
                    addView(imageView)
                } else {
                    val imageView = ImageView(context)
                    imageView.setImageResource(R.mipmap.icon_banner_unfocus)
                    val params = LayoutParams(dotSize, dotSize)
                    params.setMargins(dotSize / 2, 0, dotSize / 2, 0)
                    imageView.layoutParams = params
                    addView(imageView)
                }
                i++
            }
        }
    }

    /**
     * Assumes buildDots already made at least dataSize ImageView children. Otherwise getChildAt
     * returns null or another view type, and the cast throws. A position outside 0 to dataSize-1
     * leaves every dot unfocused.
     */
    fun updateSelected(
        position: Int,
        dataSize: Int
    ) {
        if (dataSize > 0) {
            var i = 0
            while (i < dataSize) {
                val imgView = getChildAt(i) as ImageView
                if (i == position) {
                    imgView.setImageResource(R.mipmap.icon_banner_focus)
                    val params = LayoutParams(dotSize * 2, dotSize)
                    params.setMargins(dotSize / 2, 0, dotSize / 2, 0)
                    imgView.layoutParams = params
                } else {
                    imgView.setImageResource(R.mipmap.icon_banner_unfocus)
                    val params = LayoutParams(dotSize, dotSize)
                    params.setMargins(dotSize / 2, 0, dotSize / 2, 0)
                    imgView.layoutParams = params
                }
                i++
            }
        }
    }
}
