/*
 * Set on the player through setVideoPlayListener to follow playback.
 */
package cn.com.elrotor.mobile.common.router.video;

/**
 * Told when the video player starts playing and when it is closed.
 */
public interface VideoPlayListener {
    void onPlay();

    void onClose();
}
