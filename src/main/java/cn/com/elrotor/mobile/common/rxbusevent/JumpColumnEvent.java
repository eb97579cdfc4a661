/*
 * Event carrying the int class id of the column to switch to.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Asks the news screen to switch to the column with this class id.
 */
public class JumpColumnEvent {
    public int classId;

    public JumpColumnEvent(int classId) {
        this.classId = classId;
    }
}
