/*
 * Implements a SmartRefresh header as one centred TextView. onStateChanged swaps the text as the
 * user pulls, passes the release point and starts refreshing. While refreshing, it cycles through
 * the list given to setRefreshContentList, with refreshCount as a running index across refreshes,
 * and falls back to a fixed text when the list is empty.
 */
package cn.com.elrotor.mobile.base.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh header that shows a line of text; while refreshing it shows the next of the
 * refresh texts set with setRefreshContentList (the server's list), or a default text.
 */
public class MyCircleHeader extends InternalAbstract implements RefreshHeader {
    private static final String PULLING = "下拉可以刷新";
    private static final String RELEASE = "释放立即刷新";
    private static final String REFRESHING = "正在刷新...";

    private final TextView titleText;
    private List<String> refreshContentList = new ArrayList<>();
    /**
     * Counts only the refreshes that used the list and is never reset, so after a new list is set
     * the index continues from its old value modulo the new size.
     */
    private int refreshCount;

    public MyCircleHeader(Context context) {
        super(context);
        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        int padding = Tools.dip2px(context, 16);
        titleText.setPadding(0, padding, 0, padding);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(titleText, params);
        titleText.setText(PULLING);
    }

    public void setRefreshContentList(List<String> list) {
        // The list is kept by reference, so the caller's later changes show on the next refresh;
        // null is replaced by an empty list so onStateChanged never sees null.
        refreshContentList = list == null ? new ArrayList<String>() : list;
    }

    /**
     * @param colors 背景色、文字颜色
     */
    @Override
    public void setPrimaryColors(int... colors) {
        super.setPrimaryColors(colors);
        // colors[0] goes only to the superclass; the text colour is set only when a second colour
        // is given.
        if (colors.length > 1) {
            titleText.setTextColor(colors[1]);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleText.setText(PULLING);
                break;
            case ReleaseToRefresh:
                titleText.setText(RELEASE);
                break;
            case Refreshing:
                if (refreshContentList.isEmpty()) {
                    titleText.setText(REFRESHING);
                } else {
                    // With three texts, four refreshes show items 0, 1, 2 and then 0 again.
                    titleText.setText(refreshContentList.get(refreshCount++ % refreshContentList.size()));
                }
                break;
            // Every other state keeps the text already shown.
            default:
                break;
        }
    }
}
