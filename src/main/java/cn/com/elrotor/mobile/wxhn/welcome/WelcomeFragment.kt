/*
 * Runs the splash screen. After the view is created, it reads a stored flag and the list of
 * unshown ads, then shows one randomly picked image ad or locally stored video ad, or ends at
 * once. Every path ends in finishWelcome, which is reached by an Rx timer, a skip or ad tap, or
 * video completion, and which tells the IMainActivity host to move on. The ViewFlipper vf_main
 * holds child 0 (plain), 1 (image) and 2 (video). A progress animator only drives the skip
 * button's countdown text, while scheduleTimer times the actual finish. Displayed ads are passed
 * to WelcomeInstance.markAdShown, and the host hears onWelcomeAdShown once an ad is actually
 * visible.
 */
package cn.com.elrotor.mobile.wxhn.welcome

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewFlipper

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.config.Global
import cn.com.elrotor.mobile.base.fragment.BaseFragment
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.umeng.Monitor
import cn.com.elrotor.mobile.base.util.CommonTools
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.widget.scalablevideoview.ScalableVideoView
import cn.com.elrotor.mobile.common.basicdata.welcome.DownloadManager
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.WelcomeVideo
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad
import cn.com.elrotor.mobile.wxhn.main.interfaces.IMainActivity
import cn.com.elrotor.mobile.xhnnews.web.WebPageActivity

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evnedor.wxhn.activity.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.Random
import java.util.concurrent.TimeUnit

import org.jetbrains.anko.startActivity

/**
 * <pre>
 *     desc  : 启动页fragment
 * </pre>
 */
@SuppressLint("CheckResult")
class WelcomeFragment : BaseFragment(), View.OnClickListener {
    // The host activity is the IMainActivity, so a welcome page the framework re-creates with the
    // activity reaches it too; null once the page is detached.
    private val mainActivity get() = activity as? IMainActivity
    /**
     * Ads returned by getUnshownAds; one is picked at random when the list is non-empty.
     */
    private var adList: List<Welcome_ad> = mutableListOf()
    /**
     * Link opened by a tap on the image or video; it stays empty until an image or playable video
     * ad is set up, and while empty those taps do nothing.
     */
    private var adUrl: String = ""
    /**
     * Holds only the subscription from the latest scheduleTimer call; it is disposed when that
     * timer completes.
     */
    private var countdownDisposable: Disposable? = null
    /**
     * Animates the skip button's progress bar; each showCountdownBar call replaces it.
     */
    private var progressAnimator: ObjectAnimator? = null

    /**
     * How long an image ad stays up, and also the delay used for unknown ad types and failed image
     * loads.
     */
    private val adDisplayMillis = 3000L

    /**
     * Never reassigned in this class, so every timer scheduled with it fires after 0 ms.
     */
    private var countdownMillis: Long = 0
    /**
     * Read in initViews; when true, no ad is shown even if unshown ads exist.
     */
    private var isFirst: Boolean = false

    override fun onClick(v: View?) {
        when (v?.id) {
            // A tap on the ad opens adUrl in WebPageActivity with needSB set to false, then ends
            // the splash; with an empty adUrl the tap is ignored and the running timers still
            // decide when the splash ends.
            R.id.img, R.id.welcome_video_layout -> {
                // 点击广告
                if (!TextUtils.isEmpty(adUrl)) {
                    Monitor.instance().onEvent("SplashScreen_Advertisepage")
                    activity?.let {
                        it.startActivity<WebPageActivity>(
                                "url" to adUrl,
                                "needSB" to false
                        )
                    }
                    // The splash ends right after the page is launched, without waiting for any
                    // timer.
                    finishWelcome()
                }
            }
            // The skip button, visible only after showCountdownBar has run, ends the splash at
            // once.
            R.id.fl_count_down_middle -> {
                Monitor.instance().onEvent("SplashScreen_Advertisepage_skip")
                finishWelcome()

            }

            else -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_welcome, container, false)
    }

    /**
     * Stops and releases the video player along with the view; the lookup is null when the layout
     * has no video_view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (requireView().findViewById<ScalableVideoView>(R.id.video_view) != null) {
            requireView().findViewById<ScalableVideoView>(R.id.video_view).stop()
            requireView().findViewById<ScalableVideoView>(R.id.video_view).release()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen schedules the finish with countdownMillis, so pausing ends the splash
        // almost at once, even in the middle of an ad.
        scheduleTimer(countdownMillis)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first, because it sets isFirst, which loadWelcomeAds reads.
        initViews()
        loadWelcomeAds()
    }

    private fun loadWelcomeAds() {
        // An empty list or a true isFirst skips ads and ends the splash after countdownMillis.
        adList = WelcomeInstance.getInstance(mContext).getUnshownAds() as List<Welcome_ad>
        if (adList.isNotEmpty()) {
            if (isFirst) {
                scheduleTimer(countdownMillis)
            } else {
                // nextInt(size) gives an index from 0 to size-1, for example 0, 1 or 2 for three
                // ads.
                showWelcomeAd(adList[Random().nextInt(adList.size)])
            }
        } else {
            // 没有广告不展示
            scheduleTimer(countdownMillis)
        }
    }

    private fun initViews() {
        isFirst = SharedPreferencesTools.getIsFirst()
        // The iv_fg image is shown only when BaseApplication.sIsXinhunan is false.
        if (!BaseApplication.sIsXinhunan) {
            requireView().findViewById<ImageView>(R.id.iv_fg).apply { visibility = View.VISIBLE }
        }
        requireView().findViewById<ImageView>(R.id.img).setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.welcome_video_layout).setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.fl_count_down_middle).setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.fl_count_down_middle2).setOnClickListener(this)

        // Starts on the plain child 0; showWelcomeImage and playWelcomeVideo later flip to child 1
        // or 2.
        requireView().findViewById<ViewFlipper>(R.id.vf_main).apply { displayedChild = 0 }
        Global.isOpen = true
    }

    private fun showWelcomeAd(welcomeAd: Welcome_ad) {
        // Type 0 is an image and type 3 a video; any other type shows nothing and ends the splash
        // after adDisplayMillis.
        when (welcomeAd.type) {
            0 -> showWelcomeImage(welcomeAd)
            3 -> playWelcomeVideo(welcomeAd)
            else -> scheduleTimer(adDisplayMillis)
        }
    }

    /**
     * 将欢迎图片显示出来
     */
    private fun showWelcomeImage(welcomeAd: Welcome_ad) {
        // Set before the image loads; taps on img or the video layout read it.
        adUrl = welcomeAd.url
        requireView().findViewById<LinearLayout>(R.id.welcome_static_layout).visibility = View.VISIBLE
        CommonTools.loadImageWithoutCenterCrop(mContext, welcomeAd.ImageUrl, requireView().findViewById<ImageView>(R.id.img), object : RequestListener<BitmapDrawable?> {
            // On failure the splash still ends after adDisplayMillis; returning false lets Glide
            // handle the failure on the target as usual.
            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<BitmapDrawable?>, isFirstResource: Boolean): Boolean {
                scheduleTimer(adDisplayMillis)
                return false
            }

            // Returning false lets Glide put the bitmap into the ImageView itself; this callback
            // only flips the view, shows the tag and starts the timing.
            override fun onResourceReady(resource: BitmapDrawable?, model: Any, target: Target<BitmapDrawable?>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                // 显示imageView
                requireView().findViewById<ViewFlipper>(R.id.vf_main).apply { displayedChild = 1 }
                if (!TextUtils.isEmpty(welcomeAd.tag)) {
                    requireView().findViewById<TextView>(R.id.tv_welcome_video_ad).apply {
                        visibility = View.VISIBLE
                        text = welcomeAd.tag
                    }
                }
                // The ad is marked shown only once its image has loaded, not when it was picked.
                WelcomeInstance.markAdShown(welcomeAd)
                // The finish timer and the countdown bar both use adDisplayMillis, so the bar
                // reaches 0 as the splash closes.
                scheduleTimer(adDisplayMillis)
                // 显示跳过倒计时
                showCountdownBar(adDisplayMillis)
                // The host is told 10 ms later through the main looper, after this callback
                // returns; if the fragment is detached by then, mainActivity is null and nothing
                // is called.
                Handler().postDelayed({ mainActivity?.onWelcomeAdShown() }, 10)
                return false
            }
        })
    }

    private fun playWelcomeVideo(welcomeAd: Welcome_ad) {
        // An empty videoJson shows nothing and closes the screen at once.
        if (!TextUtils.isEmpty(welcomeAd.videoJson)) {
            // videoJson is parsed into WelcomeVideo; a null result makes the following !! throw.
            val video = GsonUtils.fromLocalJson(welcomeAd.videoJson, WelcomeVideo::class.java)
            // Only a video already stored locally is played; an empty path ends the splash after
            // countdownMillis.
            val localFilePath = DownloadManager.getLocalPath(video!!.videoUrl)
            if (!TextUtils.isEmpty(localFilePath)) {
                // 包含视频
                requireView().findViewById<ViewFlipper>(R.id.vf_main).apply { displayedChild = 2 }
                adUrl = welcomeAd.url
                requireView().findViewById<ScalableVideoView>(R.id.video_view).setDataSource(localFilePath!!)
                // muted equal to 0 plays at full volume, and any other value silences both
                // channels.
                if (video.muted == 0) {
                    requireView().findViewById<ScalableVideoView>(R.id.video_view).setVolume(1.0f, 1.0f)
                } else {
                    requireView().findViewById<ScalableVideoView>(R.id.video_view).setVolume(0.0f, 0.0f)
                }
                // Playback starts only from the prepared callback, never directly after
                // setDataSource.
                requireView().findViewById<ScalableVideoView>(R.id.video_view)
                        .prepare(object : MediaPlayer.OnPreparedListener {
                            override fun onPrepared(mp: MediaPlayer?) {
                                requireView().findViewById<ScalableVideoView>(R.id.video_view).start()
                                // The info listener is attached after start and returns true for
                                // every info event; only the first rendered frame triggers the
                                // work below.
                                requireView().findViewById<ScalableVideoView>(R.id.video_view).setOnInfoListener { _, what, extra ->
                                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                        //开始播放
                                        requireView().findViewById<ImageView>(R.id.video_cover).visibility = View.GONE
                                        //显示动态广告
                                        if (!TextUtils.isEmpty(welcomeAd.tag)) {
                                            requireView().findViewById<TextView>(R.id.tv_welcome_video_ad).apply {
                                                visibility = View.VISIBLE
                                                text = welcomeAd.tag
                                            }
                                        }
                                        // 显示跳过倒计时
                                        showCountdownBar((video.getVideoLength() * 1000).toLong())
                                        // Unlike the image path, no timer is scheduled here, and
                                        // the bar from getVideoLength() seconds (5 gives 5000 ms)
                                        // is only visual; the splash ends on video completion, a
                                        // skip, a tap or a pause.
                                        WelcomeInstance.markAdShown(welcomeAd)
                                        Handler().postDelayed({ mainActivity?.onWelcomeAdShown() }, 10)
                                    }
                                    true
                                }
                            }
                        })

                // 监听视频播放完成
                requireView().findViewById<ScalableVideoView>(R.id.video_view)
                        .setOnCompletionListener { mp -> scheduleTimer(countdownMillis) }
            } else {
                // A video not found locally ends the splash after countdownMillis.
                scheduleTimer(countdownMillis)
            }
        } else {
            scheduleTimer(countdownMillis)
        }
    }

    /**
     * 广告倒计时
     */
    private fun showCountdownBar(milliSeconds: Long) {
        // The skip button becomes visible only here, so the no-ad and failed-ad paths never show
        // it.
        requireView().findViewById<FrameLayout>(R.id.fl_count_down_middle).apply { visibility = View.VISIBLE }
        // 进度条倒计时
        requireView().findViewById<ProgressBar>(R.id.pb_count_down_middle).max = 100
        requireView().findViewById<ProgressBar>(R.id.pb_count_down_middle).progress = 0
        // Progress runs linearly from 0 to max, which is 100, over milliSeconds.
        progressAnimator = ObjectAnimator.ofInt(requireView().findViewById<ProgressBar>(R.id.pb_count_down_middle),
                "progress", requireView().findViewById<ProgressBar>(R.id.pb_count_down_middle).max).setDuration(milliSeconds)
        progressAnimator?.interpolator = LinearInterpolator()
        // Remaining seconds are rounded up: with 3000 ms, progress 0 shows 3, progress 50 gives
        // (1500+999)/1000 = 2, and progress 99 gives (30+999)/1000 = 1. view?. makes updates after
        // the view is gone do nothing.
        progressAnimator?.addUpdateListener { animation ->
            view?.findViewById<TextView>(R.id.tv_count_down_middle)?.let {
                // Progress 100 is special-cased to show 0.
                it.text = "跳过\n" + ((if (animation.animatedValue as Int == 100) {
                    0L
                } else {
                    ((100 - (animation.animatedValue as Int)) * milliSeconds / 100 + 999) / 1000
                }).toLong()).toString()
            }
        }
        progressAnimator?.start()
    }

    private fun scheduleTimer(milliSeconds: Long) {
        // Each call starts a separate timer on the io scheduler and delivers on the main thread;
        // earlier timers are not cancelled, so each one that fires calls finishWelcome.
        Observable.timer(milliSeconds, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            finishWelcome()
                        },
                        CountdownErrorHandler,
                        {
                            // After the single tick, completion disposes the stored subscription,
                            // which may belong to a later call.
                            countdownDisposable?.dispose()
                        },
                        {
                            // onSubscribe stores this subscription, replacing any earlier one.
                            countdownDisposable = it
                        }
                )
    }

    /**
     * Errors are only logged, so a failed timer never reaches finishWelcome.
     */
    private object CountdownErrorHandler : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Log.e("WelcomeFragment", error.message.toString())
        }
    }

    /**
     * 完成启动页操作（包括倒计时结束与点击跳过）
     */
    private fun finishWelcome() {
        // Without mContext nothing happens, so a timer firing after detachment neither writes the
        // flag nor calls the host.
        mContext?.let {
            SharedPreferencesTools.setIsFirst()
            // mainActivity is null when the host is not an IMainActivity or the fragment is
            // detached; then the host is not told.
            mainActivity?.onWelcomeFinished()
        }
    }
}
