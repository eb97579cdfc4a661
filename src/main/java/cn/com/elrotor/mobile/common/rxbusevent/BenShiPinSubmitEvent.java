package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Posted when the BenShiPin submit button is tapped.
 */
public class BenShiPinSubmitEvent {
}
