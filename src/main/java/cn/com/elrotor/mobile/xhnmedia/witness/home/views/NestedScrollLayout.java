package cn.com.elrotor.mobile.xhnmedia.witness.home.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The scrolling frame of the witness pages: its content (head, tabs and the channel pager below
 * them) fills at least the visible height, so the pager gets the height the head leaves.
 */
public class NestedScrollLayout extends NestedScrollView {

    public NestedScrollLayout(Context context) {
        this(context, null);
    }

    public NestedScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
    }
}
