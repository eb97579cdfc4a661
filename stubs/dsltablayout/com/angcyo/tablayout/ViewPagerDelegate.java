// Stand-in for DslTabLayout's ViewPagerDelegate: what a tab layout asks of the pager it drives.
package com.angcyo.tablayout;

public interface ViewPagerDelegate {
    int onGetCurrentItem();

    void onSetCurrentItem(int fromIndex, int toIndex, boolean reselect, boolean fromUser);
}
