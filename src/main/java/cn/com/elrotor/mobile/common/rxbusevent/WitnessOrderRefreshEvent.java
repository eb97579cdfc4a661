/*
 * No constructor takes the order, so senders assign the field after construction; until then it is
 * 0.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Asks the witness lists to reload in a new order.
 */
public class WitnessOrderRefreshEvent {
    public int order;
}
