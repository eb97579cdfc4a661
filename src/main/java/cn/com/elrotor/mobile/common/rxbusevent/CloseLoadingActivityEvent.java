/*
 * An event carrying a hash code, which names one activity instance rather than a class.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

public class CloseLoadingActivityEvent {
    public int activityHashCode;

    public CloseLoadingActivityEvent(int activityHashCode) {
        this.activityHashCode = activityHashCode;
    }
}
