/*
 * Draws one flat bar per banner page and restyles the bars so the current page's bar is larger and
 * highlighted. setPageCount must run before setCurrentPosition, since the latter restyles the
 * children the former created.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import cn.com.elrotor.mobile.xhnnews.R

class XiangYingIndicatorView : LinearLayout {

    /**
     * The inflated layout is discarded by the first setPageCount, whose removeAllViews clears
     * every child.
     */
    private var indicatorLayout: View? = null

    fun onRelease() {
    }

    constructor(context: Context?) : super(context) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context?) {
        // A null context fails here on the !! assertion.
        val inflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        indicatorLayout = inflater.inflate(R.layout.xiangying_indicator, this, false)
        addView(indicatorLayout)
    }

    fun setPageCount(dataSize: Int) {
        removeAllViews()
        if (dataSize > 0) {
            // Sizes are in pixels. For dataSize 3, bar 0 gets 50×6 in the highlight color and bars
            // 1 and 2 get 45×4, each with 5 px side margins. A dataSize of 0 or less leaves the
            // row empty.
            for (i in 0 until dataSize) {
                val view: ImageView
                if (i == 0) {
                    view = ImageView(context)
                    view.setBackgroundColor(Color.parseColor("#FF6570"))
                    val params = LayoutParams(50, 6)
                    params.setMargins(5, 0, 5, 0)
                    view.layoutParams = params
                } else {
                    view = ImageView(context)
                    view.setBackgroundColor(Color.parseColor("#CECECE"))
                    val params = LayoutParams(45, 4)
                    params.setMargins(5, 0, 5, 0)
                    view.layoutParams = params
                }
                addView(view)
            }
        }
    }

    fun setCurrentPosition(position: Int, dataSize: Int) {
        if (dataSize > 0) {
            for (i in 0 until dataSize) {
                // The null check skips indexes beyond the bars that exist. For example, position 1
                // of 3 makes bar 1 55×6 and highlighted, and bars 0 and 2 42×4, all with 8 px side
                // margins.
                if (getChildAt(i) != null) {
                    val view = getChildAt(i) as ImageView
                    if (i == position) {
                        view.setBackgroundColor(Color.parseColor("#FF6570"))
                        val params = LayoutParams(55, 6)
                        params.setMargins(8, 0, 8, 0)
                        view.layoutParams = params
                    } else {
                        view.setBackgroundColor(Color.parseColor("#CECECE"))
                        val params = LayoutParams(42, 4)
                        params.setMargins(8, 0, 8, 0)
                        view.layoutParams = params
                    }
                }
            }
        }
    }
}
