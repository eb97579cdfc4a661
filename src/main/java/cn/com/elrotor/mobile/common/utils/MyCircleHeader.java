/*
 * Adds a result line to the base refresh header. Callers set showResult and the item count before
 * the refresh finishes; when the state reaches RefreshFinish, the text of the header's first child
 * is replaced.
 */
package cn.com.elrotor.mobile.common.utils;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The refresh header of the news lists: when a refresh ends with showResult set it tells how many
 * new items came.
 */
public class MyCircleHeader extends cn.com.elrotor.mobile.base.util.MyCircleHeader {
    private boolean showResult;

    private int resultSize;

    public MyCircleHeader(Context context) {
        super(context);
    }

    public void setShowResult(boolean showResult) {
        this.showResult = showResult;
    }

    public void setShowResultSize(int resultSize) {
        this.resultSize = resultSize;
    }

    /**
     * Runs after the base handler so that the count text replaces whatever the base wrote. The
     * first child must be a TextView, or nothing changes. For example, resultSize 5 shows
     * 为您更新了5条内容, and 0 or less shows 暂无新内容.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        if (newState == RefreshState.RefreshFinish && showResult && getChildAt(0) instanceof TextView) {
            ((TextView) getChildAt(0)).setText(resultSize > 0 ? "为您更新了" + resultSize + "条内容" : "暂无新内容");
        }
    }
}
