package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Posted when a witness item has been deleted.
 */
public class WitnessDeleteEvent {
}
