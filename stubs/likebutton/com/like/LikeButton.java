// Stand-in for LikeButton (com.like): a heart that a tap turns on (liked) or off, telling its
// OnLikeListener; a disabled button ignores taps.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LikeButton extends FrameLayout {

    private final TextView icon;
    private boolean isChecked;
    private OnLikeListener likeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library's button, this stub reads no attrs (icons, size, colours, liked state)
     * and plays no animation on a tap; the text heart only changes colour.
     */
    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = new TextView(context);
        icon.setText("\u2665");
        icon.setTextSize(24);
        icon.setGravity(Gravity.CENTER);
        addView(icon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showState();
        setOnClickListener(v -> {
            if (!isEnabled()) {
                return;
            }
            isChecked = !isChecked;
            showState();
            if (likeListener != null) {
                if (isChecked) {
                    likeListener.liked(this);
                } else {
                    likeListener.unLiked(this);
                }
            }
        });
    }

    private void showState() {
        icon.setTextColor(isChecked ? 0xFFE53935 : 0xFFBDBDBD);
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setLiked(Boolean status) {
        isChecked = status != null && status;
        showState();
    }
}
