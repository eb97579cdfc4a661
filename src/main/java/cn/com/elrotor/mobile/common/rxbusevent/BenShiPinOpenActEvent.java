package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Posted when the BenShiPin page should open its activity.
 */
public class BenShiPinOpenActEvent {
}
