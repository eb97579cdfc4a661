/*
 * An event carrying a push device token string in deviceToken.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Umeng推送token
 */

public class UPushStateEvent {
    public String deviceToken;

    public UPushStateEvent(String device) {
        deviceToken = device;
    }
}
