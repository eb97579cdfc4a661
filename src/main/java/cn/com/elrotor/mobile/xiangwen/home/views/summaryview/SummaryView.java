/*
 * Placeholder row type that returns layout id 0 and ignores data and taps. A SummaryViewModel in a
 * list therefore takes a row that shows nothing.
 */
package cn.com.elrotor.mobile.xiangwen.home.views.summaryview;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;

/**
 * The row of a SummaryViewModel, which has nothing to show (no layout).
 */
public class SummaryView extends BaseNewsListItemView<ViewDataBinding, SummaryViewModel> {
    public SummaryView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        // 0 names no layout resource, and the binding is typed as plain ViewDataBinding to match.
        return 0;
    }

    @Override
    public void setDataToView(SummaryViewModel data) {
    }

    @Override
    public void onRootClick(View view) {
    }
}
