package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Asks the visible AI channel to refresh.
 */
public class AiRefreshEvent {
}
