package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Asks the web page to make a long picture of itself.
 */
public class LongPicEvent {
}
