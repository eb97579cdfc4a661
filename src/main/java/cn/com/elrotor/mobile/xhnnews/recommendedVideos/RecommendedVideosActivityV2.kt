/*
 * Runs a screen that plays one featured video in a collapsible top player and lists further
 * recommended videos below it in a RecyclerView. createViewModel passes the intent's newsId,
 * classId and from extras to RecommendedVideoViewModel. Its results come back through
 * onNetworkResponded, which fills the adapter and, on the first response only, binds the featured
 * VideoViewModel through bindViewModel, then refreshShoucangState and bindVideoData. Playback goes
 * through the shared VideoPlayer singleton, and scroll callbacks and RxBus events decide whether
 * the top player or a list item plays. Favorite changes are sent through ShoucangUtil and come
 * back asynchronously via Messenger handlers that update the shoucangStatus LiveData and the icon.
 */
package cn.com.elrotor.mobile.xhnnews.recommendedVideos

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.elrotor.mobile.base.animation.ViewVisibleGoneAnimation
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.rxbus.RxBus
import cn.com.elrotor.mobile.base.rxbus.Subscribe
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.db.ShoucangUtil
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.db.tables.Shoucang
import cn.com.elrotor.mobile.common.rxbusevent.FavoritesEvent
import cn.com.elrotor.mobile.common.rxbusevent.video.RecommendedVideoViewPlayEvent
import cn.com.elrotor.mobile.common.rxbusevent.video.VideoViewPlayEvent
import cn.com.elrotor.mobile.common.rxbusevent.video.VideoViewPlayFinishedEvent
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.common.views.ExpandableTextView
import cn.com.elrotor.mobile.common.views.marqueeview.Utils
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.video.VideoPlayer
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.databinding.ActivityRecommendedVideosBinding
import cn.com.elrotor.mobile.xhnnews.detail.NewsDetailModel
import cn.com.elrotor.mobile.xiangwen.utils.MessageTypeUtil

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import cn.com.elrotor.mobile.xhnnews.newslist.views.video.VideoView
import com.evnedor.wxhn.newslist.newslistfragment.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.recommendedVideos.RecommendedVideoData
import com.evnedor.wxhn.newslist.recommendedVideos.RecommendedVideoViewModel
import com.evnedor.wxhn.newslist.recommendedVideos.views.MyRecommendedVideoRecyclerViewAdapter
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener
import com.elrotor.xhn.social_sdk_library.CustomShare
import com.elrotor.xhn.social_sdk_library.SharePopupViewInterface


import java.lang.ref.WeakReference

/**
 * Reached through ARouter at this path. It implements View.OnClickListener for the back, open and
 * close buttons, and SharePopupViewInterface so the share popup can read and toggle favorite state
 * through getShoucangStatusLiveData and onShoucangClick.
 */
@Route(path = "/xhnnews/recommended_videos_V2")
class RecommendedVideosActivityV2 : MvvmActivity<ActivityRecommendedVideosBinding, RecommendedVideoViewModel, BaseViewModel>(), View.OnClickListener, SharePopupViewInterface {
    // Views of activity_recommended_videos, looked up by id.
    private val btnBack get() = findViewById<View>(R.id.btnBack)
    /**
     * Every read of one of these getters repeats the findViewById lookup; none of them caches its
     * view.
     */
    private val btn_back get() = findViewById<View>(R.id.btn_back)
    private val btn_close_up get() = findViewById<View>(R.id.btn_close_up)
    private val ll_video_open get() = findViewById<View>(R.id.ll_video_open)
    private val ftv_title get() = findViewById<android.widget.TextView>(R.id.ftv_title)
    private val im_class get() = findViewById<android.widget.ImageView>(R.id.im_class)
    private val im_video_comment get() = findViewById<View>(R.id.im_video_comment)
    private val im_video_share get() = findViewById<View>(R.id.im_video_share)
    private val im_video_shoucang get() = findViewById<android.widget.ImageView>(R.id.im_video_shoucang)
    private val im_video_zan get() = findViewById<android.widget.ImageView>(R.id.im_video_zan)
    private val layout_video get() = findViewById<View>(R.id.layout_video)
    private val layout_video_data get() = findViewById<View>(R.id.layout_video_data)
    private val ll_content get() = findViewById<LinearLayout>(R.id.ll_content)
    private val player_container get() = findViewById<android.widget.FrameLayout>(R.id.player_container)
    private val prepare_view get() = findViewById<cn.com.elrotor.mobile.video.view.PrepareView>(R.id.prepare_view)
    private val recyclerview get() = findViewById<RecyclerView>(R.id.recyclerview)
    private val smartLayout get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.smartLayout)
    private val topic_desc get() = findViewById<ExpandableTextView>(R.id.topic_desc)
    private val top_bar get() = findViewById<View>(R.id.top_bar)
    private val tv_classCn get() = findViewById<android.widget.TextView>(R.id.tv_classCn)
    private val tv_time get() = findViewById<android.widget.TextView>(R.id.tv_time)
    private val tv_video_comment get() = findViewById<android.widget.TextView>(R.id.tv_video_comment)
    private val tv_video_zan get() = findViewById<android.widget.TextView>(R.id.tv_video_zan)
    /**
     * Set from the first element of each updated response in onNetworkResponded. bindVideoData,
     * toggleFavorite, openCommentPage and likeCallback read its news_list, most of them with !!.
     */
    var recommendedVideoData: RecommendedVideoData? = null
    /**
     * Assigned in onViewCreated. The scroll listener and pauseVisibleVideo dereference it with !!,
     * so they rely on onViewCreated having run.
     */
    var linearLayoutManager: LinearLayoutManager? = null



    /**
     * The video shown in the top player. When it is null, list items may autoplay on scroll even
     * if the player container is visible.
     */
    private var curVideoViewModel: VideoViewModel? = null
    /**
     * Height of layout_video_data. It is captured on the first global layout after bindVideoData,
     * while still 0, and re-read when topic_desc expands or shrinks.
     */
    private var videoDataHeight = 0
    var recyclerAdapter = MyRecommendedVideoRecyclerViewAdapter()
    /**
     * Starts at -1, so the first idle scroll state always passes the equality check in
     * onScrollStateChanged and may autoplay.
     */
    private var firstCompletelyVisiblePosition = -1
    /**
     * Passes this activity as the SharePopupViewInterface, so the popup's favorite button ends up
     * in toggleFavorite via onShoucangClick.
     */
    private fun shareVideo() {
        if (curVideoViewModel != null) {
            CustomShare.showSharePopup(this, curVideoViewModel!!.title.toString(), "", curVideoViewModel!!.url, "", false, true, false, false, this)
        } else {
            MyToast.show("无数据分享")
        }
        // Tracked in both branches, including when only the "no data" toast was shown.
        Monitor.getManager().trackEvent("NEWS_DETAIL_SHARE")
    }

    /**
     * Only sends a request. ShoucangUtil replies later through the Messenger to DelShoucangHandler
     * or AddShoucangHandler, and those handlers flip shoucangStatus and the icon, so this method
     * changes no local state itself.
     */
    private fun toggleFavorite() {
        // Does nothing until shoucangStatus has been set by refreshShoucangState, via
        // bindViewModel. The add branch also needs curVideoViewModel and
        // recommendedVideoData to be non-null.
        val isFavorite: Boolean = shoucangStatus.value ?: return
        if (isFavorite) {
            ShoucangUtil.cancelFavorite(
                this,
                SharedPreferencesTools.getUserInfo("oauth_token"),
                newsId,
                classId, "0",
                Messenger(DelShoucangHandler(this))
            )
        } else {
            // Builds the favorite record from the current video. zt, flag, IsPic and from are
            // always 0 here, and the same zeros go into getFavItemType, so only IsAtlas varies the
            // item type.
            val shoucang = Shoucang()
            shoucang.newsID = newsId
            shoucang.ClassID = classId
            shoucang.zt = 0
            shoucang.ClassCn = curVideoViewModel!!.ClassCn
            shoucang.flag = 0
            shoucang.IsAtlas = curVideoViewModel!!.IsAtlas
            shoucang.IsPic = 0
            shoucang.pic = curVideoViewModel!!.pic
            shoucang.PublishTime = curVideoViewModel!!.publish_time
            shoucang.title = curVideoViewModel!!.title.toString()
            shoucang.Url = curVideoViewModel!!.url
            shoucang.from = 0
            shoucang.itemType = News_list.getFavItemType(curVideoViewModel!!.IsAtlas, 0, 0)
            // The video field is copied only when news_list.video is non-empty; otherwise it keeps
            // the Shoucang default.
            if (!TextUtils.isEmpty(recommendedVideoData!!.news_list.video)) {
                shoucang.video = recommendedVideoData!!.news_list.video
            }
            val token = SharedPreferencesTools.getUserInfo("oauth_token")
            ShoucangUtil.addFavorite(this, token, shoucang, Messenger(AddShoucangHandler(this)))
        }
        // Tracked right after the request is sent, before its result is known, so the event fires
        // whether or not the change succeeds.
        if (!TextUtils.isEmpty(curVideoViewModel?.news_id)) {
            Monitor.getManager().trackEventWithParams("news_detail_fav", Monitor.buildParams(Pair("class_id", curVideoViewModel!!.ClassID), Pair("news_id", curVideoViewModel!!.news_id)))
        }
    }

    /**
     * Called only from the two handlers when arg1 is 1, so other RxBus subscribers hear about
     * successful changes only.
     */
    private fun postFavoritesEvent() {
        RxBus.getDefault().post(FavoritesEvent())
    }

    /**
     * Handles three cases. Example with children at positions 3..6: target 5 is on screen, so
     * movePosition is 2 and the list scrolls by that child's top minus the x60 dimension. Targets
     * 1 or 9 fall back to smoothScrollToPosition, which only brings the item into view.
     */
    private fun smoothScrollToItem(mRecyclerView: RecyclerView, position: Int) {
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        val lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position)
        } else if (position <= lastItem) {
            val movePosition = position - firstItem
            if (movePosition >= 0 && movePosition < mRecyclerView.childCount) {
                // Subtracting x60 makes the item settle that distance below the list's top edge
                // instead of flush with it.
                val top = mRecyclerView.getChildAt(movePosition).top - resources.getDimension(R.dimen.x60).toInt()
                mRecyclerView.smoothScrollBy(0, top)
            }
        } else {
            mRecyclerView.smoothScrollToPosition(position)
        }
    }

    /**
     * The zan extra is support parsed as an integer when that string is non-empty, and 0
     * otherwise.
     */
    private fun openCommentPage(beginComment: Boolean, replyid: String, reply_username: String) {
        // Navigation only happens when recommendedVideoData is loaded and its news_list is
        // present.
        if (recommendedVideoData?.news_list != null) {
            ARouter.getInstance()
                    .build("/comment/act")
                    .withString("title", recommendedVideoData!!.news_list.title)
                    .withString("news_id", recommendedVideoData!!.news_list.newsID.toString())
                    .withString("url", recommendedVideoData!!.news_list.Url.toString())
                    .withString("reply_id", replyid)
                    .withString("reply_username", reply_username)
                    .withInt("zt", recommendedVideoData!!.news_list.zt)
                    .withBoolean("beginComment", beginComment)
                    .withInt("zan", if (!TextUtils.isEmpty(recommendedVideoData!!.news_list.support)) Integer.parseInt(recommendedVideoData!!.news_list.support) else 0)
                    .withInt("is_reply", recommendedVideoData!!.news_list.isreply)
                    .navigation()
        }
    }

    /**
     * Starts autoplay on the first completely visible list item if its view is a VideoView.
     * onVideoPlayFinished calls it right after collapsing the top player so playback moves on into
     * the list.
     */
    private fun pauseVisibleVideo() {
        val firstVisiblePosition = linearLayoutManager!!.findFirstVisibleItemPosition()
        linearLayoutManager!!.findLastVisibleItemPosition()
        // Turns an adapter position into a child index of the layout manager. Example: first
        // visible 4 and first completely visible 5 give child 1.
        val i = linearLayoutManager!!.findFirstCompletelyVisibleItemPosition() - firstVisiblePosition
        if (linearLayoutManager?.getChildAt(i) != null) {
            if (linearLayoutManager!!.getChildAt(i) is VideoView) {
                val videoView: VideoView? = linearLayoutManager!!.getChildAt(i) as VideoView?
                videoView?.autoPlay()
            }
        }
    }

    /**
     * Filled in createViewModel from intent extras, with "" when an extra is missing. newsId and
     * classId key the favorite lookups, and newsId keys the local like flag.
     */
    var newsId = ""
    var classId = ""
    var fromSource = ""
    /**
     * One-shot flag: onScrolled clears it the first time the top child is a VideoView, whether or
     * not it autoplayed then.
     */
    private var autoPlayEnabled = true



    /**
     * VideoPlayer is a process-wide singleton, so pause/resume here and release in onDestroy
     * follow this screen's lifecycle.
     */
    override fun onPause() {
        super.onPause()
        VideoPlayer.getInstance().pause()

    }

    override fun onResume() {
        super.onResume()
        VideoPlayer.getInstance().resume()

    }



    /**
     * Fills the header from curVideoViewModel and recommendedVideoData.news_list, so both must be
     * non-null. Every call ends by calling VideoPlayer.play with the same video package; it runs
     * from bindViewModel, expandPlayer and the ll_video_open click.
     */
    private fun bindVideoData() {
        ftv_title.text = curVideoViewModel!!.title
        // topic_desc first gets the title while hidden. Its final visibility and text come from
        // absContent below: shown with absContent when that is non-empty, hidden otherwise.
        topic_desc.visibility = View.GONE
        topic_desc.text = curVideoViewModel!!.title
        if (!TextUtils.isEmpty(curVideoViewModel!!.ClassIcon)) {
            Glide.with(mContext)
                    .load(curVideoViewModel!!.ClassIcon)
                            .into(im_class)
        } else {
            im_class.visibility = View.GONE
        }
        tv_classCn.text = recommendedVideoData!!.news_list.ClassCn
        tv_time.text = DateUtil.formatDayLabelWithTime(curVideoViewModel!!.publish_time)
        topic_desc.visibility = if (!TextUtils.isEmpty(recommendedVideoData!!.news_list.absContent)) View.VISIBLE else View.GONE
        // setTextSize takes sp, so the x13 pixel dimension is converted with px2sp first.
        topic_desc.setTextSize(Utils.px2sp(BaseApplication.INSTANCE, resources.getDimension(R.dimen.x13)).toFloat())
        if (!TextUtils.isEmpty(recommendedVideoData!!.news_list.absContent)) {
            topic_desc.setText(recommendedVideoData!!.news_list.absContent)
        }
        // Empty counts are shown as "0".
        tv_video_zan.text = if (TextUtils.isEmpty(curVideoViewModel!!.zanCount)) "0" else curVideoViewModel!!.zanCount
        tv_video_comment.text = if (TextUtils.isEmpty(curVideoViewModel!!.commentCount)) "0" else curVideoViewModel!!.commentCount
        // The listener removes itself on its first pass. Each bindVideoData call adds a new one,
        // and the == 0 guard keeps the height from the first pass.
        layout_video_data.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                layout_video_data.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (videoDataHeight == 0) {
                    videoDataHeight = layout_video_data.height
                }
            }
        })
        // prepare_view gets the package for its preview, and tapping it restarts playback through
        // the same call that runs right below.
        if (curVideoViewModel!=null) {
            if (curVideoViewModel!!.videoPackage != null) {
                if(prepare_view!=null) {
                    prepare_view.setOnClickListener {
                        VideoPlayer.getInstance().play(this, curVideoViewModel!!.videoPackage,prepare_view,player_container)
                    }

                    prepare_view.setPreData(curVideoViewModel!!.videoPackage)

                }
                VideoPlayer.getInstance().play(this, curVideoViewModel!!.videoPackage,prepare_view,player_container)
            }
        }
    }

    /**
     * 刷新收藏状态
     */
    private fun refreshShoucangState() {
        // A result of 1 counts as favorited and any other value as not. postValue delivers on a
        // later main-loop pass, so shoucangStatus stays null briefly after the first call, and
        // toggleFavorite ignores taps until then.
        if (ShoucangUtil.isFavorite(this, newsId, classId, "0", "") == 1) {
            shoucangStatus.postValue(true)
            im_video_shoucang.setImageResource(R.mipmap.ic_video_shoucang)
        } else {
            shoucangStatus.postValue(false)
            im_video_shoucang.setImageResource(R.mipmap.ic_video_unshoucang)
        }
    }

    fun scrollRecyclerTo(poisition: Int) {
        smoothScrollToItem(recyclerview, poisition)
    }

    /**
     * Adapter position from the most recent VideoViewPlayEvent; -1 until one arrives.
     */
    var playingPosition = -1
    @Synchronized
    fun stopPlayingIfOffscreen() {
        if (linearLayoutManager != null) {
            if (playingPosition > linearLayoutManager!!.findLastVisibleItemPosition()
                    || playingPosition < linearLayoutManager!!.findFirstVisibleItemPosition()) {
                val playingVideo: VideoView? = recyclerview.layoutManager!!.findViewByPosition(playingPosition) as? VideoView
                playingVideo?.stopPlay()
            }
        }
    }

    @Subscribe
    fun onVideoPlay(event: VideoViewPlayEvent) {
        playingPosition = event.position
    }

    @Subscribe
    fun onVideoPlayFinished(event: VideoViewPlayFinishedEvent) {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (player_container.visibility == View.VISIBLE) {
                collapsePlayer()
                pauseVisibleVideo()
            } else {
                var position = -1
                // Items are matched by identity (===), so only the same view-model instance held
                // by the adapter counts as found.
                val videoViewModel = event.videoView as BaseViewModel
                var i = 0
                val total = recyclerAdapter.itemCount
                // The guard is needed because the do-while body runs once before its condition;
                // without it getItem(0) would run on an empty adapter.
                if (total > 0) {
                    do {
                        if (videoViewModel === recyclerAdapter.getItem(i)) {
                            position = i
                            break
                        }
                    } while (++i < total)
                }
                // position may be -1 here, in which case no scroll is made.
                if (position >= 0) {
                    scrollRecyclerTo(position)
                }
            }
        }
    }

    @Subscribe
    fun onRecommendedVideoPlay(event: RecommendedVideoViewPlayEvent?) {
        collapsePlayer()
    }

    /**
     * Hides the player with animation, shows the bar that reopens it, and slides top_bar back in
     * at action-bar height. Playback is not paused here; btn_close_up pauses separately.
     */
    fun collapsePlayer() {
        player_container.tag = true
        ViewVisibleGoneAnimation.gone(player_container)
        layout_video.tag = true
        ll_video_open.visibility = View.VISIBLE
        ViewVisibleGoneAnimation.visible(top_bar, resources.getDimensionPixelSize(R.dimen.action_bar_height))
    }

    /**
     * The extras also go into the bundle given to SavedStateViewModelFactory as default state.
     * newsId is the ViewModelProvider key, so each news id gets its own instance within this
     * owner.
     */
    override fun createViewModel(): RecommendedVideoViewModel {
        val bundle = Bundle()
        newsId = intent.getStringExtra("newsId") ?: ""
        classId = intent.getStringExtra("classId") ?: ""
        fromSource = intent.getStringExtra("from") ?: ""
        bundle.putString("newsId", newsId)
        bundle.putString("classId", classId)
        bundle.putString("from", fromSource)
        val factory = ViewModelProvider(this, SavedStateViewModelFactory(BaseApplication.INSTANCE, this, bundle))
        return factory.get(newsId, RecommendedVideoViewModel::class.java)
    }

    /**
     * Only a VideoViewModel is handled; any other type is ignored. Favorite state is refreshed
     * before the header is bound and playback starts.
     */
    fun bindViewModel(baseViewModel: BaseViewModel) {

        when(baseViewModel){
            is VideoViewModel ->{
                curVideoViewModel = baseViewModel
                refreshShoucangState()
                bindVideoData()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recommended_videos
    }

    override fun getNoDataResID(): Int {
        return R.mipmap.tips_no_data
    }

    /**
     * Null until refreshShoucangState first posts. Afterwards it is written only by postValue,
     * from refreshShoucangState and the two Messenger handlers.
     */
    private val shoucangStatus: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    override fun getShoucangStatusLiveData(): MutableLiveData<Boolean> {
        return shoucangStatus
    }

    /**
     * Called by the share popup, so its favorite button behaves like im_video_shoucang.
     */
    override fun onShoucangClick() {
        toggleFavorite()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The collapse from btn_close_up also pauses the player, which the collapses from drag and
     * from events do not.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_video_open -> {
                expandPlayer()
                if (curVideoViewModel!=null) {
                    bindVideoData()
                }
            }
            R.id.btnBack, R.id.btn_back -> onBackPressed()
            R.id.btn_close_up -> {
                player_container.tag = true
                collapsePlayer()
                VideoPlayer.getInstance().pause()
            }
        }
    }

    /**
     * Landscape keeps the screen on and sets fullscreen with no layout limits; portrait clears all
     * three. Any other orientation value leaves the window flags as they are.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        /*全屏模式下：*/
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //状态栏隐藏
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            val attrs = window.attributes
            attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.attributes = attrs
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //状态栏显示
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            val attrs = window.attributes
            // ANDing with the inverted mask clears only the FULLSCREEN bit and keeps the other
            // flags.
            attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            window.attributes = attrs
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Inserts a black view as tall as the status bar at index 0 of ll_content, then returns true.
     * Each call inserts one more such view.
     */
    override fun needStatusBar(): Boolean {
        val statusBarView = View(this)
        statusBarView.setBackgroundColor(resources.getColor(R.color.black))
        ll_content.addView(statusBarView, 0, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Tools.getStatusBarHeight(this)))
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        VideoPlayer.getInstance().release()
    }

    /**
     * The LinearLayoutManager must be attached before it is cached in linearLayoutManager, because
     * the scroll listener and pauseVisibleVideo use that cached reference.
     */
    override fun onViewCreated() {
        bindRxBus()
        recyclerview.setHasFixedSize(true)
        recyclerview.layoutManager = LinearLayoutManager(this)
        linearLayoutManager = recyclerview.layoutManager as LinearLayoutManager
        recyclerview.adapter = recyclerAdapter
        recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Dragging the list collapses the top player unless it is full screen,
                        // then stops a list video that has scrolled out of view.
                        if (curVideoViewModel != null && player_container.visibility == View.VISIBLE && !VideoPlayer.getInstance().isFullScreen()) {
                            collapsePlayer()
                        }
                        stopPlayingIfOffscreen()

                    }
                    // At rest, autoplay runs only when the first completely visible position has
                    // changed. Example: settling at 5 twice autoplays once. It also needs no
                    // featured video, or a hidden top player.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val firstVisiblePosition = linearLayoutManager!!.findFirstVisibleItemPosition()
                        val firstCompletelyVisiblePosition = linearLayoutManager!!.findFirstCompletelyVisibleItemPosition()
                        if (firstCompletelyVisiblePosition == this@RecommendedVideosActivityV2.firstCompletelyVisiblePosition) {
                            // Returns from onScrollStateChanged, skipping the autoplay check
                            // below.
                            return
                        } else {
                            this@RecommendedVideosActivityV2.firstCompletelyVisiblePosition = firstCompletelyVisiblePosition
                        }
                        if (curVideoViewModel == null || player_container.visibility != View.VISIBLE) {
                            val i = firstCompletelyVisiblePosition - firstVisiblePosition
                            if (linearLayoutManager?.getChildAt(i) != null) {
                                if (linearLayoutManager!!.getChildAt(i) is VideoView) {
                                    val videoView: VideoView? = linearLayoutManager!!.getChildAt(i) as VideoView?
                                    videoView?.autoPlay()
                                }
                            }
                        }
                    }
                }
            }

            // RecyclerView also calls onScrolled with zero deltas after a layout. That lets the
            // first VideoView at the top autoplay once the list fills, if no featured video or top
            // player is showing.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (linearLayoutManager!!.getChildAt(0) != null) {
                    if (linearLayoutManager!!.getChildAt(0) is VideoView && autoPlayEnabled) {
                        if (curVideoViewModel == null && player_container.visibility == View.GONE) {
                            val videoView = linearLayoutManager!!.getChildAt(0) as VideoView
                            videoView.autoPlay()
                        }
                        autoPlayEnabled = false
                    }
                }
            }
        })

        // Both paging and refresh results come back through onNetworkResponded, which finishes
        // both indicators.
        smartLayout.setOnLoadMoreListener {
            viewModel.loadNextPage()
        }
        smartLayout.setRefreshHeader(ClassicsHeader(this))
       // While the top player is visible a pull-to-refresh ends at once without reloading;
       // otherwise the view model refreshes.
       smartLayout.setOnRefreshListener {  if (player_container.visibility == View.VISIBLE) {
           smartLayout.finishRefresh()
       } else {
           viewModel.refresh()
       } }
        smartLayout.setOnMultiPurposeListener(object : OnMultiPurposeListener {
            // Pulling the header reopens a hidden top player. By the time the refresh listener
            // runs the player is visible, so that pull ends without a reload.
            override fun onHeaderPulling(header: RefreshHeader?, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                if (player_container.visibility != View.VISIBLE) {
                    expandPlayer()
                }
            }

            override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {}

            override fun onFooterReleased(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {}

            override fun onHeaderFinish(header: RefreshHeader?, isDragging: Boolean) {}

            override fun onRefresh(refreshLayout: RefreshLayout) {}

            /**
             * 加载更多
             */
            override fun onLoadMore(refreshLayout: RefreshLayout) {}

            override fun onFooterPulling(footer: RefreshFooter?, percent: Float, offset: Int, footerHeight: Int, maxDragHeight: Int) {}

            override fun onFooterStartAnimator(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {}

            override fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {}

            override fun onFooterReleasing(footer: RefreshFooter?, percent: Float, offset: Int, footerHeight: Int, maxDragHeight: Int) {}

            override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {}

            override fun onHeaderReleasing(header: RefreshHeader?, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {}

            /**
             * 状态改变回调
             */
            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {}
        })
        // The retry action of the tips view reloads through the same viewModel.refresh.
        initTips(smartLayout, { viewModel.refresh() }, false)
        btnBack.setOnClickListener(this)
        btn_back.setOnClickListener(this)
        btn_close_up.setOnClickListener(this)
        MessageTypeUtil.handleMessageTag(intent.getStringExtra("messageTagId"))
        ll_video_open.setOnClickListener(this)
        // Expanding or shrinking the description changes the block's height, so videoDataHeight is
        // re-read either way.
        topic_desc.setExpandListener(object : ExpandableTextView.OnExpandListener{
            override fun onExpand(view: ExpandableTextView?) {
                videoDataHeight = layout_video_data.height
            }

            override fun onShrink(view: ExpandableTextView?) {
                videoDataHeight = layout_video_data.height
            }
        })
        im_video_share.setOnClickListener { shareVideo() }
        im_video_shoucang.setOnClickListener { toggleFavorite() }
        im_video_comment.setOnClickListener {
            openCommentPage(true, "", "")
        }
        // Both like targets run the same steps. They do nothing if newsId is already marked liked
        // locally; otherwise they show a wait dialog and call addZan. likeCallback.onFinish closes
        // the dialog.
        tv_video_zan.setOnClickListener {
            if (!SharedPreferencesTools.isNewsZan(newsId)) {
                showCustomDialog(R.string.please_wait)
                newsDetailModel.addZan(newsId, likeCallback)
                Monitor.getManager().trackEventWithParams("news_detail_like", Monitor.buildParams(Pair("news_id", newsId)))
            }
        }
        im_video_zan.setOnClickListener {
            if (!SharedPreferencesTools.isNewsZan(newsId)) {
                showCustomDialog(R.string.please_wait)
                newsDetailModel.addZan(newsId, likeCallback)
                Monitor.getManager().trackEventWithParams("news_detail_like", Monitor.buildParams(Pair("news_id", newsId)))
            }
        }
        // The liked icon is restored from local preferences when the screen is built.
        if (SharedPreferencesTools.isNewsZan(newsId)) {
            im_video_zan.setImageResource(R.mipmap.btn_liked)
        }


    }

    /**
     * 展开小窗播放器
     */
    fun expandPlayer() {
        // Opens the player to video_height, resumes playback, hides the reopen bar and top_bar,
        // then rebinds the header if a featured video exists.
        ViewVisibleGoneAnimation.visible(player_container, resources.getDimensionPixelSize(R.dimen.video_height))
        VideoPlayer.getInstance().resume()
        ll_video_open.visibility = View.GONE
        ViewVisibleGoneAnimation.gone(top_bar)
        if (curVideoViewModel != null) {
            bindVideoData()
        }
    }



    /**
     * Both refresh and load-more are finished on every response, updated or not. The first element
     * is taken as the RecommendedVideoData whose items replace the adapter contents.
     */
    override fun onNetworkResponded(sender: MutableList<BaseViewModel>?, isDataUpdated: Boolean) {
        smartLayout.finishRefresh()
        smartLayout.finishLoadMore()

        if (isDataUpdated) {
            showSuccess()
            if (sender != null && sender.isNotEmpty()) {
                recommendedVideoData = sender[0] as RecommendedVideoData
                recyclerAdapter.setItems(recommendedVideoData!!.items)
                recyclerAdapter.notifyDataSetChanged()
                // Binding only while curVideoViewModel is null means later refreshes or pages do
                // not rebind or replay the featured video.
                if (curVideoViewModel == null && recommendedVideoData!!.baseViewModel != null) {
                   bindViewModel(recommendedVideoData!!.baseViewModel)
                }
            }
        }
    }

    override fun getFragmentTag(): String {
        return "RecommendedVideosActivityV2"
    }

    private val newsDetailModel = NewsDetailModel()
    /**
     * onSuccess adds one to support and writes it back. Example: "12" becomes 13 and is shown. If
     * support is empty it shows 1 and leaves support unchanged.
     */
    var likeCallback: BaseCallbackInterface<BaseBean> = object : BaseCallbackInterface<BaseBean> {
        override fun onFailure(cacheAndError: BaseBean?) {
            if (cacheAndError != null && !TextUtils.isEmpty(cacheAndError.message)) MyToast.show(cacheAndError.message)
        }

        override fun onSuccess(value: BaseBean?) {
            im_video_zan.setImageResource(R.mipmap.btn_liked)
            var count = 1
            if (!TextUtils.isEmpty(recommendedVideoData!!.news_list.support)) {
                count = Integer.parseInt(recommendedVideoData!!.news_list.support) + 1
                recommendedVideoData!!.news_list.support = "" + count
            }
            tv_video_zan.text = count.toString()
        }

        override fun onFinish() {
            dismissCustomDialog()
        }
    }

    /**
     * The WeakReference keeps this Handler from holding the activity. It is created in
     * toggleFavorite, so it uses that thread's Looper. Only arg1 of 1 updates state and posts
     * FavoritesEvent; -99 and -1 only toast msg.obj; any other value is ignored.
     */
    private class AddShoucangHandler(activity: RecommendedVideosActivityV2?) : Handler() {
        var mActivity: WeakReference<RecommendedVideosActivityV2> = WeakReference<RecommendedVideosActivityV2>(activity)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (mActivity.get() == null) return
            when (msg.arg1) {
                -99, -1 -> MyToast.show(msg.obj as String)
                1 -> {
                    mActivity.get()!!.shoucangStatus.postValue(true)
                    mActivity.get()!!.im_video_shoucang.setImageResource(R.mipmap.ic_video_shoucang)
                    MyToast.show(msg.obj as String)
                    mActivity.get()!!.postFavoritesEvent()
                }
            }
        }

    }

    /**
     * Same shape as AddShoucangHandler, except that arg1 of 1 sets shoucangStatus to false and
     * restores the un-favorited icon.
     */
    private class DelShoucangHandler(activity: RecommendedVideosActivityV2?) : Handler() {
        var mActivity: WeakReference<RecommendedVideosActivityV2> = WeakReference<RecommendedVideosActivityV2>(activity)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (mActivity.get() == null) return
            when (msg.arg1) {
                -99, -1 -> MyToast.show(msg.obj as String)
                1 -> {
                    mActivity.get()!!.shoucangStatus.postValue(false)
                    mActivity.get()!!.im_video_shoucang.setImageResource(R.mipmap.ic_video_unshoucang)
                    MyToast.show(msg.obj as String)
                    mActivity.get()!!.postFavoritesEvent()
                }
            }
        }

    }
}
