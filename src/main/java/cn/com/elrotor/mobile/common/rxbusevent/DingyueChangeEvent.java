/*
 * Event for column changes; isJumpToColumn starts true, and classId stays 0 until set.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Posted when the subscribed columns have changed. isJumpToColumn asks the news screen to switch
 * to the column with classId as well.
 */
public class DingyueChangeEvent {
    public int classId;

    public boolean isJumpToColumn = true;

    public void setClassId(int classId) {
        this.classId = classId;
    }
}
