/*
 * Shows a local leader news row by binding its view model to the layout. Tapping the row opens the
 * model's router and then records the read.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.localleaderitemview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.NewsListItemLocalLeaderBinding;
import com.evnedor.wxhn.newslist.readhistory.UpdateNewsListReadHistory;

/**
 * 描述：本地高层
 */
@SuppressLint("ViewConstructor")
public class LocalLeaderItemView extends BaseNewsListItemView<NewsListItemLocalLeaderBinding, LocalLeaderItemViewModel> {

    public LocalLeaderItemView(Context context, boolean isHistory) {
        super(context, isHistory);
    }

    @Override
    public void onRootClick(View v) {
        IntentUtil.openRouter(v.getContext(), getViewModel().router);
        // The read is recorded from newsListString parsed as a News_list, not from the view
        // model's own fields.
        UpdateNewsListReadHistory.Companion.recordRead(GsonUtils.fromLocalJson(getViewModel().newsListString, News_list.class));
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_local_leader;
    }

    @Override
    public void setDataToView(LocalLeaderItemViewModel viewModel) {
        getDataBinding().setViewModel(viewModel);
        // Applies the binding at once instead of at the next frame, so the row holds this model's
        // values before it is measured or drawn.
        getDataBinding().executePendingBindings();
    }
}
