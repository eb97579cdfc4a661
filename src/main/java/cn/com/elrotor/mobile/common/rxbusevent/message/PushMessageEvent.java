/*
 * Event object carrying one pushed message string, set once at construction and read through the
 * public field.
 */
package cn.com.elrotor.mobile.common.rxbusevent.message;

public class PushMessageEvent {

    public String message;

    public PushMessageEvent(String message) {

        this.message = message;

    }
}
