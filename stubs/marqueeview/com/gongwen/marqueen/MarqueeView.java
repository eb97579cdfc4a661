// Stand-in for MarqueeView (com.gongwen.marqueen): a ViewFlipper over the item views of its
// MarqueeFactory, flipping with the set in/out animations; a tap on an item tells the listener which.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView<T extends View, E> extends ViewFlipper {

    public interface OnItemClickListener<V extends View, E> {
        void onItemClickListener(V mView, E mData, int mPosition);
    }

    private MarqueeFactory<T, E> factory;
    private OnItemClickListener<T, E> onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setAnimInAndOut(int inAnimResId, int outAnimResId) {
        setInAnimation(AnimationUtils.loadAnimation(getContext(), inAnimResId));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), outAnimResId));
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        this.factory = factory;
        factory.attachedToMarqueeView(this);
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
        this.onItemClickListener = listener;
    }

    void refresh() {
        stopFlipping();
        removeAllViews();
        if (factory == null) {
            return;
        }
        List<T> views = factory.getMarqueeViews();
        List<E> data = factory.getData();
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            final T view = views.get(i);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            final E item = i < data.size() ? data.get(i) : null;
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(view, item, position);
                }
            });
            addView(view);
        }
    }
}
