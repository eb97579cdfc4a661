package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Asks the news screen to switch to the local channel.
 */
public class JumpToLocalEvent {
}
