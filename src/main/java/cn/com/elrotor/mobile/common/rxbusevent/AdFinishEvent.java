package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Posted on the bus when the start-up ad has finished.
 */
public class AdFinishEvent {
}
