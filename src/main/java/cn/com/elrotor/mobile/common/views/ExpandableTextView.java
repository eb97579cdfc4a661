/*
 * Keeps one state field in step with the max line count: applyState is the only place where both
 * change. setContentText calls it with a state the caller chooses, and toggle calls it on a tap.
 * Only taps notify the listener; setContentText switches without telling it.
 */
package cn.com.elrotor.mobile.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first lines and opens to the whole text, and back, when tapped.
 */
public class ExpandableTextView extends AppCompatTextView {
    public static final int STATE_SHRINK = 0;

    public static final int STATE_EXPAND = 1;

    private static final int SHRINK_LINES = 3;

    private int state = STATE_SHRINK;

    private OnExpandListener expandListener;

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Starts shrunk, to match the initial STATE_SHRINK of the state field.
        setMaxLines(SHRINK_LINES);
        // The whole view is the tap target; a click listener set later replaces this one and the
        // toggle stops.
        setOnClickListener(v -> toggle());
    }

    public void setExpandListener(OnExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    /**
     * The text, shown whole (STATE_EXPAND) or by its first lines (STATE_SHRINK).
     */
    public void setContentText(CharSequence text, int state) {
        setText(text);
        applyState(state);
    }

    private void toggle() {
        // The state changes first, so the listener sees the new state and line count.
        applyState(state == STATE_SHRINK ? STATE_EXPAND : STATE_SHRINK);
        if (expandListener != null) {
            if (state == STATE_EXPAND) {
                expandListener.onExpand(this);
            } else {
                expandListener.onShrink(this);
            }
        }
    }

    private void applyState(int state) {
        this.state = state;
        // Integer.MAX_VALUE lifts the line cap. Any state other than STATE_EXPAND, such as 2, is
        // stored as given but shown shrunk to three lines.
        setMaxLines(state == STATE_EXPAND ? Integer.MAX_VALUE : SHRINK_LINES);
    }
}
