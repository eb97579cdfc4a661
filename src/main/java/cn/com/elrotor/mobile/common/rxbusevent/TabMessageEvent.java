/*
 * Carries the new service tag in a public field that the constructor sets.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Posted when the service tag has changed.
 */
public class TabMessageEvent {
    public String tag;

    public TabMessageEvent(String tag) {
        this.tag = tag;
    }
}
