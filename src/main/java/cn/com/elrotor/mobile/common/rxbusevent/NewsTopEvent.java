package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Posted when the news top background has been updated.
 */
public class NewsTopEvent {
}
