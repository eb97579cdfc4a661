package cn.com.elrotor.mobile.common.rxbusevent.message;

/**
 * Posted when the message counts should be reloaded.
 */
public class MessageRefreshEvent {
}
