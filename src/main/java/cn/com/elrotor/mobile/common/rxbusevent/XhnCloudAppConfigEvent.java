package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Posted when the cloud app config has been updated.
 */
public class XhnCloudAppConfigEvent {
}
