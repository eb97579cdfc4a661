package cn.com.elrotor.mobile.base.widget.floatingview.weight;

/**
 * RxBus事件：用户在悬浮播放器上关闭了音频播放。
 */
public class AudioCloseEvent {
}
