// Stand-in for zyyoona7 WheelPicker's OnPickerScrollStateChangedListener: 0 when every column has
// stopped, otherwise the moving column's scroll state.
package com.zyyoona7.picker.listener;

public interface OnPickerScrollStateChangedListener {
    void onScrollStateChanged(int scrollState);
}
