/*
 * Carries only whether binding a phone number to a third-party login worked.
 */
package cn.com.elrotor.loginutil.event;

/**
 * Posted when a phone number has been bound to a third-party login; the account screens still
 * open close themselves on success.
 */
public class BandPhoneEvent {
    public boolean success;
}
