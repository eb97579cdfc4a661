/*
 * Shows a list of audio news items under a header with a change-list button, and plays them
 * through a SoundManager that shares the cacheData list. init builds the RecyclerView first, then
 * the SoundManager and tips view, then binds the bus subscriptions. Later steps use mRvAdapter and
 * soundManager, so this order must be kept. Presenter results arrive in showTodayNews, while
 * loading and errors go to showLoading and showError2, which behave differently for an empty list.
 * Bus events keep the highlighted row in step with playback, and stop audio when a stop event
 * arrives or a video starts.
 */
package cn.com.elrotor.mobile.wxhn.speech.audio

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment
import cn.com.elrotor.mobile.base.rxbus.Subscribe
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.rxbusevent.AudioPlayEvent
import cn.com.elrotor.mobile.common.rxbusevent.AudioStopEvent
import cn.com.elrotor.mobile.common.rxbusevent.VideoPlayEvent
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.wxhn.speech.audio.bean.TodayNews
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import cn.com.elrotor.mobile.xhnmedia.audio.AudioContract
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evnedor.wxhn.activity.R

// speech fragment 音频 fragemtn

@Route(path = "/speech/audio_fragment")
class AudioFragment : BaseMvpFragment<AudioPresenter>(), AudioContract.View {
    /**
     * Created in initSoundManager and released in onDestroyView. Every handler that uses it
     * assumes init has already run.
     */
    private lateinit var soundManager: SoundManager

    private lateinit var mRvAdapter: AudioRvAdapter

    /**
     * 头条数据的缓存

     */
    private val cacheData = ArrayList<TodayNews>()

    private fun initRecyclerView() {
        val audioHead: View = View.inflate(mContext, R.layout.item_audio_top_layout, null)
        val changeListLl = audioHead.findViewById<View>(R.id.change_list_ll) as View
        changeListLl.setOnClickListener { onChangeListClick(it) }
        // 获取RecyclerView
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.audio_recyclerview)
        // 设置固定大小
        recyclerView.setHasFixedSize(true)
        // 创建线性布局
        val layoutManager = LinearLayoutManager(mContext)
        // 给RecyclerView设置布局管理器
        recyclerView.layoutManager = layoutManager
        // 创建Adapter，并指定数据集
        mRvAdapter = AudioRvAdapter(R.layout.item_audio_list_layout, ArrayList())
        mRvAdapter.addHeaderView(audioHead)
        mRvAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        // 给RecyclerView设置适配器
        recyclerView.adapter = mRvAdapter
    }

    /**
     * Loads a new batch into the adapter. The play list is not touched until one of the new rows
     * is tapped.
     */
    private fun onChangeListClick(view: View) {
        presenter.getTodayNews()
        Monitor.getManager().trackEvent("audio_change")
    }

    /**
     * The != below compares list contents with equals, so the play list is rebuilt only after a
     * new batch has replaced the adapter's rows. The clicked position then indexes the same items
     * in cacheData.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        /**
         * 判别点击的音频数据是否在播放的集合中，如果不在，则先初始化播放数据到集合中
         */
        if (mRvAdapter.data != cacheData) {
            cacheData.clear()
            cacheData.addAll(mRvAdapter.data)
            soundManager.setPlayList(cacheData, 0)
        }
        soundManager.play(position)
        //去除快速点击
        CommonTools.disableViewOneSecond(view)
    }

    private fun initSoundManager() {
        // The SoundManager receives the cacheData instance itself, empty at this point, with start
        // position 0. Filling cacheData later changes what it plays from.
        soundManager = SoundManager(
                mContext,
                contentView,
                cacheData,
                0
        )
        // The lambda passed to initTips is its retry action, which reloads the list.
        var llContent = view?.findViewById<View>(R.id.audio_fragment_content_ll)
        initTips(llContent) { onRetryClick() }

        // This is the first load, and its result arrives in showTodayNews.
        presenter.getTodayNews()
    }

    fun onReload() {}
    private fun onRetryClick() {
        presenter.getTodayNews()
    }

    //重写
    override fun showError2(error: String) {
        // Once rows are shown, the tips get false instead of true. The toast appears in both
        // cases.
        if (mRvAdapter.data.size > 0) {
            getTips().showError(false, error)
        } else {
            getTips().showError(true, error)
        }
        MyToast.show(mContext, error)
    }

    override fun showLoading() {
        // While rows are visible, a loading dialog is shown over them. An empty list gets the tips
        // loading state instead.
        if (mRvAdapter.data.size > 0) {
            showCustomDialog(R.string.loading)
        } else {
            getTips().showLoading(true)
        }
    }

    override fun setContentView(): Int {
        return R.layout.fragment_audio
    }

    protected override fun createPresenter(): AudioPresenter {
        return AudioPresenter(this)
    }

    public override fun init() {
        initRecyclerView()
        initSoundManager()
        bindRxBus()
    }

    @Subscribe
    fun onAudioPlayEvent(audioPlayEvent: AudioPlayEvent) {
        // While playing, the row matching cacheData at the current play position is highlighted,
        // which requires that position to lie inside cacheData. Any other state passes an empty
        // id, which clears the selection in showAudioDetail.
        if (audioPlayEvent.isPlaying) {
            if (mRvAdapter.data.isNotEmpty()) {
                showAudioDetail(cacheData[soundManager.curPlayPosition].id)
            }
        } else {
            showAudioDetail("")
        }
    }

    @Subscribe
    fun onAudioStopEvent(audioStopEvent: AudioStopEvent) {
        soundManager.stop()
    }

    /**
     * 刷新列表
     */
    override fun showTodayNews(list: List<TodayNews>) {
        // Only the first batch fills cacheData. Later batches replace only the adapter rows, and
        // onItemClick syncs cacheData when one of those rows is tapped.
        if (cacheData.isEmpty()) {
            cacheData.addAll(list)
            soundManager.setPlayList(cacheData, 0)
        }
        mRvAdapter.setNewData(list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        soundManager.release()
    }

    @Subscribe
    fun onVideoPlayEvent(videoPlayEvent: VideoPlayEvent) {
        // Audio is stopped when a video starts playing, so the two never play together.
        if (videoPlayEvent.isPlaying) {
            soundManager.stop()
        }
    }

    /**
     * 设置播放的音频
     *
     * @param id 要播放的音频的id
     */
    override fun showAudioDetail(id: String) {
        // Matching uses contains, not equality. For example, with "12" selected, the id "112"
        // counts as a match and nothing is redrawn. An empty stored id always causes an update,
        // and the id "" clears any non-empty selection.
        if (TextUtils.isEmpty(mRvAdapter.getSelectedId()) || !id.contains(mRvAdapter.getSelectedId())) {
            mRvAdapter.setSelectedId(id)
            mRvAdapter.refreshSelection()
        }

    }
}
