/*
 * Hands one news item at a time to the shared audio player service, found by its route, and turns
 * the service's play state into AudioPlayEvents for the list. The observer is added with
 * observeForever in init, so it is tied to no lifecycle and runs until release removes it; every
 * owner must call release. When the route gives no service, every call does nothing.
 */
package cn.com.elrotor.mobile.wxhn.speech.audio

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import cn.com.elrotor.mobile.base.autoservice.audiofloat.AudioFloatBean
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.base.rxbus.RxBus
import cn.com.elrotor.mobile.common.rxbusevent.AudioPlayEvent
import cn.com.elrotor.mobile.wxhn.speech.audio.bean.TodayNews

/**
 * Reads the audio list aloud through the audio reader service (/audio/audioplayerservice), one
 * item (title and text) per play; while the service reads the item at curPlayPosition an
 * AudioPlayEvent(true) goes out, on any other state an AudioPlayEvent(false).
 * contentView is the screen the list is shown in.
 */
class SoundManager(
    private val context: Context,
    contentView: View,
    private var playList: List<TodayNews>,
    var curPlayPosition: Int
) {
    private val audioPlayerService: IAudioPlayerService? =
        RouteServiceManager.provide(IAudioPlayerService::class.java, "/audio/audioplayerservice")

    private val stateObserver = Observer<Int> { state ->
        RxBus.getDefault().post(AudioPlayEvent(state == 1 && isReadingCurrent()))
    }

    init {
        audioPlayerService?.playState?.observeForever(stateObserver)
    }

    private fun isReadingCurrent(): Boolean {
        // True only when the index is in range and that item's ID equals the service's play id;
        // e.g. after setPlayList with a new list, a different item being read gives false.
        return curPlayPosition in playList.indices && playList[curPlayPosition].ID == audioPlayerService?.playId
    }

    fun setPlayList(list: List<TodayNews>, position: Int) {
        playList = list
        curPlayPosition = position
    }

    fun play(position: Int) {
        curPlayPosition = position
        val news = playList[position]
        audioPlayerService?.startAudio(context, AudioFloatBean(1, news.ID, news.pic, news.Title, news.Content))
    }

    fun stop() {
        audioPlayerService?.stop()
    }

    /**
     * Stops listening to the service; a reading under way goes on in the floating player.
     */
    fun release() {
        audioPlayerService?.playState?.removeObserver(stateObserver)
    }
}
