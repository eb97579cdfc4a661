/*
 * A mutable event holding a publish success flag, set by the constructor or setSuccess. The
 * no-argument constructor leaves it false.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 发布
 */

public class PublishEvent {
 boolean success;

    public PublishEvent() {

    }


    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public PublishEvent(boolean success){
        this.success = success;
    }
}
