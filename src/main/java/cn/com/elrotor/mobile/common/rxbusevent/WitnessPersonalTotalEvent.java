/*
 * Packs the three witness counts of one personal page into a single event. The counts are stored
 * as given, with no check that passed and failed add up to total.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Carries the witness counts of the personal home page: all, passed and failed items.
 */
public class WitnessPersonalTotalEvent {
    /**
     * The count of all items on the page, returned by getTotal.
     */
    private int total;

    private int passedTotal;

    private int failedTotal;

    private boolean vip;

    public WitnessPersonalTotalEvent(int total, int passedTotal, int failedTotal) {
        this.total = total;
        this.passedTotal = passedTotal;
        this.failedTotal = failedTotal;
    }

    public int getTotal() {
        return total;
    }

    public boolean isVip() {
        return vip;
    }
}
