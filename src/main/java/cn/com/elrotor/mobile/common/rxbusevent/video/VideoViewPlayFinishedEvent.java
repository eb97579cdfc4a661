/*
 * Event sent when a video finishes playing, carrying the view object; the constructor leaves
 * position at 0, so it must be set separately.
 */
package cn.com.elrotor.mobile.common.rxbusevent.video;

/**
 * @description: 视频播放结束
 */


public class VideoViewPlayFinishedEvent {
    public Object videoView;
    public int position;

    public VideoViewPlayFinishedEvent(Object videoView) {
        this.videoView = videoView;
    }
}
