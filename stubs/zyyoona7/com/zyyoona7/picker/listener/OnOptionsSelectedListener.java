// Stand-in for zyyoona7 WheelPicker's OnOptionsSelectedListener: the choice in each of up to three
// linked columns (position -1 and null data for a column that is not shown).
package com.zyyoona7.picker.listener;

public interface OnOptionsSelectedListener<T> {
    void onOptionsSelected(int opt1Pos, T opt1Data, int opt2Pos, T opt2Data, int opt3Pos, T opt3Data);
}
