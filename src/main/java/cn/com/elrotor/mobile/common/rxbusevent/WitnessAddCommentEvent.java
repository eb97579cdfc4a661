/*
 * Names by witnessId the witness item that gained a comment; the id is stored as given, null
 * included.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Posted when a comment has been added to a witness item.
 */
public class WitnessAddCommentEvent {
    public String witnessId;

    public WitnessAddCommentEvent(String witnessId) {
        this.witnessId = witnessId;
    }
}
