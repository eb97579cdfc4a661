/*
 * Pairs a position in the manage list with that item's new check state; sourceIndex is stored as
 * given, with no range check against the list.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Posted when a witness item of the manage list at sourceIndex is checked or unchecked.
 */
public class WitnessManageCheckBoxEvent {
    public int sourceIndex;

    public boolean checked;

    public WitnessManageCheckBoxEvent(int sourceIndex, boolean checked) {
        this.sourceIndex = sourceIndex;
        this.checked = checked;
    }
}
