package cn.com.elrotor.mobile.common.rxbusevent.video;

/**
 * Posted when a recommended video starts to play.
 */
public class RecommendedVideoViewPlayEvent {
}
