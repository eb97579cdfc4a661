/*
 * An event with an optional dislike id, which the no-argument constructor leaves null.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

public class DislikeEvent {
    public String dislikeId = null;
    public DislikeEvent(){

    }

    public DislikeEvent(String dislikeId){
        this.dislikeId = dislikeId;
    }
}
