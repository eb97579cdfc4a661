package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Shows the new-column note.
 */
public class ShowNewColumnEvent {
}
