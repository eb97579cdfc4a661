package cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign;

/**
 * Posted when the today-sign state has been updated.
 */
public class TodaySignUpdateEvent {
}
