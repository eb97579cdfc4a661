/*
 * Carries the item's model for listeners to match against their own items; the field is public and
 * mutable.
 */
package cn.com.elrotor.mobile.base.customview;

/**
 * RxBus event: remove this item from the list that shows it.
 */
public class RemoveRecyclerviewItemEvent {
    public BaseViewModel baseViewModel;

    public RemoveRecyclerviewItemEvent(BaseViewModel baseViewModel) {
        this.baseViewModel = baseViewModel;
    }
}
