/*
 * Placeholder row type that returns layout id 0 and ignores both data and taps. A
 * GridViewPagerViewModel in a list therefore takes a row that shows nothing.
 */
package cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;

/**
 * The row of a GridViewPagerViewModel, which has nothing to show (no layout).
 */
public class GridViewPagerView extends BaseNewsListItemView<ViewDataBinding, GridViewPagerViewModel> {
    public GridViewPagerView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        // 0 names no layout resource, and the binding is typed as plain ViewDataBinding to match.
        return 0;
    }

    @Override
    public void setDataToView(GridViewPagerViewModel data) {
    }

    @Override
    public void onRootClick(View view) {
    }
}
