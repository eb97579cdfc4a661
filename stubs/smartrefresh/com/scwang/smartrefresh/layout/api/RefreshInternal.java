// Stand-in for SmartRefreshLayout 1.x RefreshInternal: what a header or footer view does for the layout.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

/**
 * The library's interface also asks for a spinner style, an initialized hook and release and
 * horizontal-drag calls; views here supply none of these.
 */
public interface RefreshInternal extends OnStateChangedListener {
    @NonNull
    View getView();

    /** colors[0] is the background, colors[1] the accent (text, arrows). */
    void setPrimaryColors(int... colors);

    /** The header or footer is shown by offset pixels of its height (percent = offset / height). */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Refreshing or loading starts. */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Refreshing or loading ends; returns how long (ms) the view keeps showing its result. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
