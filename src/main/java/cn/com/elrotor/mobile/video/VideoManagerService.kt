/*
 * Exposes video lifecycle controls as a routed service by forwarding pause, resume, release,
 * back-press and playing-state queries to `VideoManager`, passing the caller's context through
 * unchanged.
 */
package cn.com.elrotor.mobile.video

import android.content.Context

import cn.com.elrotor.mobile.common.router.video.IVideoManagerService

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/video_manager/service")
class VideoManagerService : IVideoManagerService {
    /**
     * Does nothing; no setup happens on routing.
     */
    override fun init(context: Context?) {
    }


    override fun onPause(context: Context?) {
        VideoManager.onPause(context)
    }

    override fun onResume(context: Context?) {
        VideoManager.onResume(context)
    }

    override fun release(context: Context?) {
        VideoManager.release(context)
    }

    /**
     * Returns whatever `VideoManager` reports, so the caller learns whether the back press was
     * consumed.
     */
    override fun onBackPressed(): Boolean {
        return VideoManager.onBackPressed()
    }

    override fun isPlaying(): Boolean {
        return VideoManager.isPlaying()
    }

    /**
     * A fixed name, the same on every call and independent of any playback state.
     */
    override fun getPlayerName(): String {
        return "XhnVideo"
    }

}
