/*
 * Wraps a single `VideoPlayer` behind a routed service interface. A caller must first build the
 * player with `createDefaultPlayer` or `createPlayer`. All later calls forward to that instance.
 * Most forwarding methods use safe calls and do nothing while no player exists. `isPlaying` and
 * `getPlayerView` instead assert a player is present and throw if called first.
 */
package cn.com.elrotor.mobile.video

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.router.video.IVideoPlayerService
import cn.com.elrotor.mobile.common.router.video.OnClickShoucangListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoBackListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoCloseUpListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoCommentListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoContentListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoShareListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoSwitchListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoUserListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoZanListener
import cn.com.elrotor.mobile.common.router.video.VideoPlayListener

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/video_player/service")
class VideoPlayerService : IVideoPlayerService {
    /**
     * Stays null until one of the two create methods runs, and is then shared by every other
     * method here.
     */
    private var player: VideoPlayer? = null
    override fun init(context: Context?) {}
    /**
     * Builds the player with only a context and parent group. Calling it again replaces the held
     * reference with a new player.
     */
    override fun createDefaultPlayer(context: Context?, viewGroup: ViewGroup){
        player = VideoPlayer(context, viewGroup)
    }

    override fun resume() {
        player?.resume()
    }

    override fun setActivity(activity: Activity){
        player?.setActivity(activity)
    }

    /**
     * Uses `!!`, so calling this before a create method throws a `NullPointerException` rather
     * than returning false.
     */
    override fun isPlaying() = player!!.isPlaying()

    override fun pause() {
        player?.pause()
    }

    override fun stop() {
        player?.stop()
    }

    override fun setIsZhuanti(isZhuanti: Boolean) {
        player?.setIsZhuanti(isZhuanti)
    }

    override fun setIsNewsDetail(isNewsDetail: Boolean) {
        player?.setIsNewsDetail(isNewsDetail)
    }

    override fun release(){
        player?.release()
    }

    /**
     * Returns the player object itself as the view, which requires `VideoPlayer` to be a `View`.
     * It throws if no player has been created yet.
     */
    override fun getPlayerView(): View {
        return player!!
    }

    override fun setFavImage(favImage: Int) {
        player?.setFavImage(favImage)
    }

    /**
     * Same as the default creation, but it also passes the full-screen flag to the new player.
     */
    override fun createPlayer(context: Context?, viewGroup: ViewGroup, isFullScreen: Boolean) {
        player = VideoPlayer(context, viewGroup, isFullScreen)
    }

    override fun setVideoPlayListener(videoPlayListener: VideoPlayListener) {
        player?.setVideoPlayListener(videoPlayListener)
    }

    override fun addToParent(videoParent: ViewGroup) {
        player?.addToParent(videoParent)
    }

    /**
     * Every listener is nullable and passed through as given; a null simply reaches the player
     * unchanged.
     */
    override fun setVideoPackage(videoPackage: VideoPackage, shareListener: OnClickVideoShareListener?, switchListener: OnClickVideoSwitchListener?, backListener: OnClickVideoBackListener?, shoucangListener: OnClickShoucangListener?, closeUpListener: OnClickVideoCloseUpListener?) {
        player?.setVideoPackage(videoPackage, shareListener, switchListener, backListener, shoucangListener, closeUpListener)
    }

    /**
     * Counts arrive as strings and are forwarded without parsing, so formatting is left to the
     * caller.
     */
    override fun setVideoInfo(
        videoPackage: VideoPackage,
        witnessId: String,
        commentCount: String,
        zanCount: String,
        location: String,
        isCloseUpHide: Boolean
    ) {
        player?.setVideoInfo(videoPackage, witnessId,commentCount,zanCount,location,isCloseUpHide)
    }

    /**
     * The four click listeners are forwarded together. Like the other setters, this is silently
     * skipped when no player exists.
     */
    override fun setClickListeners(userListener: OnClickVideoUserListener?, commentListener: OnClickVideoCommentListener?, zanListener: OnClickVideoZanListener?,openBingQingListener: OnClickVideoContentListener?) {
        player?.setClickListeners(userListener, commentListener,zanListener,openBingQingListener)
    }

}
