/*
 * Shows a vertically paged feed of witness videos passed in through the fragment arguments, plays
 * the selected page through the shared WitnessPlayer singleton, and fetches more pages from one of
 * several list endpoints as the user nears the end. Setup runs from onViewCreated: initViews reads
 * the arguments, builds the adapter over videoList, positions the pager and defers the first play
 * with post. After that, page selection drives playVideoAt and loadNextPage, and videoDataCallBack
 * appends results. videoList, mCurPos and page are shared by playback, deletion, dislike handling
 * and paging. The @Subscribe handlers and the audio play state also remove items, update comment
 * counts and pause or resume playback.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService
import cn.com.elrotor.mobile.base.fragment.BaseFragment
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.base.rxbus.RxBus
import cn.com.elrotor.mobile.base.rxbus.Subscribe
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.base.widget.VerticalViewPager
import cn.com.elrotor.mobile.common.beans.Witness
import cn.com.elrotor.mobile.common.rxbusevent.DislikeEvent
import cn.com.elrotor.mobile.common.rxbusevent.JumpWitnessPersonal
import cn.com.elrotor.mobile.common.rxbusevent.WitnessAddCommentEvent
import cn.com.elrotor.mobile.common.rxbusevent.WitnessDeleteEvent
import cn.com.elrotor.mobile.common.rxbusevent.WitnessPersonalEvent
import cn.com.elrotor.mobile.common.rxbusevent.WitnessPlayStatusEvent
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.video.util.cache.PreloadManager
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.witness.WitnessPlayer
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessVideoListBean
import cn.com.elrotor.mobile.xhnmedia.witness.detail.adapter.Tiktok2Adapter
import cn.com.elrotor.mobile.xhnmedia.witness.views.WitnessDeleteDialog
import com.alibaba.android.arouter.launcher.ARouter

class WitnessDetailFragmentV2 : BaseFragment(), View.OnClickListener {

    // 分页参数
    private var page = 0
    /**
     * Index in videoList of the page last played; deletion, dislike removal and the author jump
     * all act on this index.
     */
    private var mCurPos = 0
    /**
     * Set by loadNextPage and cleared only in onFinish, so at most one list request is in flight.
     */
    private var loading = false
    /**
     * Set once a response is empty or short and never reset, which stops paging for the rest of
     * this fragment's life.
     */
    private var reachedEnd = false

    // 模型
    private lateinit var mModel: WitnessDetailModel

    // 已加载的视频数据
    private var videoList = arrayListOf<Witness>()

    private lateinit var mPreloadManager: PreloadManager
    private lateinit var mTiktok2Adapter: Tiktok2Adapter
    /**
     * Assigned only in onClick, so deleteCurrentVideo, which dismisses it, must run after the menu
     * click has created it.
     */
    private lateinit var deleteDialog: Dialog

    // 传入的参数
    private lateinit var witnessParams: WitnessDetailParams
    private val deleteModel = WitnessDeleteModel()
    private val audioPlayerService: IAudioPlayerService = RouteServiceManager.provide(
        IAudioPlayerService::class.java,
        "/audio/audioplayerservice"
    )

    private fun initParams() {
        mPreloadManager = PreloadManager.getInstance(mContext)
        witnessParams = requireArguments().getSerializable("witnessParams") as WitnessDetailParams
        // page is the last page already loaded; loadNextPage increments it before requesting, so
        // "2" here makes the first request ask for page 3.
        page = witnessParams.page.toInt()
        mCurPos = witnessParams.position.toInt()
        if (witnessParams.videoList.isEmpty()) {
            Toast.makeText(mContext, "数据错误", Toast.LENGTH_SHORT).show()
            (mContext as Activity).finish()
        } else {
            // Keeps the same list object the arguments hold, so later appends and removals change
            // that list too.
            videoList = witnessParams.videoList
        }
    }

    private fun initMenuAndModel() {
        mModel = WitnessDetailModel()
        // The click listener is set in every mode, but the button is made visible only in manage
        // mode.
        requireView().findViewById<ImageView>(R.id.btnMenu).setOnClickListener(this)
        if (witnessParams.isManage) {
            requireView().findViewById<ImageView>(R.id.btnMenu).visibility = View.VISIBLE
        }
    }

    private fun initViews() {
        // Order matters: initMenuAndModel and initPager both read witnessParams, which initParams
        // sets.
        initParams()
        initMenuAndModel()
        initPager()
        requireView().findViewById<VerticalViewPager>(R.id.mViewPager).apply {
            currentItem = witnessParams.position.toInt()
            // The pages are not yet laid out when currentItem is set, so playing is posted until
            // after layout, when playVideoAt can find the holder through the child tags.
            post { scrollToStartPosition() }
        }

        if (witnessParams.isNews) {
            // News mode requests the next page at once instead of waiting for the user to scroll
            // near the end.
            loadNextPage()
        }
    }

    private fun scrollToStartPosition() {
        playVideoAt(witnessParams.position.toInt())
    }

    private fun initPager() {
        // The adapter gets the same videoList reference, so notifyDataSetChanged reflects appends
        // and removals made here.
        mTiktok2Adapter = Tiktok2Adapter(videoList, witnessParams.isNews)
        requireView().findViewById<VerticalViewPager>(R.id.mViewPager)?.apply {
            // Keeps up to four pages on each side attached, which lets playVideoAt find
            // neighbouring pages among the pager's children.
            offscreenPageLimit = 4
            adapter = mTiktok2Adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                private var lastPosition = 0
                private var isBackward = false
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    if (position == lastPosition) return
                    // Direction is measured against the page captured when dragging began:
                    // starting at 5, a reported position of 4 gives isBackward true.
                    isBackward = position < lastPosition
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        lastPosition =
                            requireView().findViewById<VerticalViewPager>(R.id.mViewPager).getCurrentItem()
                    }
                    // Preloading around mCurPos is paused while dragging or settling and resumes
                    // once the pager is idle.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        mPreloadManager.resumePreload(mCurPos, isBackward)
                    } else {
                        mPreloadManager.pausePreload(mCurPos, isBackward)
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Skips the page that is already playing, such as the start page that the
                    // deferred post plays.
                    if (position == mCurPos) return
                    playVideoAt(position)

                    // 剩余2个视频时，开始加载新的数据
                    if (position >= videoList.size - 2) {
                        loadNextPage()
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is a singleton, so it is released only when the fragment itself is destroyed,
        // not when its view is.
        WitnessPlayer.instance.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Preload tasks are tied to the pager's pages, so they are cleared together with the view.
        mPreloadManager.removeAllPreloadTask()
    }

    override fun onPause() {
        super.onPause()
        WitnessPlayer.instance.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindRxBus()
        // Observing with viewLifecycleOwner ties the observer to the view, not to the longer
        // fragment lifetime.
        audioPlayerService.getPlayState().observe(viewLifecycleOwner, this::onPlayStateChanged)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Reapplies the status bar style each time this fragment becomes the visible page.
            ImmersedStatusbarUtils.init(activity, false, false, false)
        }
    }

    /**
     * 删除当前页的视频
     */
    private fun deleteCurrentVideo() {
        // The catch covers only exceptions thrown while issuing the request, such as an index past
        // the end; server failures arrive through onFailure.
        try {
            showCustomDialog(R.string.waiting)
            val video = videoList[mCurPos]
            deleteModel.deleteWitness(video.id, object : BaseCallbackInterface<BaseBean> {
                override fun onSuccess(value: BaseBean) {
                    showToast(value.message)
                    // Removes the item at mCurPos when the reply arrives, not the item found by
                    // id, so the index must still point at the deleted video.
                    videoList.removeAt(mCurPos)
                    if (videoList.size == 0) {
                        activity?.finish()
                    }
                    // The adapter is notified even after finish is requested for an empty list.
                    mTiktok2Adapter.notifyDataSetChanged()
                    RxBus.getDefault().post(WitnessDeleteEvent())
                }

                override fun onFailure(cacheAndError: BaseBean) {
                    showToast("删除失败,请重试")
                }

                override fun onFinish() {
                    dismissCustomDialog()
                }
            })
        } catch (e: Exception) {
            showToast("删除失败,请重试")
            dismissCustomDialog()
        }
        // The confirmation dialog closes as soon as the request is issued, without waiting for the
        // result.
        deleteDialog.dismiss()
    }

    private fun onPlayStateChanged(t: Int?) {
        // Ignores the argument and reads the service's current value; only state 1 pauses witness
        // playback.
        if (audioPlayerService.getPlayState().value == 1) {
            // 暂停见证播放
            WitnessPlayer.instance.pause()
        }
    }

    private fun postPersonalEvent(position: Int) {
        // Bounds check: a position past the end of the list posts nothing.
        if (videoList.size > position) {
            val witness = videoList[position]
            val event = WitnessPersonalEvent(witness.userid, witness.username, witness.avator,false)
            RxBus.getDefault().post(event)
        }
    }

    private fun playVideoAt(position: Int) {
        // 在已实例化的页面中查找目标位置的ViewHolder并播放
        val n = requireView().findViewById<VerticalViewPager>(R.id.mViewPager).childCount
        // Each child's tag must be a Tiktok2Adapter.ViewHolder; if no holder matches, nothing
        // plays and mCurPos stays unchanged, but the personal event is still posted.
        for (i in 0 until n) {
            val holder: Tiktok2Adapter.ViewHolder =
                requireView().findViewById<VerticalViewPager>(R.id.mViewPager).getChildAt(i).tag as Tiktok2Adapter.ViewHolder
            if (holder.position == position) {
                WitnessPlayer.instance.play(holder, videoList.get(position))
                mCurPos = position
                break
            }
        }
        postPersonalEvent(position)
    }

    // ---------------------------- 数据加载 ----------------------------------------------------
    private fun loadNextPage() {
        if (witnessParams.isLoadMoreDisabled || loading || reachedEnd) {
            return
        }
        loading = true
        // The increment is undone in onFailure, so a failed request is retried with the same page
        // number.
        ++page
        // 调用对应的数据获取接口
        if (witnessParams.isSearch) {
            mModel.getWitnessSearchVideoList(witnessParams.keyword, page, videoDataCallBack)
        } else if (witnessParams.isPersonal) {
            val userId = witnessParams.userId
            mModel.getWitnessPersonalVideoList(
                userId,
                page,
                witnessParams.type,
                videoDataCallBack
            )
        } else if (witnessParams.isManage) {
            mModel.getWitnessManageVideoList(page, witnessParams.status.toInt(), videoDataCallBack)
        } else if (witnessParams.isNews) {
            mModel.getWitnessNewsVideoList(page, witnessParams.newsId, videoDataCallBack)
        } else {
            val firstPageId = witnessParams.firstPageId
            val playId = witnessParams.playId
            mModel.getWitnessVideoList(
                firstPageId,
                playId,
                page,
                witnessParams.type,
                videoDataCallBack
            )
        }
    }

    /**
     * Shared by every list endpoint called from loadNextPage.
     */
    private val videoDataCallBack = object : BaseCallbackInterface<WitnessVideoListBean> {
        override fun onSuccess(value: WitnessVideoListBean) {
            val videos = value.data.list
            if (videos.isNotEmpty()) {
                videoList.addAll(videos)
                mTiktok2Adapter.notifyDataSetChanged()
                // 返回的数据少于10条，说明已经获取到了最后的数据，不再加载更多
                if (videos.size < 10) {
                    reachedEnd = true
                }
            } else {
                reachedEnd = true
            }
        }

        override fun onFailure(cacheAndError: WitnessVideoListBean) {
            MyToast.show(BaseApplication.INSTANCE, cacheAndError.message)
            // Rolls page back only while it is positive, so it never drops below zero.
            if (page > 0) {
                --page
            }
        }

        override fun onFinish() {
            // Runs after both success and failure, which allows the next loadNextPage call.
            loading = false
        }
    }

    @Subscribe
    fun onDislikeEvent(event: DislikeEvent) {
        // 移除当前视频
        if (event.dislikeId != null) {
            for (video in videoList) {
                if (video.id == event.dislikeId) {
                    // The match is by id, but the item removed is the one at mCurPos, which is the
                    // current video.
                    videoList.removeAt(mCurPos)
                    if (videoList.size == 0) {
                        activity?.finish()
                    }
                    mTiktok2Adapter.notifyDataSetChanged()
                    break
                }
            }
        }
    }

    @Subscribe
    fun onAddCommentEvent(event: WitnessAddCommentEvent) {
        for (witness in videoList) {
            if (witness.id == (event.witnessId)) {
                // The comment count is stored as text and parsed on each event, so a non-numeric
                // value makes toInt throw.
                witness.comment = (witness.comment.toInt() + 1).toString()
            }
        }
    }

    @Subscribe
    fun onJumpWitnessPersonal(event: JumpWitnessPersonal) {
        // 作者头像：打开当前视频作者的个人主页 (only the detail on screen; one below it stays registered)
        if (isResumed && videoList.size > mCurPos) {
            ARouter.getInstance().build("/witness/personal_home_page")
                .withString("title", "个人作品集")
                .withBoolean("isShowPersonalLayout", true)
                .withString("uid", videoList[mCurPos].userid)
                .withString("nickname", videoList[mCurPos].username)
                .withString("photo", videoList[mCurPos].avator)
                .navigation()
        }
    }

    @Subscribe fun onPlayStatusEvent(event: WitnessPlayStatusEvent) {
        if (event.isPlaying) {
            // Lets other screens resume or pause the shared player through the event bus.
            WitnessPlayer.instance.resume()
        } else {
            WitnessPlayer.instance.pause()
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btnMenu) {
            // A new dialog is built on each click, and its confirm action runs deleteCurrentVideo.
            deleteDialog = WitnessDeleteDialog(mContext) { deleteCurrentVideo() }
            deleteDialog.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is cached in contentView, so on later calls the same view is returned
        // without inflating again.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_witness_detail_v2, container, false)
            ImmersedStatusbarUtils.initAfterSetContentViewForFragment(activity, contentView)
            // Panning keeps a focused input visible when the keyboard opens, without resizing the
            // pager.
            activity?.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        return contentView
    }
}
