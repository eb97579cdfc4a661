package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Posted when the news tab is tapped again to refresh without AI.
 */
public class NoAiRefreshEvent {
}
