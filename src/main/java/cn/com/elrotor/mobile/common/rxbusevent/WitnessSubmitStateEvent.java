/*
 * Carries one submit state code, stored as given; readers use the public field or getState.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Posted when the witness submit state has changed.
 */
public class WitnessSubmitStateEvent {
    public int state;

    public WitnessSubmitStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
