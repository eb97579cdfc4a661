/*
 * Renders one witness video item as a player control component: it binds the witness data, wires
 * the share, author, comment, content and like buttons, and shows or hides the loading animation,
 * thumbnail and play button as the player's play state changes. The player attaches a
 * ControlWrapper, which the root click uses to toggle playback. setDataToView must run first,
 * because the click handler reads viewModel and the tap test needs touchSlop, which starts at
 * zero. When playback starts, audio from the routed audio player service is paused.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.weight

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService
import cn.com.elrotor.mobile.base.customview.BaseViewImpl
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.base.rxbus.RxBus
import cn.com.elrotor.mobile.common.beans.Witness
import cn.com.elrotor.mobile.common.rxbusevent.JumpWitnessPersonal
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.databinding.WitnessDetailViewV2Binding
import cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog.WitnessCommentListDialog
import cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog.WitnessContentDialog
import cn.com.elrotor.mobile.xhnmedia.witness.detail.zan.WitnessZanUtil
import com.bumptech.glide.Glide
import com.like.LikeButton
import com.like.OnLikeListener
import com.elrotor.xhn.social_sdk_library.CustomShare
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.L

class WitnessDetailViewV2 : BaseViewImpl<WitnessDetailViewV2Binding, Witness>, IControlComponent {

    /**
     * Set by attach; stays null until the player attaches this component, and the root click then
     * does nothing.
     */
    private var controlWrapper: ControlWrapper? = null

    /**
     * May be null when no implementation is routed at that path, so every use goes through a safe
     * call.
     */
    private val audioPlayerService =
        RouteServiceManager.provide(IAudioPlayerService::class.java, "/audio/audioplayerservice")

    private var touchDownX: Int = 0
    private var touchDownY: Int = 0
    /**
     * Stays 0 until setDataToView reads the system slop; with 0, no movement can be smaller, so
     * taps are ignored before data is bound.
     */
    private var touchSlop: Int = 0

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes)
    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(context, attributes, defStyleAttr)

    fun reset() {
    }

    /**
     * 开始加载动画
     */
    private fun startLoadingAnimation() {
        // The view is looked up and null-checked first because the layout may not have it; its
        // drawable must be an AnimationDrawable, or the cast fails.
        if (findViewById<ImageView>(R.id.loading_view) != null) {
            findViewById<ImageView>(R.id.loading_view).visibility = View.VISIBLE
            (findViewById<ImageView>(R.id.loading_view).drawable as AnimationDrawable).start()
        }
    }

    /**
     * 停止加载动画
     */
    private fun stopLoadingAnimation() {
        // This mirrors startLoadingAnimation: it hides the view and stops the frame animation only
        // when the view exists.
        if (findViewById<ImageView>(R.id.loading_view) != null) {
            findViewById<ImageView>(R.id.loading_view).visibility = View.GONE
            (findViewById<ImageView>(R.id.loading_view).drawable as AnimationDrawable).stop()
        }
    }
    override fun getView(): WitnessDetailViewV2 {
        return this
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {

    }

    override fun onPlayerStateChanged(playerState: Int) {

    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_ERROR -> {
                L.e("STATE_ERROR " + hashCode());
                Toast.makeText(context, R.string.dkplayer_error_message, Toast.LENGTH_SHORT).show();
            }
            VideoView.STATE_IDLE -> {
                L.e("STATE_IDLE " + hashCode());
                // The thumbnail is shown again so an idle player shows the cover image, not a
                // blank surface.
                findViewById<ImageView>(R.id.iv_thumb).visibility = View.VISIBLE;
            }
            VideoView.STATE_PREPARED -> {
                L.e("STATE_PREPARED " + hashCode());

            }
            VideoView.STATE_PLAYING -> {
                L.e("STATE_PLAYING " + hashCode());
                // The first frame is playing, so the loading spinner started in setDataToView is
                // no longer needed.
                stopLoadingAnimation()
                findViewById<ImageView>(R.id.play_btn).visibility = View.GONE;
                findViewById<ImageView>(R.id.iv_thumb).visibility = View.GONE;
                // Any audio from the audio player service is paused so it does not play over the
                // video.
                audioPlayerService?.pause()
            }
            VideoView.STATE_PAUSED -> {
                L.e("STATE_PAUSED " + hashCode());
                findViewById<ImageView>(R.id.iv_thumb).visibility = View.GONE;
                // The thumbnail stays hidden on pause so the paused frame remains visible under
                // the play button.
                findViewById<ImageView>(R.id.play_btn).visibility = View.VISIBLE;
            }
        }
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }

    override fun onClick(view: View) {
        if (view.id == R.id.btn_share) {
            // Both branches share the same title, content, link and picture; the extended call
            // passes one more true flag.
            if (BaseApplication.sIsXinhunan) {
                CustomShare.share(context as Activity?, viewModel.title,
                        viewModel.content,
                        if (!TextUtils.isEmpty(viewModel.url)) {
                            viewModel.url;
                        } else {
                            viewModel.video
                        }, viewModel.picture, false, true)
            } else {
                CustomShare.shareExtended(context as Activity?, viewModel.title,
                        viewModel.content,
                        if (!TextUtils.isEmpty(viewModel.url)) {
                            viewModel.url;
                        } else {
                            viewModel.video
                        }, viewModel.picture, false, true, true)

            }
        } else if (view.id == R.id.head_ll) {
            // The JumpWitnessPersonal event is posted only when the item did not come from the
            // news list.
            if (!viewModel.isFromNewsList) {
                RxBus.getDefault().post(JumpWitnessPersonal())
            }
        } else if (view.id == R.id.comment_ll) {
            if (context != null) {
                WitnessCommentListDialog.show(context, viewModel.id)
            }
        } else if (view.id == R.id.btn_title_content) {
            if (context != null) {
                WitnessContentDialog.show(context, viewModel.title, viewModel.content)
            }
        }
    }

    override fun onRootClick(view: View) {
        controlWrapper?.togglePlay()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Returning true on down claims the gesture so that the matching ACTION_UP reaches
            // this view.
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x.toInt()
                touchDownY = event.y.toInt()
                return true
            }
            MotionEvent.ACTION_UP -> {
                val x = event.x.toInt()
                val y = event.y.toInt()
                //  防误触：移动距离小于 touchSlop 时才视为点击
                if (Math.abs(x - touchDownX) < touchSlop && Math.abs(y - touchDownY) < touchSlop) {
                    performClick()
                }
                // Up always returns false even after performClick, so the event is not reported as
                // consumed.
                return false
            }
            else -> return false
        }
    }

    override fun setViewLayoutId(): Int {
        return R.layout.witness_detail_view_v2
    }

    override fun setDataToView(data: Witness) {
        dataBinding.witness = data
        // The slop is read here, so taps only register once data has been bound.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        dataBinding.headLl.setOnClickListener(this)
        dataBinding.btnShare.setOnClickListener(this)
        dataBinding.commentLl.setOnClickListener(this)
        dataBinding.btnTitleContent.setOnClickListener(this)
        dataBinding.likeButton.setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton?) {
                // The button is disabled at once so a second like cannot add again before the
                // server state is known.
                dataBinding.likeButton.isEnabled = false
                // The count is computed locally from upvote plus one, so "12" shows "13" while
                // addZan sends the like.
                dataBinding.zanCountText.text = (Integer.parseInt(viewModel.upvote) + 1).toString()
                WitnessZanUtil.addZan(viewModel.id)
            }

            override fun unLiked(likeButton: LikeButton?) {

            }

        })
        // An item that is already liked starts disabled, which matches the disable done in
        // liked().
        dataBinding.likeButton.isEnabled = !viewModel.isZan
        Glide.with(context).load(viewModel.picture).placeholder(R.mipmap.witness_video_bg).into(dataBinding.ivThumb)
        CommonTools.loadImageWithColor(
                context,
                viewModel.avator,
                dataBinding.ivHead, R.drawable.icon_witness_head, R.drawable.icon_witness_head, ContextCompat.getColor(context, R.color.white))
        // The spinner runs until onPlayStateChanged sees STATE_PLAYING.
        startLoadingAnimation()
    }
}
