/*
 * Event carrying a list position for the playback state; the int is set once by the constructor.
 */
package cn.com.elrotor.mobile.common.rxbusevent.video;

/**
 * @title 列表的播放状态事件
 */

public class VideoViewPlayEvent {
    public int position;

    public VideoViewPlayEvent(int position) {
        this.position = position;
    }

}
