package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Posted when the activity (huodong) data has been updated.
 */
public class HuodongEvent {
}
