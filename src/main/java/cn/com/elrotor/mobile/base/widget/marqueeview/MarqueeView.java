/*
 * A ViewFlipper that holds one single-line, end-ellipsized TextView per item and fades to the next
 * one every three seconds. The style flags are read only while startWithList builds the views, so
 * they must be set before it runs. The click listener is read at click time, so it can be set at
 * any point.
 */
package cn.com.elrotor.mobile.base.widget.marqueeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 竖向滚动的跑马灯：一次显示一条，每隔几秒向上切换到下一条，点击某条时回调其位置。
 */
public class MarqueeView extends ViewFlipper {
    private static final int INTERVAL = 3000;
    /**
     * Both flags can only be turned on; nothing resets them.
     */
    private boolean newsListMode;
    private boolean bold;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    /**
     * 新闻列表样式：黑色文字、左对齐
     */
    public void setNewsListMode() {
        newsListMode = true;
    }

    /**
     * 文字加粗
     */
    public void setToBold() {
        bold = true;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 用items重新开始滚动，多于一条时自动切换
     */
    public void startWithList(List<? extends IMarqueeItem> items) {
        // Stopping and clearing first makes each call replace the previous list rather than append
        // to it. A null list leaves the view empty and stopped.
        stopFlipping();
        removeAllViews();
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            // Captured per item so each click reports that item's own index, for example 2 for the
            // third entry.
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(items.get(i).marqueeMessage());
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity((newsListMode ? Gravity.START : Gravity.CENTER_HORIZONTAL) | Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, newsListMode ? 15 : 14);
            textView.setTextColor(newsListMode ? Color.BLACK : Color.DKGRAY);
            if (bold) {
                textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, textView);
                    }
                }
            });
            addView(textView);
        }
        // With one item the view stays on that item, and an empty list shows nothing; only two or
        // more items start flipping.
        if (items.size() > 1) {
            startFlipping();
        }
    }
}
