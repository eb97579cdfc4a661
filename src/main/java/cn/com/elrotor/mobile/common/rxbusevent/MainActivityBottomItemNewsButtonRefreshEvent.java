package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Posted when the news button of the bottom bar asks for a refresh.
 */
public class MainActivityBottomItemNewsButtonRefreshEvent {
}
