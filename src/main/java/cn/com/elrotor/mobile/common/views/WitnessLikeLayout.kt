/*
 * Catches taps on the layout and uses a 200 ms window to tell single taps from double taps.
 * onTouchEvent counts presses. A fast second press adds a heart at the finger and calls
 * onDoubleClick at once. A lone press instead schedules a delayed check that calls onSingleClick
 * only if no second press arrived. Each heart pops, flies away and then removes itself.
 */
package cn.com.elrotor.mobile.common.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_UP
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import cn.com.elrotor.mobile.base.R
import java.util.Random

class WitnessLikeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var likeClickListener: LikeClickListener? = null

    // 单击双击
    private var clickCount = 0
    private var firstClickTime = 0L
    private var currentClickTime = 0L
    /**
     * The second press must land less than this many milliseconds after the first to count as a
     * double tap, and the single-tap check also waits this long after release.
     */
    private val clickInterval = 200L

    init {
        // Lets hearts that grow and rise draw outside their own bounds.
        clipChildren = false
    }

    /**
     * Loaded once and shared by every heart; the !! throws during construction if the drawable is
     * missing.
     */
    private var heartDrawable: Drawable = ContextCompat.getDrawable(context, R.mipmap.ic_heart)!!

    fun setLikeClickListener(listener: LikeClickListener) {
        likeClickListener = listener
    }

    private fun addHeartView(x: Float, y: Float) {
        val layoutParams = FrameLayout.LayoutParams(
            heartDrawable.intrinsicWidth,
            heartDrawable.intrinsicHeight
        )

        // 2.X - 父View的X增加左边距（给手指占位）
        // 2.Y - 父View的Y增加顶边距（给手指占位）
        layoutParams.leftMargin = (x - heartDrawable.intrinsicWidth / 2).toInt() // (x-W/2)
        layoutParams.topMargin = (y - heartDrawable.intrinsicHeight).toInt() // (y-H)

        val likeImageView = ImageView(context)
        likeImageView.scaleType = ImageView.ScaleType.MATRIX
        val matrix = Matrix()
        // MATRIX scale type makes the image honour this random tilt.
        matrix.postRotate(getRandomRotate())
        likeImageView.imageMatrix = matrix
        likeImageView.setImageDrawable(heartDrawable)
        likeImageView.layoutParams = layoutParams
        // 3.添加likeImageView到窗口里面
        addView(likeImageView)

        val createPopAnimator = createPopAnimator(likeImageView)
        val createFlyAwayAnimator = createFlyAwayAnimator(likeImageView)
        // Chains the sets so the fly-away starts when the pop ends; removing the view at the end
        // keeps finished hearts from piling up.
        createPopAnimator.start()
        createPopAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                createFlyAwayAnimator.start()
            }
        })
        createFlyAwayAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                removeView(likeImageView)
            }
        })
    }

    /**
     * Over 500 ms the heart fades to 10% opacity, doubles in size and rises 150 px.
     */
    private fun createFlyAwayAnimator(likeImageView: ImageView): AnimatorSet {
        val alphaAnimator = ObjectAnimator.ofFloat(
            likeImageView,
            "alpha",
            1f, 0.1f
        )
        val scaleXAnimator = ObjectAnimator.ofFloat(
            likeImageView,
            "scaleX",
            1f, 2f
        )
        val scaleYAnimator = ObjectAnimator.ofFloat(
            likeImageView,
            "scaleY",
            1f, 2f
        )
        val translationYAnimator = ObjectAnimator.ofFloat(
            likeImageView,
            "translationY",
            0f, -150f
        )
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator, translationYAnimator)
        animatorSet.duration = 500
        return animatorSet
    }

    /**
     * Over 100 ms the heart shrinks from 1.2 times to normal size, so it appears to pop in.
     */
    private fun createPopAnimator(likeImageView: ImageView): AnimatorSet {
        val scaleXAnimator =
            ObjectAnimator.ofFloat(
                likeImageView,
                "scaleX",
                1.2f,
                1f
            )
        val scaleYAnimator =
            ObjectAnimator.ofFloat(
                likeImageView,
                "scaleY",
                1.2f,
                1f
            )
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
        animatorSet.duration = 100
        return animatorSet
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            ACTION_DOWN -> {
                clickCount++
                // 第一次单击
                if (clickCount == 1) {
                    firstClickTime = System.currentTimeMillis()
                } else if (clickCount >= 2) {
                    // 第二次单击
                    currentClickTime = System.currentTimeMillis()
                    if (currentClickTime - firstClickTime < clickInterval) {
                        // 双击 成功
                        addHeartView(event.x, event.y)
                        likeClickListener?.onDoubleClick()
                        // clickCount stays at 2 or more and the start time moves to this press, so
                        // each further fast press adds another heart.
                        firstClickTime = currentClickTime
                        return true
                    } else {
                        // 点击事件发送太慢
                        clickCount = 1
                        firstClickTime = currentClickTime
                        return true
                    }
                }
            }
            ACTION_UP -> {
                // Only the release of a lone press schedules the single-tap check.
                if (clickCount <= 1) {
                    scheduleSingleClick()
                }
            }
            else -> {

            }
        }
        return true
    }

    private fun scheduleSingleClick() {
        val handler = Handler()
        handler.postDelayed({
            dispatchSingleClick(this)
        }, clickInterval)
    }

    private fun dispatchSingleClick(view: WitnessLikeLayout) {
        // A second press during the delay raises clickCount to 2 and so cancels this tap;
        // otherwise the count resets so the next press starts a new pair.
        if (view.clickCount < 2) {
            view.clickCount = 0
            view.likeClickListener?.onSingleClick()
        }
    }

    /**
     * 生成随机角度
     */
    private fun getRandomRotate(): Float {
        // nextInt(20) yields 0 to 19, so the angle ranges from -10 to 9 degrees.
        return Random().nextInt(20).toFloat() - 10
    }

    interface LikeClickListener {
        fun onDoubleClick()
        fun onSingleClick()
    }

}
