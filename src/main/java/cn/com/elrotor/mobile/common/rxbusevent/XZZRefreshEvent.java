package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Asks the XZZ list to refresh.
 */
public class XZZRefreshEvent {
}
