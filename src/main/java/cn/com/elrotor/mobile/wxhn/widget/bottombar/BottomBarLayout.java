/*
 * Hosts a horizontal LinearLayout that fills the frame and holds the tabs. setItems replaces its
 * children. Each tab's click goes to setCurrentItem, which marks exactly that tab selected and
 * then reports the change to the listener.
 */
package cn.com.elrotor.mobile.wxhn.widget.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom bar: a row of BottomBarItems, one selected at a time, under whatever the layout puts
 * over it. Selecting another item tells the listener the old and the new position.
 */
public class BottomBarLayout extends FrameLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem item, int oldPosition, int newPosition);
    }

    private final LinearLayout itemsLayout;
    private final List<BottomBarItem> items = new ArrayList<>();
    /**
     * -1 means no tab is selected, both at creation and right after setItems.
     */
    private int currentItem = -1;
    private OnItemSelectedListener onItemSelectedListener;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(itemsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Replaces all tabs and clears the selection without calling the listener. The caller must use
     * setCurrentItem to pick a first tab.
     */
    public void setItems(List<BottomBarItem> newItems) {
        itemsLayout.removeAllViews();
        items.clear();
        currentItem = -1;
        for (int i = 0; i < newItems.size(); i++) {
            BottomBarItem item = newItems.get(i);
            final int position = i;
            // Each lambda captures its own final copy of the index, so every tab selects its own
            // position.
            item.setOnClickListener(v -> setCurrentItem(position));
            items.add(item);
            // Width 0 with weight 1 gives every tab an equal share; with four tabs, each gets a
            // quarter of the row.
            itemsLayout.addView(item, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public int getItemCount() {
        return items.size();
    }

    public BottomBarItem getItem(int position) {
        // Out-of-range positions, including the -1 "none" value, return null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /**
     * The view of the item at the position (null when there is none), e.g. to take over its clicks.
     */
    public View getItemView(int position) {
        return getItem(position);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        // Positions outside the list are ignored silently, and the listener is not called.
        if (position < 0 || position >= items.size()) {
            return;
        }
        // Holds -1 on the first selection after setItems. Selecting the current tab again still
        // calls the listener, with equal old and new positions.
        int oldPosition = currentItem;
        currentItem = position;
        for (int i = 0; i < items.size(); i++) {
            // Every tab is updated, so exactly one ends up selected and each one refreshes its
            // icon.
            items.get(i).setSelected(i == position);
        }
        if (onItemSelectedListener != null) {
            // The listener runs after the selection states are applied, so it sees the new tab
            // already selected.
            onItemSelectedListener.onItemSelected(items.get(position), oldPosition, position);
        }
    }
}
