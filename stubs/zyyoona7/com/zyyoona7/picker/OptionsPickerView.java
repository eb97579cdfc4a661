// Stand-in for zyyoona7 WheelPicker's OptionsPickerView: up to three wheel columns side by side
// (framework NumberPickers). With setData there is one column; with setLinkageData the second and
// third columns show the children of what is chosen to their left.
package com.zyyoona7.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.zyyoona7.picker.listener.OnOptionsSelectedListener;
import com.zyyoona7.picker.listener.OnPickerScrollStateChangedListener;
import com.zyyoona7.wheel.IWheelEntity;

import java.util.List;

public class OptionsPickerView<T> extends LinearLayout {

    private final NumberPicker[] wheels = new NumberPicker[3];
    private final int[] scrollStates = new int[3];
    @SuppressWarnings("unchecked")
    private final List<T>[] shown = new List[3];
    private List<List<T>> data2;
    private List<List<List<T>>> data3;
    private boolean resetSelectedPosition;
    private OnOptionsSelectedListener<T> optionsSelectedListener;
    private OnPickerScrollStateChangedListener scrollStateChangedListener;

    public OptionsPickerView(Context context) {
        this(context, null);
    }

    public OptionsPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onColumnChanged(column));
            wheel.setOnScrollListener((view, scrollState) -> {
                scrollStates[column] = scrollState;
                if (scrollStateChangedListener != null) {
                    int state = 0;
                    for (int s : scrollStates) {
                        state = s != 0 ? s : state;
                    }
                    scrollStateChangedListener.onScrollStateChanged(state);
                }
            });
            wheel.setVisibility(GONE);
            wheels[i] = wheel;
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    // ---- data

    public void setData(List<T> data) {
        data2 = null;
        data3 = null;
        show(0, data, 0);
        show(1, null, 0);
        show(2, null, 0);
    }

    public void setLinkageData(List<T> first, List<List<T>> second, List<List<List<T>>> third) {
        data2 = second;
        data3 = third;
        show(0, first, 0);
        fillFrom(1);
    }

    private static String textOf(Object item) {
        if (item instanceof IWheelEntity) {
            return ((IWheelEntity) item).getWheelText();
        }
        return String.valueOf(item);
    }

    private void show(int column, List<T> items, int selected) {
        NumberPicker wheel = wheels[column];
        shown[column] = items;
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(column == 0 ? VISIBLE : GONE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            wheel.setDisplayedValues(new String[]{""});
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = textOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
        wheel.setVisibility(VISIBLE);
    }

    /** Refills the columns from this one rightwards after the column to its left changed. */
    private void fillFrom(int column) {
        int p1 = getOpt1SelectedPosition();
        if (column <= 1) {
            List<T> second = data2 != null && p1 >= 0 && p1 < data2.size() ? data2.get(p1) : null;
            show(1, second, resetSelectedPosition ? 0 : wheels[1].getValue());
        }
        int p2 = getOpt2SelectedPosition();
        List<List<T>> thirdGroup = data3 != null && p1 >= 0 && p1 < data3.size() ? data3.get(p1) : null;
        List<T> third = thirdGroup != null && p2 >= 0 && p2 < thirdGroup.size() ? thirdGroup.get(p2) : null;
        show(2, third, resetSelectedPosition ? 0 : wheels[2].getValue());
    }

    private void onColumnChanged(int column) {
        if (column < 2 && data2 != null) {
            fillFrom(column + 1);
        }
        if (optionsSelectedListener != null) {
            optionsSelectedListener.onOptionsSelected(getOpt1SelectedPosition(), getOpt1SelectedData(),
                    getOpt2SelectedPosition(), getOpt2SelectedData(),
                    getOpt3SelectedPosition(), getOpt3SelectedData());
        }
    }

    // ---- selection

    private int positionOf(int column) {
        List<T> items = shown[column];
        return items == null || items.isEmpty() ? -1 : wheels[column].getValue();
    }

    private T dataOf(int column) {
        int position = positionOf(column);
        return position < 0 ? null : shown[column].get(position);
    }

    public int getOpt1SelectedPosition() {
        return positionOf(0);
    }

    public T getOpt1SelectedData() {
        return dataOf(0);
    }

    public int getOpt2SelectedPosition() {
        return positionOf(1);
    }

    public T getOpt2SelectedData() {
        return dataOf(1);
    }

    public int getOpt3SelectedPosition() {
        return positionOf(2);
    }

    public T getOpt3SelectedData() {
        return dataOf(2);
    }

    // ---- listeners and looks

    public void setOnOptionsSelectedListener(OnOptionsSelectedListener<T> listener) {
        optionsSelectedListener = listener;
    }

    public void setOnPickerScrollStateChangedListener(OnPickerScrollStateChangedListener listener) {
        scrollStateChangedListener = listener;
    }

    /** A column change resets the columns to its right to their first entry. */
    public void setResetSelectedPosition(boolean reset) {
        resetSelectedPosition = reset;
    }

    /**
     * This stub ignores the value, unlike the library's wheel, which shows the given number of
     * rows.
     */
    public void setVisibleItems(int visibleItems) {
        // a NumberPicker always shows three rows
    }

    public void setLineSpacing(float lineSpacing, boolean isDp) {
        int px = (int) (isDp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineSpacing, getResources().getDisplayMetrics()) : lineSpacing);
        for (NumberPicker wheel : wheels) {
            // The spacing becomes top and bottom padding of each whole wheel, not space between
            // rows as in the library.
            wheel.setPadding(wheel.getPaddingLeft(), px / 2, wheel.getPaddingRight(), px / 2);
        }
    }

    public void setShowDivider(boolean showDivider) {
        // Below API 29 this does nothing, unlike the library's wheel, which shows or hides its
        // divider on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            for (NumberPicker wheel : wheels) {
                wheel.setSelectionDividerHeight(showDivider ? Math.max(1, (int) getResources().getDisplayMetrics().density) : 0);
            }
        }
    }

    /** NumberPicker's divider keeps the theme's colour; only its height is set (setShowDivider). */
    public void setDividerColor(int color) {
    }

    public void setSelectedRectColor(int color) {
        for (NumberPicker wheel : wheels) {
            // The whole wheel is tinted, with its alpha masked by 0x40, not just the selected
            // row's rectangle as in the library.
            wheel.setBackgroundColor(color & 0x40FFFFFF);
        }
    }

    public void setNormalItemTextColor(int color) {
        // Below API 29 the colour is ignored, and from API 29 it also colours the selected row,
        // unlike the library, which sets only the other rows.
        if (Build.VERSION.SDK_INT >= 29) {
            for (NumberPicker wheel : wheels) {
                wheel.setTextColor(color);
            }
        }
    }

    public void setTextSize(float textSize, boolean isSp) {
        // Below API 29 the size is ignored, unlike the library's wheel, which applies it on every
        // version.
        if (Build.VERSION.SDK_INT >= 29) {
            float px = isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()) : textSize;
            for (NumberPicker wheel : wheels) {
                wheel.setTextSize(px);
            }
        }
    }

    public void setSoundEffect(boolean soundEffect) {
        for (NumberPicker wheel : wheels) {
            wheel.setSoundEffectsEnabled(soundEffect);
        }
    }

    public void setTypeface(Typeface typeface) {
        // NumberPicker draws with its own paint; its input text takes the typeface
        for (NumberPicker wheel : wheels) {
            for (int i = 0; i < wheel.getChildCount(); i++) {
                View child = wheel.getChildAt(i);
                if (child instanceof android.widget.TextView) {
                    ((android.widget.TextView) child).setTypeface(typeface);
                }
            }
        }
    }
}
