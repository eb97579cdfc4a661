/*
 * A FrameLayout that inflates one badge layout and restyles it from a string state code.
 * setLiveState is the only entry point: each known code picks a background drawable and label text
 * and decides whether the Lottie animation runs, while any other code, null included, hides the
 * whole view. Child views are looked up by id on every call, so the inflated layout must contain
 * root_ll, lottieState and tvState.
 */
package cn.com.elrotor.mobile.common.views.livestateview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.elrotor.mobile.common.R
import com.airbnb.lottie.LottieAnimationView

class LiveStateView : FrameLayout {
    companion object {
        //直播类型 0 预告 1 直播 2 回顾
        const val STATE_PREVIEW = "0"
        const val STATE_LIVE = "1"
        const val STATE_REPLAY = "2"
    }

    constructor(context: Context) : this(context, null)

    /**
     * Both shorter constructors chain into the three-argument one, so inflation happens exactly
     * once whichever is used; defStyleAttr 0 applies no default style attribute.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attributeSet, defStyleAttr) {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as parent with attachToRoot false lets the XML root keep its layout params,
        // and addView then attaches it a single time.
        val rootView = inflater.inflate(R.layout.item_live_state_view, this, false)
        addView(rootView)
    }

    /**
     * Codes are compared as strings, so an integer-like value such as " 1" or "01" falls into the
     * hiding branch.
     */
    fun setLiveState(state: String?) {
        when (state) {
            STATE_PREVIEW -> {
                // Each known state sets VISIBLE again because an earlier unknown code may have
                // left the view GONE.
                this.visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.root_ll).setBackgroundResource(R.drawable.bg_live_0)
                findViewById<LottieAnimationView>(R.id.lottieState).run {
                    // Cancelling before hiding stops an animation started by an earlier live state
                    // from running while invisible.
                    cancelAnimation()
                    visibility = GONE
                }
                findViewById<TextView>(R.id.tvState).text = "直播预告"
            }
            STATE_LIVE -> {
                this.visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.root_ll).setBackgroundResource(R.drawable.bg_live_1)
                findViewById<LottieAnimationView>(R.id.lottieState).run {
                    // The animation view is shown before playing because the preview and replay
                    // branches leave it GONE.
                    visibility = VISIBLE
                    playAnimation()
                }
                findViewById<TextView>(R.id.tvState).text = "直播中"
            }
            STATE_REPLAY -> {
                this.visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.root_ll).setBackgroundResource(R.drawable.bg_live_2)
                findViewById<LottieAnimationView>(R.id.lottieState).run {
                    cancelAnimation()
                    visibility = GONE
                }
                findViewById<TextView>(R.id.tvState).text = "直播回顾"
            }
            else -> {
                // Only the animation is stopped; its visibility stays as it was, and the next
                // known state sets it again. For example, "1" then null cancels the running
                // animation and hides the badge.
                findViewById<LottieAnimationView>(R.id.lottieState).run {
                    cancelAnimation()
                }
                this.visibility = View.GONE
            }
        }
    }
}
