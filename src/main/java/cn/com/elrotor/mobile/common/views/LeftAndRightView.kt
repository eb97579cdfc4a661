/*
 * Shows a text label next to an arrow image, both inflated from view_left_and_right. idle2 and
 * ready2 set the label and turn the arrow over 300 ms to the idle angle or the ready angle.
 * triggered2 changes only the label. resetIdle and resetReady swap which angle each state uses,
 * then redraw the idle state.
 */
package cn.com.elrotor.mobile.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.elrotor.mobile.common.R

class LeftAndRightView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Target arrow angles, by default 0 for idle and 180 for ready, so ready turns the arrow half
     * a turn from idle.
     */
    private var toRotationIdle = 0f
    private var toRotationReady = 180f

    companion object {
        const val ANIMATION_DURATION = 300L
    }

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.view_left_and_right, this, true)
    }

    fun idle2(text: String = context.getString(R.string.jx_jump_more1)) {
        findViewById<TextView>(R.id.tv).text = text
        findViewById<ImageView>(R.id.ivArrow).animate().rotation(toRotationIdle)
            .setDuration(ANIMATION_DURATION).start()
    }

    fun ready2(text: String = context.getString(R.string.jx_jump_more2)) {
        findViewById<TextView>(R.id.tv).text = text
        findViewById<ImageView>(R.id.ivArrow).animate().rotation(toRotationReady)
            .setDuration(ANIMATION_DURATION).start()
    }

    fun triggered2(text: String = context.getString(R.string.jx_jump_more1)) {
        findViewById<TextView>(R.id.tv).text = text
    }

    /**
     * Flips the angles so idle points at 180 and ready at 0, then applies idle at once; resetReady
     * restores the default pair.
     */
    fun resetIdle() {
        toRotationReady = 0f
        toRotationIdle = 180f

        idle2()
    }

    fun resetReady() {
        toRotationReady = 180f
        toRotationIdle = 0f

        idle2()
    }
}
