package cn.com.elrotor.mobile.common.basicdata.hotsearch;

/**
 * Posted when the hot search list has been updated.
 */
public class HotSearchListUpdateEvent {
}
