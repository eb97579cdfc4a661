package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Hides the new-column note.
 */
public class DisNewColumnEvent {
}
