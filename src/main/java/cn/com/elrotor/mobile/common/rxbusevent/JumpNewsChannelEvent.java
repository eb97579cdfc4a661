/*
 * Event carrying the channel's class id, here as a String, unlike the int in JumpColumnEvent.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Asks the news screen to switch to the channel with this class id.
 */
public class JumpNewsChannelEvent {
    public String classId;

    public JumpNewsChannelEvent(String classId) {
        this.classId = classId;
    }
}
