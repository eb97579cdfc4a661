package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Posted when the location has been found.
 */
public class LocationSuccessEvent {
}
